/*
 * Groups BOrderSelectedViewModel's Hilt modules: the abstract binds method exposes it as a
 * ViewModel, and KeyModule.provide returns the constant true. Neither class can be instantiated,
 * because each constructor is private.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder;

import androidx.lifecycle.ViewModel;

public final class BOrderSelectedViewModel_HiltModules {
   private BOrderSelectedViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(BOrderSelectedViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         return true;
      }
   }
}
