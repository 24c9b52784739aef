/*
 * Creates OriginalOrderPresenter instances for injection. create keeps a provider for the
 * contract's Model and one for its View; each get call takes one value from each, casts them and
 * passes them to newInstance. newInstance only calls the constructor, so init must still be called
 * before the list methods.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.OriginalOrderContract;

import javax.inject.Provider;

public final class OriginalOrderPresenter_Factory implements Provider {
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private OriginalOrderPresenter_Factory(Provider modelProvider,
      Provider rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public OriginalOrderPresenter get() {
    return newInstance((OriginalOrderContract.Model) modelProvider.get(),
        (OriginalOrderContract.View) rootViewProvider.get());
  }

  public static OriginalOrderPresenter_Factory create(
      Provider modelProvider,
      Provider rootViewProvider) {
    return new OriginalOrderPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static OriginalOrderPresenter newInstance(OriginalOrderContract.Model model,
      OriginalOrderContract.View rootView) {
    return new OriginalOrderPresenter(model, rootView);
  }
}
