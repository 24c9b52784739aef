/*
 * Click listener that picks one of two activity handlers by a case number fixed at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.returnPlan;

import android.view.View;

public final class PurchaseReturnPlanClickListener implements View.OnClickListener {
  public final int caseId;

  public final PurchaseReturnPlanActivity activity;

  public PurchaseReturnPlanClickListener(PurchaseReturnPlanActivity activity, int caseId) {
    this.caseId = caseId;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Only caseId 0 opens search; every other value, for example 1 or -5, goes to the add handler.
    switch (caseId) {
      case 0 :
        PurchaseReturnPlanActivity.handleSearchClick(activity, view);
        break;
      default :
        PurchaseReturnPlanActivity.handleAddClick(activity, view);
        break;
    }
  }
}
