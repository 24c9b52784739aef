/*
 * Provider whose get() always gives Boolean.TRUE by delegating to KeyModule.provide(). create()
 * returns the single instance from the holder class.
 */
package com.garsavel.merchantassistant.ui.mvvm.pendingOrder;

import javax.inject.Provider;

public final class PendingOrderListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   public static PendingOrderListViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return PendingOrderListViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static boolean provide() {
      return PendingOrderListViewModel_HiltModules.KeyModule.provide();
   }

   @Override
   public Boolean get() {
      return provide();
   }

   public static final class InstanceHolder {
      static final PendingOrderListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PendingOrderListViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
