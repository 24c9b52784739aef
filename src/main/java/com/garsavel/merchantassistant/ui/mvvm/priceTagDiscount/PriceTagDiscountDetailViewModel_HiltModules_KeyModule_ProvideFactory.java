/*
 * Singleton provider returned by create(). Its get() delegates to KeyModule.provide(), so every
 * call yields Boolean.TRUE.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount;

import javax.inject.Provider;

public final class PriceTagDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   public static PriceTagDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return PriceTagDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static boolean provide() {
      return PriceTagDiscountDetailViewModel_HiltModules.KeyModule.provide();
   }

   @Override
   public Boolean get() {
      return provide();
   }

   public static final class InstanceHolder {
      static final PriceTagDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PriceTagDiscountDetailViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
