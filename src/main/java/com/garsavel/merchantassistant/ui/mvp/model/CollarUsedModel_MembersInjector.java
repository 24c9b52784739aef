package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class CollarUsedModel_MembersInjector implements bg.a_2 {
  private final lg.d_2 mApiProvider;

  private CollarUsedModel_MembersInjector(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static bg.a_2 create(lg.d_2 mApiProvider) {
    return new CollarUsedModel_MembersInjector(mApiProvider);
  }

  /**
   * Casts first, so an object of any other type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((CollarUsedModel) instance);
  }

  public void injectMembers(CollarUsedModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  /**
   * Assigns mApi directly, so the field must stay non-private and in this package.
   */
  public static void injectMApi(CollarUsedModel instance, Api mApi) {
    instance.mApi = mApi;
  }

}
