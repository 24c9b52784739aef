/*
 * Sets the Api field of an already created FormCategoryModel. injectMembers requests an Api from
 * the provider on every call and delegates to the static injectMApi; the Object overload casts
 * first, so a non-FormCategoryModel argument throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class FormCategoryModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mApiProvider;

  private FormCategoryModel_MembersInjector(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((FormCategoryModel) instance);
  }

  public void injectMembers(FormCategoryModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static dagger.MembersInjector create(javax.inject.Provider mApiProvider) {
    return new FormCategoryModel_MembersInjector(mApiProvider);
  }

  public static void injectMApi(FormCategoryModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
