/*
 * Dagger provider for PriceTagDiscountDetailViewModel, whose constructor takes no arguments.
 * create() returns the one shared factory, and get() builds a new ViewModel on every call through
 * newInstance().
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount;

import javax.inject.Provider;

public final class PriceTagDiscountDetailViewModel_Factory implements Provider {
   public static PriceTagDiscountDetailViewModel_Factory create() {
      return PriceTagDiscountDetailViewModel_Factory.InstanceHolder.INSTANCE;
   }

   public static PriceTagDiscountDetailViewModel newInstance() {
      return new PriceTagDiscountDetailViewModel();
   }

   @Override
   public PriceTagDiscountDetailViewModel get() {
      return newInstance();
   }

   /**
    * INSTANCE is created only when create() first touches this holder, and JVM class
    * initialization makes that thread-safe.
    */
   public static final class InstanceHolder {
      static final PriceTagDiscountDetailViewModel_Factory INSTANCE = new PriceTagDiscountDetailViewModel_Factory();

      private InstanceHolder() {
      }
   }
}
