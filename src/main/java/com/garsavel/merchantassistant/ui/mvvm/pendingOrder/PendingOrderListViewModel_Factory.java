/*
 * Dagger provider for PendingOrderListViewModel, which has no dependencies. create() returns one
 * shared factory from a holder class, and each get() builds a new ViewModel.
 */
package com.garsavel.merchantassistant.ui.mvvm.pendingOrder;

import javax.inject.Provider;

public final class PendingOrderListViewModel_Factory implements Provider {
   public static PendingOrderListViewModel_Factory create() {
      return PendingOrderListViewModel_Factory.InstanceHolder.INSTANCE;
   }

   public static PendingOrderListViewModel newInstance() {
      return new PendingOrderListViewModel();
   }

   @Override
   public PendingOrderListViewModel get() {
      return newInstance();
   }

   /**
    * Holder-class idiom: the JVM creates INSTANCE on the first access from create(), and class
    * initialization keeps that thread-safe.
    */
   public static final class InstanceHolder {
      static final PendingOrderListViewModel_Factory INSTANCE = new PendingOrderListViewModel_Factory();

      private InstanceHolder() {
      }
   }
}
