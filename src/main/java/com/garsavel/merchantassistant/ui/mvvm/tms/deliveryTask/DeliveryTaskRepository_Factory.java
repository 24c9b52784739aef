/*
 * Supplies DeliveryTaskRepository instances to javax.inject consumers; each get() builds a new
 * repository with its no-argument constructor.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask;

public final class DeliveryTaskRepository_Factory implements javax.inject.Provider {
  @Override
  public DeliveryTaskRepository get() {
    return newInstance();
  }

  public static DeliveryTaskRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeliveryTaskRepository newInstance() {
    return new DeliveryTaskRepository();
  }

  /**
   * Class initialization of this holder creates the one shared factory the first time create()
   * reads INSTANCE.
   */
  public static final class InstanceHolder {
    static final DeliveryTaskRepository_Factory INSTANCE = new DeliveryTaskRepository_Factory();

    private InstanceHolder() {
    }
  }
}
