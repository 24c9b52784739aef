/*
 * Creates CollarUsedDetailPresenter objects by pulling a model and a root view from two raw
 * providers on every get call. Both are cast to the CollarUsedDetailContract types. The private
 * constructor leaves create as the way to build the factory. newInstance lets a caller skip the
 * providers and pass both collaborators directly.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.CollarUsedDetailContract;

public final class CollarUsedDetailPresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider modelProvider;

  private final javax.inject.Provider rootViewProvider;

  private CollarUsedDetailPresenter_Factory(javax.inject.Provider modelProvider,
      javax.inject.Provider rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CollarUsedDetailPresenter get() {
    return newInstance((CollarUsedDetailContract.Model) modelProvider.get(),
        (CollarUsedDetailContract.View) rootViewProvider.get());
  }

  public static CollarUsedDetailPresenter_Factory create(
      javax.inject.Provider modelProvider,
      javax.inject.Provider rootViewProvider) {
    return new CollarUsedDetailPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static CollarUsedDetailPresenter newInstance(CollarUsedDetailContract.Model model,
      CollarUsedDetailContract.View rootView) {
    return new CollarUsedDetailPresenter(model, rootView);
  }
}
