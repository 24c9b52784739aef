/*
 * Builds BreakagePresenter objects from two raw providers, one for the model and one for the root
 * view. The constructor is private, so create is the only way to get a factory. Each get call
 * pulls a fresh model and view and passes them to newInstance.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.BreakageContract;

public final class BreakagePresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider modelProvider;

  private final javax.inject.Provider rootViewProvider;

  private BreakagePresenter_Factory(javax.inject.Provider modelProvider,
      javax.inject.Provider rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public BreakagePresenter get() {
    // The casts are unchecked until runtime, so a provider that yields another type throws
    // ClassCastException here.
    return newInstance((BreakageContract.Model) modelProvider.get(),
        (BreakageContract.View) rootViewProvider.get());
  }

  public static BreakagePresenter_Factory create(javax.inject.Provider modelProvider,
      javax.inject.Provider rootViewProvider) {
    return new BreakagePresenter_Factory(modelProvider, rootViewProvider);
  }

  public static BreakagePresenter newInstance(BreakageContract.Model model,
      BreakageContract.View rootView) {
    return new BreakagePresenter(model, rootView);
  }
}
