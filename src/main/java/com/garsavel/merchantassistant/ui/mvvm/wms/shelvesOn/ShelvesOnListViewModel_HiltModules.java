/*
 * Declares the Hilt module pair for ShelvesOnListViewModel: BindsModule binds it as a ViewModel,
 * and KeyModule.provide always returns true. Private constructors block instantiation.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn;

import androidx.lifecycle.ViewModel;

public final class ShelvesOnListViewModel_HiltModules {
   private ShelvesOnListViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(ShelvesOnListViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         return true;
      }
   }
}
