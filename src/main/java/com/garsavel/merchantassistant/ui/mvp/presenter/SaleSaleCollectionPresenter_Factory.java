/*
 * Supplies SaleSaleCollectionPresenter objects through the javax.inject Provider interface. create
 * stores a model provider and a view provider. Each get call asks both for a value, casts them to
 * the SaleSaleCollectionContract types and passes them to newInstance, so every call builds a new
 * presenter. newInstance can also be called directly with ready-made arguments.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.SaleSaleCollectionContract;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SaleSaleCollectionPresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider modelProvider;

  private final javax.inject.Provider rootViewProvider;

  private SaleSaleCollectionPresenter_Factory(
      javax.inject.Provider modelProvider,
      javax.inject.Provider rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SaleSaleCollectionPresenter get() {
    // A provider that yields an object of the wrong type fails here with ClassCastException, not
    // when create is called.
    return newInstance((SaleSaleCollectionContract.Model) modelProvider.get(),
        (SaleSaleCollectionContract.View) rootViewProvider.get());
  }

  public static SaleSaleCollectionPresenter_Factory create(
      javax.inject.Provider modelProvider,
      javax.inject.Provider rootViewProvider) {
    return new SaleSaleCollectionPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static SaleSaleCollectionPresenter newInstance(SaleSaleCollectionContract.Model model,
      SaleSaleCollectionContract.View rootView) {
    return new SaleSaleCollectionPresenter(model, rootView);
  }
}
