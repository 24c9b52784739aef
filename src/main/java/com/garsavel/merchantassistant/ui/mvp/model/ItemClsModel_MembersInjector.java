/*
 * Field injector for ItemClsModel that writes the Api from its provider into the mApi field. The
 * factory uses its static injectMApi after it builds a model.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ItemClsModel_MembersInjector implements MembersInjector {
  private final Provider mApiProvider;

  private ItemClsModel_MembersInjector(Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector create(Provider mApiProvider) {
    return new ItemClsModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped overload casts first, so a wrong instance type fails with ClassCastException and
    // nothing is injected.
    injectMembers((ItemClsModel) instance);
  }

  public void injectMembers(ItemClsModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static void injectMApi(ItemClsModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
