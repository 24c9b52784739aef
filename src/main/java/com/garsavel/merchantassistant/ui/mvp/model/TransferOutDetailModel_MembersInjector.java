package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import zf.d_2;

public final class TransferOutDetailModel_MembersInjector implements pf.a_2 {
  private final d_2 mApiProvider;

  private TransferOutDetailModel_MembersInjector(d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static pf.a_2 create(d_2 mApiProvider) {
    return new TransferOutDetailModel_MembersInjector(mApiProvider);
  }

  /**
   * Untyped entry point. Anything but a TransferOutDetailModel throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((TransferOutDetailModel) instance);
  }

  public void injectMembers(TransferOutDetailModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static void injectMApi(TransferOutDetailModel instance, Api mApi) {
    // Writes the field directly, so mApi must not be private in TransferOutDetailModel.
    instance.mApi = mApi;
  }
}
