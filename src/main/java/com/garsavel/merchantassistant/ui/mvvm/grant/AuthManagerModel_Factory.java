/*
 * Supplies AuthManagerModel instances through Provider. create returns one shared factory held in
 * a nested holder class, and each get call builds a fresh model through newInstance.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant;

import javax.inject.Provider;

public final class AuthManagerModel_Factory implements Provider {
  @Override
  public AuthManagerModel get() {
    return newInstance();
  }

  public static AuthManagerModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthManagerModel newInstance() {
    return new AuthManagerModel();
  }

  public static final class InstanceHolder {
    static final AuthManagerModel_Factory INSTANCE = new AuthManagerModel_Factory();

    private InstanceHolder() {
    }
  }
}
