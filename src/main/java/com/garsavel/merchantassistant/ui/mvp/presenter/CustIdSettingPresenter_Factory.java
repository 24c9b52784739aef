/*
 * Creates CustIdSettingPresenter objects from a model provider and a root-view provider. The view
 * is cast only to Context here. The presenter constructor then narrows it to
 * CustIdSettingActivity, so another Context passes this cast and fails there. Each get builds a
 * new presenter.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.model.CustIdSettingModel;

public final class CustIdSettingPresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider modelProvider;

  private final javax.inject.Provider rootViewProvider;

  private CustIdSettingPresenter_Factory(javax.inject.Provider modelProvider,
      javax.inject.Provider rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CustIdSettingPresenter get() {
    return newInstance((CustIdSettingModel) modelProvider.get(), (Context) rootViewProvider.get());
  }

  public static CustIdSettingPresenter_Factory create(
      javax.inject.Provider modelProvider, javax.inject.Provider rootViewProvider) {
    return new CustIdSettingPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static CustIdSettingPresenter newInstance(CustIdSettingModel model, Context rootView) {
    return new CustIdSettingPresenter(model, rootView);
  }
}
