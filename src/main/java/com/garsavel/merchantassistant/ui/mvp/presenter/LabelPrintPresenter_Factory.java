/*
 * Supplies LabelPrintPresenter instances as a javax.inject.Provider, pulling a fresh Api value
 * from the stored provider on each get() call.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.Api;

public final class LabelPrintPresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider apiProvider;

  private LabelPrintPresenter_Factory(javax.inject.Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public LabelPrintPresenter get() {
    // The untyped provider's result is cast to Api, so a provider of another type fails here with
    // ClassCastException.
    return newInstance((Api) apiProvider.get());
  }

  public static LabelPrintPresenter_Factory create(javax.inject.Provider apiProvider) {
    return new LabelPrintPresenter_Factory(apiProvider);
  }

  public static LabelPrintPresenter newInstance(Api api) {
    return new LabelPrintPresenter(api);
  }
}
