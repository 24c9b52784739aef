/*
 * Captures an ExceptionModel, a GoodsBean and an index, and when called with a Composer and an int
 * forwards all five values to goodsSheetItem or goodsSheetDetail, returning that function's
 * result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GoodsBean;

import kotlin.jvm.functions.Function2;

// Composable callback; caseIndex selects which screen function is invoked.
public final class GoodsSheetLambda implements Function2 {
  public final ExceptionModel exceptionModel;

  public final GoodsBean goodsBean;

  public final int index;

  public GoodsSheetLambda(ExceptionModel exceptionModel, GoodsBean goodsBean, int index, int caseIndex) {
    this.exceptionModel = exceptionModel;
    this.goodsBean = goodsBean;
    this.index = index;
    this.caseIndex = caseIndex;
  }

  public final int caseIndex;

  @Override
  public final Object invoke(Object v1, Object v2) {
    // caseIndex 0 renders goodsSheetItem and any other value renders goodsSheetDetail; a null
    // second argument throws NullPointerException when unboxed.
    switch (caseIndex) {
      case 0:
        return GenerateFreshPurchaseScreenKt.goodsSheetItem(this.exceptionModel, this.goodsBean, this.index, (Composer) v1, ((Integer) v2).intValue());
      default:
        return GenerateFreshPurchaseScreenKt.goodsSheetDetail(this.exceptionModel, this.goodsBean, this.index, (Composer) v1, ((Integer) v2).intValue());
    }
  }
}
