/*
 * Groups two Hilt modules for PendingOrderListViewModel. BindsModule exposes it as a ViewModel,
 * and KeyModule.provide() always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.pendingOrder;

import androidx.lifecycle.ViewModel;

public final class PendingOrderListViewModel_HiltModules {
   private PendingOrderListViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(PendingOrderListViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         return true;
      }
   }
}
