package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class AdjustmentListModel_MembersInjector implements bg.a_2 {
  private final lg.d_2 mApiProvider;

  private AdjustmentListModel_MembersInjector(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((AdjustmentListModel) instance);
  }

  public void injectMembers(AdjustmentListModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static bg.a_2 create(lg.d_2 mApiProvider) {
    return new AdjustmentListModel_MembersInjector(mApiProvider);
  }

  public static void injectMApi(AdjustmentListModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
