/*
 * Groups two holders for ChartListViewModel: an abstract method exposing it as a ViewModel, and a
 * key holder whose provide method always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.viewModel;

import androidx.lifecycle.ViewModel;

public final class ChartListViewModel_HiltModules {
   private ChartListViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(ChartListViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         return true;
      }
   }
}
