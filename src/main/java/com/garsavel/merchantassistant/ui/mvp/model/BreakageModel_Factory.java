package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class BreakageModel_Factory implements lg.d_2 {
  private final lg.d_2 mApiProvider;

  private BreakageModel_Factory(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static BreakageModel_Factory create(lg.d_2 mApiProvider) {
    return new BreakageModel_Factory(mApiProvider);
  }

  public static BreakageModel newInstance() {
    return new BreakageModel();
  }

  /**
   * Builds with the no-argument constructor, then sets mApi. The provider is asked again on every
   * get(), so each call makes a new model.
   */
  @Override
  public BreakageModel get() {
    BreakageModel instance = newInstance();
    BreakageModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

}
