/*
 * Builds AuthPresenter for Dagger from two providers. Each get() fetches an AuthModel and then a
 * LoginModel and hands them to newInstance, which passes them to the AuthPresenter constructor in
 * that same order. create() wraps the providers, while newInstance can be called directly when
 * both models are already at hand.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.AuthModel;
import com.garsavel.merchantassistant.ui.mvp.model.LoginModel;

import javax.inject.Provider;

public final class AuthPresenter_Factory implements Provider<AuthPresenter> {
  private final Provider<AuthModel> mModelProvider;

  private final Provider<LoginModel> loginModelProvider;

  private AuthPresenter_Factory(Provider<AuthModel> mModelProvider,
      Provider<LoginModel> loginModelProvider) {
    this.mModelProvider = mModelProvider;
    this.loginModelProvider = loginModelProvider;
  }

  @Override
  public AuthPresenter get() {
    return newInstance(mModelProvider.get(), loginModelProvider.get());
  }

  public static AuthPresenter_Factory create(Provider<AuthModel> mModelProvider,
      Provider<LoginModel> loginModelProvider) {
    return new AuthPresenter_Factory(mModelProvider, loginModelProvider);
  }

  public static AuthPresenter newInstance(AuthModel mModel, LoginModel loginModel) {
    return new AuthPresenter(mModel, loginModel);
  }
}
