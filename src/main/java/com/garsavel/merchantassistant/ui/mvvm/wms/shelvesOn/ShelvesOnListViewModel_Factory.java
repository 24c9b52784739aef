/*
 * Supplies ShelvesOnListViewModel instances. create hands out one shared factory kept in
 * InstanceHolder, which the JVM initializes on first use, while get and newInstance build a fresh
 * view model through its no-argument constructor on every call.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn;

import javax.inject.Provider;

public final class ShelvesOnListViewModel_Factory implements Provider {
   public static ShelvesOnListViewModel_Factory create() {
      return ShelvesOnListViewModel_Factory.InstanceHolder.INSTANCE;
   }

   public static ShelvesOnListViewModel newInstance() {
      return new ShelvesOnListViewModel();
   }

   @Override
   public ShelvesOnListViewModel get() {
      return newInstance();
   }

   public static final class InstanceHolder {
      static final ShelvesOnListViewModel_Factory INSTANCE = new ShelvesOnListViewModel_Factory();

      private InstanceHolder() {
      }
   }
}
