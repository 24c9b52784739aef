/*
 * Provider that returns the KeyModule's boolean, boxed, from one shared factory instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder;

import javax.inject.Provider;

public final class WholeSaleOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   public static WholeSaleOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return WholeSaleOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static boolean provide() {
      return WholeSaleOrderDetailViewModel_HiltModules.KeyModule.provide();
   }

   @Override
   public Boolean get() {
      // The primitive from provide() is autoboxed to Boolean on return, giving true on every call.
      boolean provided = provide();
      return provided;
   }

   public static final class InstanceHolder {
      static final WholeSaleOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WholeSaleOrderDetailViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
