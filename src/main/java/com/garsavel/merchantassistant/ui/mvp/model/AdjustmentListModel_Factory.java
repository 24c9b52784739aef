package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class AdjustmentListModel_Factory implements lg.d_2 {
  private final lg.d_2 mApiProvider;

  private AdjustmentListModel_Factory(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public AdjustmentListModel get() {
    AdjustmentListModel instance = newInstance();
    AdjustmentListModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

  public static AdjustmentListModel_Factory create(lg.d_2 mApiProvider) {
    return new AdjustmentListModel_Factory(mApiProvider);
  }

  public static AdjustmentListModel newInstance() {
    return new AdjustmentListModel();
  }
}
