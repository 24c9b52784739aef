/*
 * Exposes KeyModule.provide as a javax.inject Provider of Boolean, served through one shared
 * instance that create returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.viewModel;

import javax.inject.Provider;

public final class ChartDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
   public static ChartDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return ChartDetailViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   /**
    * Delegates to KeyModule.provide, which returns true, so get always yields Boolean.TRUE through
    * autoboxing.
    */
   public static boolean provide() {
      return com.garsavel.merchantassistant.ui.mvvm.chart.viewModel.ChartDetailViewModel_HiltModules.KeyModule.provide();
   }

   @Override
   public Boolean get() {
      return provide();
   }

   /**
    * INSTANCE is built only when create first touches this holder, and JVM class initialization
    * guarantees that happens just once.
    */
   public static final class InstanceHolder {
      static final ChartDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChartDetailViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
