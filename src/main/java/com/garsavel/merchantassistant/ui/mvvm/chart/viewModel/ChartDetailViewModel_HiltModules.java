/*
 * Groups two holders for ChartDetailViewModel: an abstract method that exposes it as a ViewModel,
 * and a key holder whose provide method always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.viewModel;

import androidx.lifecycle.ViewModel;

public final class ChartDetailViewModel_HiltModules {
   private ChartDetailViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(ChartDetailViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         return true;
      }
   }
}
