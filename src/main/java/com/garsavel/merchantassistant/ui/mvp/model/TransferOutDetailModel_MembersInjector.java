package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;


public final class TransferOutDetailModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mApiProvider;

  private TransferOutDetailModel_MembersInjector(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider mApiProvider) {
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
