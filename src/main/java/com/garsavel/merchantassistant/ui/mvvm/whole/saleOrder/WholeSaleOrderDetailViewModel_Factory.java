/*
 * Provider that builds WholeSaleOrderDetailViewModel through its no-argument constructor. The
 * factory itself is one shared instance held in InstanceHolder.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder;

import javax.inject.Provider;

public final class WholeSaleOrderDetailViewModel_Factory implements Provider {
   public static WholeSaleOrderDetailViewModel_Factory create() {
      return WholeSaleOrderDetailViewModel_Factory.InstanceHolder.INSTANCE;
   }

   public static WholeSaleOrderDetailViewModel newInstance() {
      return new WholeSaleOrderDetailViewModel();
   }

   @Override
   public WholeSaleOrderDetailViewModel get() {
      // Each get() returns a new view model; only the factory is shared.
      WholeSaleOrderDetailViewModel viewModel = newInstance();
      return viewModel;
   }

   public static final class InstanceHolder {
      /**
       * Initialized once, on first access to InstanceHolder, under the JVM's class-initialization
       * locking.
       */
      static final WholeSaleOrderDetailViewModel_Factory INSTANCE = new WholeSaleOrderDetailViewModel_Factory();

      private InstanceHolder() {
      }
   }
}
