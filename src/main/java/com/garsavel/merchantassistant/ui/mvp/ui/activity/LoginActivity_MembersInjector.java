/*
 * Injects a LoginPresenter into LoginActivity. create wraps a provider, and each injectMembers
 * call takes a value from that provider and assigns it to the activity's mPresenter field.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.ui.mvp.presenter.LoginPresenter;

public final class LoginActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mPresenterProvider;

  private LoginActivity_MembersInjector(javax.inject.Provider mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts and delegates to the typed overload; passing any other type throws ClassCastException.
    injectMembers((LoginActivity) instance);
  }

  public void injectMembers(LoginActivity instance) {
    // Calls get on the provider for every injection, so what each activity receives depends on the
    // provider's scope.
    injectMPresenter(instance, (LoginPresenter) mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so LoginActivity.mPresenter must be visible from this package.
   */
  public static void injectMPresenter(LoginActivity instance,
      LoginPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
