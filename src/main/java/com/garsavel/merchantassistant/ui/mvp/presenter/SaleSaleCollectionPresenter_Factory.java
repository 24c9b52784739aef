package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.SaleSaleCollectionContract;

/**
 * Holds the model and root-view sources and builds a new presenter on every get() call, so callers
 * never share one instance.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SaleSaleCollectionPresenter_Factory implements lg.d_2 {
  private final lg.d_2 modelProvider;

  private final lg.d_2 rootViewProvider;

  private SaleSaleCollectionPresenter_Factory(
      lg.d_2 modelProvider,
      lg.d_2 rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SaleSaleCollectionPresenter get() {
    // These casts are unchecked; a source of the wrong type fails here with ClassCastException
    // when the presenter is built.
    return newInstance((SaleSaleCollectionContract.Model) modelProvider.get(),
        (SaleSaleCollectionContract.View) rootViewProvider.get());
  }

  public static SaleSaleCollectionPresenter_Factory create(
      lg.d_2 modelProvider,
      lg.d_2 rootViewProvider) {
    return new SaleSaleCollectionPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static SaleSaleCollectionPresenter newInstance(SaleSaleCollectionContract.Model model,
      SaleSaleCollectionContract.View rootView) {
    return new SaleSaleCollectionPresenter(model, rootView);
  }
}
