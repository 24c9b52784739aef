package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.model.CustIdSettingModel;

public final class CustIdSettingPresenter_Factory implements lg.d_2 {
  private final lg.d_2 modelProvider;

  private final lg.d_2 rootViewProvider;

  private CustIdSettingPresenter_Factory(lg.d_2 modelProvider,
      lg.d_2 rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CustIdSettingPresenter get() {
    // The view arrives as a Context. The presenter's constructor casts it to
    // CustIdSettingActivity, so any other Context fails there.
    return newInstance((CustIdSettingModel) modelProvider.get(), (Context) rootViewProvider.get());
  }

  public static CustIdSettingPresenter_Factory create(
      lg.d_2 modelProvider, lg.d_2 rootViewProvider) {
    return new CustIdSettingPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static CustIdSettingPresenter newInstance(CustIdSettingModel model, Context rootView) {
    return new CustIdSettingPresenter(model, rootView);
  }
}
