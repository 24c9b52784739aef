/*
 * Zero-argument callback that runs one of four SortRecheckDetailActivity actions, chosen by the
 * constructor id, and returns that action's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import kotlin.jvm.functions.Function0;

public final class SortRecheckDetailSupplier implements Function0 {
  // Selects the callback that invoke() forwards to.
  public final int $$delegatingId;
  public final SortRecheckDetailActivity activity;

  public SortRecheckDetailSupplier(SortRecheckDetailActivity activity, int $$id) {
    this.$$delegatingId = $$id;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // No argument is cast, so a wrong id only selects another action: any id above 2 or below 0
    // runs runAudit.
    switch ($$delegatingId) {
      case 0:
        return SortRecheckDetailActivity.resolveOrderKind(activity);
      case 1:
        return SortRecheckDetailActivity.saveAndExit(activity);
      case 2:
        return SortRecheckDetailActivity.finishActivity(activity);
      default:
        return SortRecheckDetailActivity.runAudit(activity);
    }
  }
}
