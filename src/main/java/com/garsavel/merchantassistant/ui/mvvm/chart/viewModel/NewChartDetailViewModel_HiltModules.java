/*
 * Groups two holders for NewChartDetailViewModel: an abstract method exposing it as a ViewModel,
 * and a key holder whose provide method always returns true.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.viewModel;

import androidx.lifecycle.ViewModel;

public final class NewChartDetailViewModel_HiltModules {
   private NewChartDetailViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      public abstract ViewModel binds(NewChartDetailViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         return true;
      }
   }
}
