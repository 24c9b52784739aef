/*
 * Provider for PriceTagDiscountViewModel with no injected dependencies. create() shares one
 * factory instance, and each get() returns a new ViewModel.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount;

import javax.inject.Provider;

public final class PriceTagDiscountViewModel_Factory implements Provider {
   public static PriceTagDiscountViewModel_Factory create() {
      return PriceTagDiscountViewModel_Factory.InstanceHolder.INSTANCE;
   }

   public static PriceTagDiscountViewModel newInstance() {
      return new PriceTagDiscountViewModel();
   }

   @Override
   public PriceTagDiscountViewModel get() {
      return newInstance();
   }

   /**
    * Lazy holder: the JVM initializes INSTANCE thread-safely the first time create() reads it.
    */
   public static final class InstanceHolder {
      static final PriceTagDiscountViewModel_Factory INSTANCE = new PriceTagDiscountViewModel_Factory();

      private InstanceHolder() {
      }
   }
}
