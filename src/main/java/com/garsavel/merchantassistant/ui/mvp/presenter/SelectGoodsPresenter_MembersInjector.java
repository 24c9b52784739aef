/*
 * Sets the Api field of an existing SelectGoodsPresenter, either through injectMembers with the
 * stored provider or through the static injectMApi with a given value. Each injectMembers call
 * asks the provider again.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.Api;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SelectGoodsPresenter_MembersInjector implements MembersInjector<SelectGoodsPresenter> {
  private final javax.inject.Provider mApiProvider;

  private SelectGoodsPresenter_MembersInjector(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public void injectMembers(SelectGoodsPresenter instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static MembersInjector<SelectGoodsPresenter> create(javax.inject.Provider mApiProvider) {
    return new SelectGoodsPresenter_MembersInjector(mApiProvider);
  }

  public static void injectMApi(SelectGoodsPresenter instance, Api mApi) {
    // Writes the package-private field directly, which works only because this class is in the
    // presenter's package.
    instance.mApi = mApi;
  }
}
