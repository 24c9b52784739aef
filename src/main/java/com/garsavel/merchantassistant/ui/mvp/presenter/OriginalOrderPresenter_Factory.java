package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.OriginalOrderContract;

import lg.d_2;

public final class OriginalOrderPresenter_Factory implements d_2 {
  private final d_2 modelProvider;

  private final d_2 rootViewProvider;

  private OriginalOrderPresenter_Factory(d_2 modelProvider,
      d_2 rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public OriginalOrderPresenter get() {
    return newInstance((OriginalOrderContract.Model) modelProvider.get(),
        (OriginalOrderContract.View) rootViewProvider.get());
  }

  public static OriginalOrderPresenter_Factory create(
      d_2 modelProvider,
      d_2 rootViewProvider) {
    return new OriginalOrderPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static OriginalOrderPresenter newInstance(OriginalOrderContract.Model model,
      OriginalOrderContract.View rootView) {
    return new OriginalOrderPresenter(model, rootView);
  }
}
