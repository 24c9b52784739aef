/*
 * Dagger factory for UserManagerViewModel. The view model has no dependencies, so each get or
 * newInstance call builds a new one. create returns one shared factory instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.userManager;

import dagger.internal.Factory;

public final class UserManagerViewModel_Factory implements Factory {
  @Override
  public UserManagerViewModel get() {
    return newInstance();
  }

  public static UserManagerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserManagerViewModel newInstance() {
    return new UserManagerViewModel();
  }

  /**
   * Initialization-on-demand holder: INSTANCE is built only when create first reads it, and class
   * initialization makes that happen once.
   */
  public static final class InstanceHolder {
    static final UserManagerViewModel_Factory INSTANCE = new UserManagerViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
