/*
 * Dagger Provider for ShelvesOutAssembleItemViewModel, which takes no dependencies. create()
 * returns one shared factory, while get() and newInstance() build a new ViewModel on each call.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem;

import javax.inject.Provider;

public final class ShelvesOutAssembleItemViewModel_Factory implements Provider {
  @Override
  public ShelvesOutAssembleItemViewModel get() {
    return newInstance();
  }

  public static ShelvesOutAssembleItemViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShelvesOutAssembleItemViewModel newInstance() {
    return new ShelvesOutAssembleItemViewModel();
  }

  /**
   * Holder idiom: INSTANCE is created once, on first access to this class, through JVM class
   * initialisation without explicit locking.
   */
  public static final class InstanceHolder {
    static final ShelvesOutAssembleItemViewModel_Factory INSTANCE = new ShelvesOutAssembleItemViewModel_Factory();

    private InstanceHolder() {}
  }
}
