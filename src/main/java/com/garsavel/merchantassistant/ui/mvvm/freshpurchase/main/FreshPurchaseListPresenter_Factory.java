/*
 * Builds FreshPurchaseListPresenter from a FreshPurchaseListModel provider. create wraps the
 * provider in a new factory. On each call, get takes a model from the provider and passes it to
 * newInstance, which constructs a new presenter around it.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import dagger.internal.Provider;

public final class FreshPurchaseListPresenter_Factory implements Provider<FreshPurchaseListPresenter> {
  private final Provider<FreshPurchaseListModel> mModelProvider;

  private FreshPurchaseListPresenter_Factory(Provider<FreshPurchaseListModel> mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  @Override
  public FreshPurchaseListPresenter get() {
    return newInstance(mModelProvider.get());
  }

  public static FreshPurchaseListPresenter_Factory create(
      Provider<FreshPurchaseListModel> mModelProvider) {
    return new FreshPurchaseListPresenter_Factory(mModelProvider);
  }

  public static FreshPurchaseListPresenter newInstance(FreshPurchaseListModel mModel) {
    return new FreshPurchaseListPresenter(mModel);
  }
}
