/*
 * Groups two holders for ChartOrderDetailViewModel: an abstract method exposing it as a ViewModel,
 * and a key holder whose provide method always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.viewModel;

import androidx.lifecycle.ViewModel;

public final class ChartOrderDetailViewModel_HiltModules {
   private ChartOrderDetailViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(ChartOrderDetailViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         return true;
      }
   }
}
