/*
 * Supplies ClientRepository objects. One shared factory, reached through create(), builds a
 * brand-new repository on every get() call, and takes no dependencies.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle;

/**
 * Hilt 生成的 ClientRepository 工厂，直接创建实例。
 */
public final class ClientRepository_Factory implements javax.inject.Provider {
  @Override
  public ClientRepository get() {
    return newInstance();
  }

  public static ClientRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientRepository newInstance() {
    return new ClientRepository();
  }

  public static final class InstanceHolder {
    static final ClientRepository_Factory INSTANCE = new ClientRepository_Factory();

    private InstanceHolder() {
    }
  }
}
