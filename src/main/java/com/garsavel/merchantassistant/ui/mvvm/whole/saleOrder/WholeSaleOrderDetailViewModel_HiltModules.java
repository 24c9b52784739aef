/*
 * Groups the two Hilt module classes for the order detail view model. BindsModule exposes it as a
 * ViewModel, and KeyModule supplies a constant true.
 */
package com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder;

import androidx.lifecycle.ViewModel;

public final class WholeSaleOrderDetailViewModel_HiltModules {
   /**
    * The private constructor means the outer class only groups the nested modules and is never
    * instantiated.
    */
   private WholeSaleOrderDetailViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(WholeSaleOrderDetailViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         return true;
      }
   }
}
