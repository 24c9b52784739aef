/*
 * Field injector for ItemClassModel: it writes an Api taken from its provider straight into the
 * model's package-visible mApi field. The static injectMApi is shared with ItemClassModel_Factory.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ItemClassModel_MembersInjector implements MembersInjector {
  private final Provider mApiProvider;

  private ItemClassModel_MembersInjector(Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector create(Provider mApiProvider) {
    return new ItemClassModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped overload only casts and delegates, so any object that is not an ItemClassModel
    // causes a ClassCastException.
    injectMembers((ItemClassModel) instance);
  }

  public void injectMembers(ItemClassModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static void injectMApi(ItemClassModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
