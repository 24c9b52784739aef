package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class BranchListModel_Factory implements lg.d_2 {
  private final lg.d_2 mApiProvider;

  private BranchListModel_Factory(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public BranchListModel get() {
    BranchListModel instance = newInstance();
    BranchListModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

  public static BranchListModel_Factory create(lg.d_2 mApiProvider) {
    return new BranchListModel_Factory(mApiProvider);
  }

  public static BranchListModel newInstance() {
    return new BranchListModel();
  }
}
