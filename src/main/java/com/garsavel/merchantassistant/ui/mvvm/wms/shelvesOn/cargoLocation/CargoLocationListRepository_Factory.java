/*
 * Supplies CargoLocationListRepository through javax.inject.Provider; get and newInstance build a
 * new repository on every call, while create hands back one shared factory instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation;

import javax.inject.Provider;

public final class CargoLocationListRepository_Factory implements Provider {
  @Override
  public CargoLocationListRepository get() {
    return newInstance();
  }

  public static CargoLocationListRepository_Factory create() {
    return CargoLocationListRepository_Factory.InstanceHolder.INSTANCE;
  }

  public static CargoLocationListRepository newInstance() {
    return new CargoLocationListRepository();
  }

  /**
   * The holder class delays building INSTANCE until create first touches it, and JVM class
   * initialization makes that happen once.
   */
  public static final class InstanceHolder {
    static final CargoLocationListRepository_Factory INSTANCE = new CargoLocationListRepository_Factory();

    private InstanceHolder() {
    }
  }
}
