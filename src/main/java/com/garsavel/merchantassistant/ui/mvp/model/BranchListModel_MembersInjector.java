package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class BranchListModel_MembersInjector implements bg.a_2 {
  private final lg.d_2 mApiProvider;

  private BranchListModel_MembersInjector(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((BranchListModel) instance);
  }

  public void injectMembers(BranchListModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static bg.a_2 create(lg.d_2 mApiProvider) {
    return new BranchListModel_MembersInjector(mApiProvider);
  }

  public static void injectMApi(BranchListModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
