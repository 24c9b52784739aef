/*
 * Supplies DeliveryReturnInRepository objects through javax.inject.Provider; create() always hands
 * back one shared factory held lazily by InstanceHolder, while get() and newInstance() build a new
 * repository on every call.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn;

import javax.inject.Provider;

public final class DeliveryReturnInRepository_Factory implements Provider {
  public static DeliveryReturnInRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeliveryReturnInRepository newInstance() {
    return new DeliveryReturnInRepository();
  }

  @Override
  public DeliveryReturnInRepository get() {
    return newInstance();
  }

  public static final class InstanceHolder {
    static final DeliveryReturnInRepository_Factory
          INSTANCE = new DeliveryReturnInRepository_Factory();

    private InstanceHolder() {
    }
  }
}
