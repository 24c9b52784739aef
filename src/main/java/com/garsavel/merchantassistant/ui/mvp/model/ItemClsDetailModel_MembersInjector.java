/*
 * Field injector that sets ItemClsDetailModel.mApi from its Api provider. The factory calls
 * injectMApi for the same write, so both paths leave the model in the same state.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ItemClsDetailModel_MembersInjector implements MembersInjector {
  private final Provider mApiProvider;

  private ItemClsDetailModel_MembersInjector(Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector create(Provider mApiProvider) {
    return new ItemClsDetailModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped entry point casts and then forwards; an instance of any other class throws
    // ClassCastException before the provider is asked.
    injectMembers((ItemClsDetailModel) instance);
  }

  public void injectMembers(ItemClsDetailModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static void injectMApi(ItemClsDetailModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
