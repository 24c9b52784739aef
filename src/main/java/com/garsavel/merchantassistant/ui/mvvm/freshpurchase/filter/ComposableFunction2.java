/*
 * Lets one Function2 class stand for four composable header calls on different screens. title,
 * content, firstArg and secondArg are captured at construction, and invoke adds the caller's
 * Composer and Integer. It then forwards all six, in that order, to the screen picked by index.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.mine.HelpCenterScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableFunction2 implements Function2 {
  public final int index;

  /**
   * Passed through to the chosen header function as given; this class never calls it itself.
   */
  public final Function0 content;

  public final String title;

  /**
   * firstArg and secondArg are forwarded in this order, ahead of the Composer and the Integer.
   */
  public final int firstArg;

  public final int secondArg;

  public ComposableFunction2(String title, Function0 content, int firstArg, int secondArg, int index) {
    this.index = index;
    this.title = title;
    this.content = content;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  // index selects which screen's composable this shared lambda class forwards to
  @Override
  public final Object invoke(Object p1, Object p2) {
    // p1 must be a Composer and p2 an Integer in every branch, or the cast throws. Index 3 and any
    // other unmatched value route to the help-center header.
    switch (index) {
      case 0:
        return FreshPurchaseListItemFilterScreenKt.invokeSecondaryHeader(title, content, firstArg, secondArg, (Composer) p1, (Integer) p2);
      case 1:
        return FreshWeighSettingScreenKt.invokeSettingHeader(title, content, firstArg, secondArg, (Composer) p1, (Integer) p2);
      case 2:
        return GenerateFreshPurchaseScreenKt.invokeOrderHeader(title, content, firstArg, secondArg, (Composer) p1, (Integer) p2);
      default:
        return HelpCenterScreenKt.invokeHelpHeader(title, content, firstArg, secondArg, (Composer) p1, (Integer) p2);
    }
  }
}
