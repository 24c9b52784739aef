/*
 * Exposes the KeyModule flag through the Provider interface. create returns one shared instance
 * from a holder class. provide returns whatever KeyModule.provide returns, and get boxes that
 * value as a Boolean.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping;

public final class FieldMappingViewModel_HiltModules_KeyModule_ProvideFactory implements javax.inject.Provider {
   public static FieldMappingViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return FieldMappingViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
   }

   public static boolean provide() {
      boolean result;
      // Both branches return the same value the check produced, so a change in KeyModule.provide
      // reaches get unchanged.
      if (!FieldMappingViewModel_HiltModules.KeyModule.provide()) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   @Override
   public Boolean get() {
      return provide();
   }

   public static final class InstanceHolder {
      static final FieldMappingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FieldMappingViewModel_HiltModules_KeyModule_ProvideFactory();

      private InstanceHolder() {
      }
   }
}
