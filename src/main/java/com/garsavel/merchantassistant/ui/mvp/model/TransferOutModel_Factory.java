/*
 * Builds TransferOutModel in two steps. newInstance runs the empty constructor, and then get()
 * sets mApi through TransferOutModel_MembersInjector.injectMApi with a value drawn from the
 * provider, because the constructor takes no Api.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class TransferOutModel_Factory implements javax.inject.Provider<TransferOutModel> {
  private final javax.inject.Provider<Api> mApiProvider;

  private TransferOutModel_Factory(javax.inject.Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public TransferOutModel get() {
    TransferOutModel instance = newInstance();
    TransferOutModel_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static TransferOutModel_Factory create(javax.inject.Provider<Api> mApiProvider) {
    return new TransferOutModel_Factory(mApiProvider);
  }

  public static TransferOutModel newInstance() {
    return new TransferOutModel();
  }
}
