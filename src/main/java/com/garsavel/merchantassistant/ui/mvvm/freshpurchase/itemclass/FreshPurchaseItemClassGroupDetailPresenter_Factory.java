package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass;

import android.content.Context;

import lg.d_2;

public final class FreshPurchaseItemClassGroupDetailPresenter_Factory implements d_2 {
  private final d_2 viewProvider;

  private final d_2 modelProvider;

  private FreshPurchaseItemClassGroupDetailPresenter_Factory(d_2 viewProvider,
      d_2 modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public FreshPurchaseItemClassGroupDetailPresenter get() {
    // The argument order follows the constructor: view first, then model. The view value must be a
    // Context, or the cast throws ClassCastException.
    return newInstance((Context) viewProvider.get(), (FreshPurchaseItemClassGroupDetailModel) modelProvider.get());
  }

  public static FreshPurchaseItemClassGroupDetailPresenter_Factory create(
      d_2 viewProvider,
      d_2 modelProvider) {
    return new FreshPurchaseItemClassGroupDetailPresenter_Factory(viewProvider, modelProvider);
  }

  /**
   * Every call constructs a new presenter. The view is passed as a plain Context.
   */
  public static FreshPurchaseItemClassGroupDetailPresenter newInstance(Context view,
      FreshPurchaseItemClassGroupDetailModel model) {
    return new FreshPurchaseItemClassGroupDetailPresenter(view, model);
  }
}
