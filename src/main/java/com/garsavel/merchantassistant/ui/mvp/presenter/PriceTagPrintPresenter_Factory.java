/*
 * Builds a PriceTagPrintPresenter for dependency injection from a model provider and a root view
 * provider. create is the only way to build the factory, since its constructor is private. Each
 * get asks both providers for a value, casts the results to the contract's Model and View types,
 * and hands them to newInstance, which calls the constructor. If either provider supplies the
 * wrong type, get throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.PriceTagPrintContract;

public final class PriceTagPrintPresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider modelProvider;

  private final javax.inject.Provider rootViewProvider;

  private PriceTagPrintPresenter_Factory(javax.inject.Provider modelProvider,
      javax.inject.Provider rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PriceTagPrintPresenter get() {
    return newInstance((PriceTagPrintContract.Model) modelProvider.get(),
        (PriceTagPrintContract.View) rootViewProvider.get());
  }

  public static PriceTagPrintPresenter_Factory create(
      javax.inject.Provider modelProvider,
      javax.inject.Provider rootViewProvider) {
    return new PriceTagPrintPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static PriceTagPrintPresenter newInstance(PriceTagPrintContract.Model model,
      PriceTagPrintContract.View rootView) {
    return new PriceTagPrintPresenter(model, rootView);
  }
}
