/*
 * Exposes KeyModule.provide of BOrderSelectedViewModel_HiltModules as a Provider. provide just
 * forwards that call, so it always yields true. get wraps the result as a Boolean, and create
 * returns the singleton that InstanceHolder holds.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder;

import javax.inject.Provider;

public final class BOrderSelectedViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   public static BOrderSelectedViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return BOrderSelectedViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static boolean provide() {
      return BOrderSelectedViewModel_HiltModules.KeyModule.provide();
   }

   @Override
   public Boolean get() {
      return provide();
   }

   public static final class InstanceHolder {
      static final BOrderSelectedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BOrderSelectedViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
