package com.garsavel.merchantassistant.ui.mvvm.grant;

import lg.d_2;

public final class AuthManagerViewModel_Factory implements d_2 {
  private final d_2 modelProvider;

  private AuthManagerViewModel_Factory(d_2 modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public AuthManagerViewModel get() {
    // Asks modelProvider for a model each time a view model is built. The cast throws if the
    // provider yields any other type.
    return newInstance((AuthManagerModel) modelProvider.get());
  }

  public static AuthManagerViewModel_Factory create(d_2 modelProvider) {
    // Each call wraps the given provider in a new factory, unlike the shared model factory.
    return new AuthManagerViewModel_Factory(modelProvider);
  }

  public static AuthManagerViewModel newInstance(AuthManagerModel model) {
    return new AuthManagerViewModel(model);
  }
}
