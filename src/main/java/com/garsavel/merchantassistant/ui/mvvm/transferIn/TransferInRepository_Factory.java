/*
 * A Provider for TransferInRepository with no dependencies. create returns one shared factory held
 * in InstanceHolder, while get and newInstance build a new repository on every call.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferIn;

import javax.inject.Provider;

public final class TransferInRepository_Factory implements Provider {
  @Override
  public TransferInRepository get() {
    return newInstance();
  }

  public static TransferInRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransferInRepository newInstance() {
    return new TransferInRepository();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first accessed, which gives lazy, thread-safe initialisation
     * through Java class loading.
     */
    static final TransferInRepository_Factory INSTANCE = new TransferInRepository_Factory();

    private InstanceHolder() {}
  }
}
