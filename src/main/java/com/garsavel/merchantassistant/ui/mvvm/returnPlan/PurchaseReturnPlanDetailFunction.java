/*
 * Kotlin one-argument function that dispatches on a fixed caseId to one of nine static handlers of
 * PurchaseReturnPlanDetailActivity. Cases 0 to 3 receive loaded or saved data, and the rest
 * receive the clicked view. It returns whatever the chosen handler returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.returnPlan;

import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData;

import kotlin.jvm.functions.Function1;

public final class PurchaseReturnPlanDetailFunction implements Function1 {
  public final int caseId;

  public final PurchaseReturnPlanDetailActivity activity;

  public PurchaseReturnPlanDetailFunction(PurchaseReturnPlanDetailActivity activity, int caseId) {
    this.caseId = caseId;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object arg) {
    // The argument is cast to the type the case expects, so pairing a caseId with the wrong source
    // throws ClassCastException. Any value of 8 or more, or a negative one, falls to the transfer
    // click handler.
    switch (caseId) {
      case 0 :
        return PurchaseReturnPlanDetailActivity.onArrangeLoaded(activity, (BaseData1) arg);
      case 1 :
        return PurchaseReturnPlanDetailActivity.onSaveResult(activity, (CommonData.SheetNo) arg);
      case 2 :
        return PurchaseReturnPlanDetailActivity.onApproveResult(activity, (BaseData1) arg);
      case 3 :
        return PurchaseReturnPlanDetailActivity.onTransferResult(activity, (BaseData1) arg);
      case 4 :
        return PurchaseReturnPlanDetailActivity.selectBranchClick(activity, (TextView) arg);
      case 5 :
        return PurchaseReturnPlanDetailActivity.searchGoodsClick(activity, (ImageView) arg);
      case 6 :
        return PurchaseReturnPlanDetailActivity.savePlanClick(activity, (TextView) arg);
      case 7 :
        return PurchaseReturnPlanDetailActivity.approvePlanClick(activity, (TextView) arg);
      default:
        return PurchaseReturnPlanDetailActivity.transferPlanClick(activity, (TextView) arg);
    }
  }
}
