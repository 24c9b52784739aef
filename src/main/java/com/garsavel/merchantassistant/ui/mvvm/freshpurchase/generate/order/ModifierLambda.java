/*
 * Captures a Modifier and two ints and, when called with a Composer and an int, forwards them to
 * either GenerateFreshPurchaseScreenKt.showModifierItem or ShopCartScreenKt.wrapLoadingMoreItem,
 * returning the result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartScreenKt;

import kotlin.jvm.functions.Function2;

// Composable callback; caseIndex selects which screen function is invoked.
public final class ModifierLambda implements Function2 {
  public final Modifier modifier;

  public final int index;

  public final int flags;

  public ModifierLambda(
      Modifier modifier,
      int index,
      int flags,
      int caseIndex
  ) {
    this.modifier = modifier;
    this.index = index;
    this.flags = flags;
    this.caseIndex = caseIndex;
  }

  public final int caseIndex;

  @Override
  public final Object invoke(Object v1, Object v2) {
    // Only caseIndex 0 stays in this screen; every other value calls into the shop cart screen. A
    // null second argument throws NullPointerException on unboxing.
    switch (caseIndex) {
      case 0:
        return GenerateFreshPurchaseScreenKt.showModifierItem(this.modifier, this.index, this.flags, (Composer) v1, ((Integer) v2).intValue());
      default:
        return ShopCartScreenKt.wrapLoadingMoreItem(this.modifier, this.index, this.flags, (Composer) v1, ((Integer) v2).intValue());
    }
  }
}
