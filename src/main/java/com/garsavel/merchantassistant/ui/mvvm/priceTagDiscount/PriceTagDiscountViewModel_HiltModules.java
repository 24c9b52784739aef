/*
 * Holds the two Hilt modules for PriceTagDiscountViewModel. BindsModule binds it as a ViewModel,
 * and KeyModule.provide() always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.priceTagDiscount;

import androidx.lifecycle.ViewModel;

public final class PriceTagDiscountViewModel_HiltModules {
   private PriceTagDiscountViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(PriceTagDiscountViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         return true;
      }
   }
}
