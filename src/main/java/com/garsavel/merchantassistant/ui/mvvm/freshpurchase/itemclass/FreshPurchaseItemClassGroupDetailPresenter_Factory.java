/*
 * Supplies presenters built from a Context and a model, each taken from its own provider on every
 * get() call. create stores the two providers, and newInstance builds a presenter directly.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass;

import android.content.Context;

import javax.inject.Provider;

public final class FreshPurchaseItemClassGroupDetailPresenter_Factory implements Provider {
  private final Provider viewProvider;

  private final Provider modelProvider;

  private FreshPurchaseItemClassGroupDetailPresenter_Factory(Provider viewProvider,
      Provider modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public FreshPurchaseItemClassGroupDetailPresenter get() {
    // Although the field is named viewProvider, its value is cast to Context, so a provider of any
    // other type fails here with ClassCastException. Both providers are queried on each call.
    return newInstance((Context) viewProvider.get(), (FreshPurchaseItemClassGroupDetailModel) modelProvider.get());
  }

  public static FreshPurchaseItemClassGroupDetailPresenter_Factory create(
      Provider viewProvider,
      Provider modelProvider) {
    return new FreshPurchaseItemClassGroupDetailPresenter_Factory(viewProvider, modelProvider);
  }

  public static FreshPurchaseItemClassGroupDetailPresenter newInstance(Context view,
      FreshPurchaseItemClassGroupDetailModel model) {
    return new FreshPurchaseItemClassGroupDetailPresenter(view, model);
  }
}
