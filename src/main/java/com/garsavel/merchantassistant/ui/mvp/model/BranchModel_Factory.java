package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class BranchModel_Factory implements lg.d_2 {
  private final lg.d_2 mApiProvider;

  private BranchModel_Factory(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public BranchModel get() {
    BranchModel instance = newInstance();
    BranchModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

  public static BranchModel_Factory create(lg.d_2 mApiProvider) {
    return new BranchModel_Factory(mApiProvider);
  }

  public static BranchModel newInstance() {
    return new BranchModel();
  }
}
