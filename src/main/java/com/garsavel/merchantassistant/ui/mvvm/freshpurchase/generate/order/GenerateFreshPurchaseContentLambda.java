/*
 * Holds a title, a list and a count, and when invoked with a Composer and an int hands all five
 * values to either showGenerateContent or invokeExceptionList, returning that call's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

// Composable callback; caseIndex selects which screen function is invoked.
public final class GenerateFreshPurchaseContentLambda implements Function2 {
  public final String title;

  public final List items;

  public final int count;

  /**
   * The constructor takes the list before the title, unlike the field order, so callers must pass
   * arguments in this parameter order.
   */
  public GenerateFreshPurchaseContentLambda(
      List items,
      String title,
      int count,
      int caseIndex
  ) {
    this.title = title;
    this.items = items;
    this.count = count;
    this.caseIndex = caseIndex;
  }

  public final int caseIndex;

  @Override
  public final Object invoke(Object v1, Object v2) {
    // caseIndex 0 selects showGenerateContent; any other value selects invokeExceptionList.
    switch (caseIndex) {
      case 0:
        return GenerateFreshPurchaseScreenKt.showGenerateContent(this.title, this.items, this.count, (Composer) v1, ((Integer) v2).intValue());
      default:
        return GenerateFreshPurchaseScreenKt.invokeExceptionList(this.title, this.items, this.count, (Composer) v1, ((Integer) v2).intValue());
    }
  }
}
