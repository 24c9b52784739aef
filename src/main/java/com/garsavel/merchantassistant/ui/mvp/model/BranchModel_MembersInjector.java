package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class BranchModel_MembersInjector implements bg.a_2 {
  private final lg.d_2 mApiProvider;

  private BranchModel_MembersInjector(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((BranchModel) instance);
  }

  public void injectMembers(BranchModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static bg.a_2 create(lg.d_2 mApiProvider) {
    return new BranchModel_MembersInjector(mApiProvider);
  }

  public static void injectMApi(BranchModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
