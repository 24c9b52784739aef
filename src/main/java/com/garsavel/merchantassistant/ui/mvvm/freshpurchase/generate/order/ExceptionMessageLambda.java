/*
 * Captures a message, an ExceptionModel and an index, then, when called with a Composer and an
 * int, passes all five values to one of two GenerateFreshPurchaseScreenKt functions and returns
 * its result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Composable callback; caseIndex selects which screen function is invoked.
public final class ExceptionMessageLambda implements Function2 {
  public final String message;

  public final ExceptionModel exceptionModel;

  public final int index;

  public ExceptionMessageLambda(
      String message,
      ExceptionModel exceptionModel,
      int index,
      int caseIndex
  ) {
    this.message = message;
    this.exceptionModel = exceptionModel;
    this.index = index;
    this.caseIndex = caseIndex;
  }

  public final int caseIndex;

  @Override
  public final Object invoke(Object v1, Object v2) {
    // The second argument is unboxed from Integer, so a null there throws NullPointerException;
    // caseIndex 0 picks showExceptionMessage and any other value picks showExceptionDetail.
    switch (caseIndex) {
      case 0:
        return GenerateFreshPurchaseScreenKt.showExceptionMessage(this.message, this.exceptionModel, this.index, (Composer) v1, ((Integer) v2).intValue());
      default:
        return GenerateFreshPurchaseScreenKt.showExceptionDetail(this.message, this.exceptionModel, this.index, (Composer) v1, ((Integer) v2).intValue());
    }
  }
}
