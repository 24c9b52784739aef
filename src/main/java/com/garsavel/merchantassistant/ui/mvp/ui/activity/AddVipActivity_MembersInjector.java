/*
 * Fills AddVipActivity's dependencies from two providers: the presenter through the base
 * activity's injector, and the api field directly.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.ui.mvp.presenter.AddVipPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddVipActivity_MembersInjector implements MembersInjector {
  private final Provider mPresenterProvider;

  private final Provider apiProvider;

  private AddVipActivity_MembersInjector(Provider mPresenterProvider, Provider apiProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Untyped entry point; casts and delegates to the typed overload.
    injectMembers((AddVipActivity) instance);
  }

  public void injectMembers(AddVipActivity instance) {
    // The presenter is set before api, and each inject call takes a fresh get() from its provider.
    BaseDaggerActivity_MembersInjector.injectMPresenter(instance, (AddVipPresenter) mPresenterProvider.get());
    injectApi(instance, (Api) apiProvider.get());
  }

  /**
   * Only way to build the injector, since the constructor is private.
   */
  public static MembersInjector create(Provider mPresenterProvider, Provider apiProvider) {
    return new AddVipActivity_MembersInjector(mPresenterProvider, apiProvider);
  }

  /**
   * Assigns the field directly, which needs AddVipActivity.api to be visible to this package.
   */
  public static void injectApi(AddVipActivity instance, Api api) {
    instance.api = api;
  }
}
