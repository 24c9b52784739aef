/*
 * Supplies ClientInfoViewModel objects that need no dependencies. Each get call builds a new view
 * model, while create hands out one shared factory.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

public final class ClientInfoViewModel_Factory implements javax.inject.Provider {
  @Override
  public ClientInfoViewModel get() {
    return newInstance();
  }

  public static ClientInfoViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientInfoViewModel newInstance() {
    return new ClientInfoViewModel();
  }

  /**
   * The JVM initializes this holder once, on the first access to INSTANCE.
   */
  public static final class InstanceHolder {
    static final ClientInfoViewModel_Factory INSTANCE = new ClientInfoViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
