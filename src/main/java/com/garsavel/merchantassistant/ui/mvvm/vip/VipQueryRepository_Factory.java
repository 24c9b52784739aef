/*
 * Provider for VipQueryRepository that shares one factory instance, while get builds a new
 * repository on each call.
 */
package com.garsavel.merchantassistant.ui.mvvm.vip;

import javax.inject.Provider;

public final class VipQueryRepository_Factory implements Provider<VipQueryRepository> {
  @Override
  public VipQueryRepository get() {
    return newInstance();
  }

  public static VipQueryRepository_Factory create() {
    // InstanceHolder is initialized only on first access, so the shared factory is created lazily
    // and just once by JVM class initialization.
    return InstanceHolder.INSTANCE;
  }

  public static VipQueryRepository newInstance() {
    return new VipQueryRepository();
  }

  public static final class InstanceHolder {
    static final VipQueryRepository_Factory INSTANCE = new VipQueryRepository_Factory();

    private InstanceHolder() {}
  }
}
