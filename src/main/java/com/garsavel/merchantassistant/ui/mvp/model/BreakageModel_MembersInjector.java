package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class BreakageModel_MembersInjector implements bg.a_2 {
  private final lg.d_2 mApiProvider;

  private BreakageModel_MembersInjector(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static bg.a_2 create(lg.d_2 mApiProvider) {
    return new BreakageModel_MembersInjector(mApiProvider);
  }

  /**
   * Casts first, so an object of any other type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((BreakageModel) instance);
  }

  public void injectMembers(BreakageModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  /**
   * Assigns the field directly, so mApi must stay non-private and BreakageModel must stay in this
   * package.
   */
  public static void injectMApi(BreakageModel instance, Api mApi) {
    instance.mApi = mApi;
  }

}
