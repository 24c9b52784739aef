/*
 * Dagger provider that builds an AdjustmentListModel with its no-argument constructor and then
 * field-injects mApi through AdjustmentListModel_MembersInjector. Every get() draws the Api from
 * the wrapped provider again.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class AdjustmentListModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private AdjustmentListModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public AdjustmentListModel get() {
    AdjustmentListModel instance = newInstance();
    // The raw Provider result is cast to Api, so a binding of another type fails here with
    // ClassCastException.
    AdjustmentListModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

  public static AdjustmentListModel_Factory create(javax.inject.Provider mApiProvider) {
    return new AdjustmentListModel_Factory(mApiProvider);
  }

  public static AdjustmentListModel newInstance() {
    return new AdjustmentListModel();
  }
}
