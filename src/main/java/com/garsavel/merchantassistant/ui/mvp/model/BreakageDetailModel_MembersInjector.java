package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class BreakageDetailModel_MembersInjector implements bg.a_2 {
  private final lg.d_2 mApiProvider;

  private BreakageDetailModel_MembersInjector(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((BreakageDetailModel) instance);
  }

  public void injectMembers(BreakageDetailModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static bg.a_2 create(lg.d_2 mApiProvider) {
    return new BreakageDetailModel_MembersInjector(mApiProvider);
  }

  public static void injectMApi(BreakageDetailModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
