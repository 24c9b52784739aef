/*
 * Builds an AuthManagerViewModel around a model taken from the supplied provider. Each get asks
 * that provider again, so whether models are shared depends on the provider passed to create.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant;

import javax.inject.Provider;

public final class AuthManagerViewModel_Factory implements Provider {
  private final Provider modelProvider;

  private AuthManagerViewModel_Factory(Provider modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public AuthManagerViewModel get() {
    // The cast throws if the provider yields anything other than an AuthManagerModel.
    return newInstance((AuthManagerModel) modelProvider.get());
  }

  public static AuthManagerViewModel_Factory create(Provider modelProvider) {
    return new AuthManagerViewModel_Factory(modelProvider);
  }

  public static AuthManagerViewModel newInstance(AuthManagerModel model) {
    return new AuthManagerViewModel(model);
  }
}
