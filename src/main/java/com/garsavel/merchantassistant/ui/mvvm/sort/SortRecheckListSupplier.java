/*
 * Zero-argument callback for SortRecheckListActivity that runs a refresh or loads more items,
 * depending on the constructor id.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import kotlin.jvm.functions.Function0;

public final class SortRecheckListSupplier implements Function0 {
  // Selects the callback that invoke() forwards to.
  public final int $$delegatingId;
  public final SortRecheckListActivity activity;

  public SortRecheckListSupplier(SortRecheckListActivity activity, int $$id) {
    this.$$delegatingId = $$id;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    switch ($$delegatingId) {
      case 0:
        return SortRecheckListActivity.onRefresh(activity);
      // Any id other than 0 loads more.
      default:
        return SortRecheckListActivity.onLoadMore(activity);
    }
  }
}
