/*
 * Supplies FormCategoryModel instances: get creates one with the no-argument constructor, then
 * fetches an Api from the stored provider and sets it on the model through
 * FormCategoryModel_MembersInjector.injectMApi before returning it.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class FormCategoryModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private FormCategoryModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public FormCategoryModel get() {
    FormCategoryModel instance = newInstance();
    FormCategoryModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

  public static FormCategoryModel_Factory create(javax.inject.Provider mApiProvider) {
    return new FormCategoryModel_Factory(mApiProvider);
  }

  public static FormCategoryModel newInstance() {
    return new FormCategoryModel();
  }
}
