/*
 * Serves KeyModule's constant through Provider. create returns the single instance held in
 * InstanceHolder, and provide forwards to ShelvesOnListViewModel_HiltModules.KeyModule.provide,
 * which returns true. get boxes that result into a Boolean on every call.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn;

import javax.inject.Provider;

public final class ShelvesOnListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   public static ShelvesOnListViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return ShelvesOnListViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static boolean provide() {
      return ShelvesOnListViewModel_HiltModules.KeyModule.provide();
   }

   @Override
   public Boolean get() {
      return provide();
   }

   public static final class InstanceHolder {
      static final ShelvesOnListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShelvesOnListViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
