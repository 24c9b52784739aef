/*
 * Creates CollarUsedPresenter objects from two raw providers, one for the model and one for the
 * root view. Each get call pulls and casts both again, so every call yields a new presenter. The
 * private constructor leaves create as the way to build the factory.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.CollarUsedContract;

public final class CollarUsedPresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider modelProvider;

  private final javax.inject.Provider rootViewProvider;

  private CollarUsedPresenter_Factory(javax.inject.Provider modelProvider,
      javax.inject.Provider rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CollarUsedPresenter get() {
    return newInstance((CollarUsedContract.Model) modelProvider.get(),
        (CollarUsedContract.View) rootViewProvider.get());
  }

  public static CollarUsedPresenter_Factory create(
      javax.inject.Provider modelProvider,
      javax.inject.Provider rootViewProvider) {
    return new CollarUsedPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static CollarUsedPresenter newInstance(CollarUsedContract.Model model,
      CollarUsedContract.View rootView) {
    return new CollarUsedPresenter(model, rootView);
  }
}
