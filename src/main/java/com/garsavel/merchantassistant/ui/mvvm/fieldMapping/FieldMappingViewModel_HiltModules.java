package com.garsavel.merchantassistant.ui.mvvm.fieldMapping;

import androidx.lifecycle.i1_2;

/**
 * Never instantiated; the constructor is private.
 */
public final class FieldMappingViewModel_HiltModules {
   private FieldMappingViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      /**
       * Declares FieldMappingViewModel under the i1_2 type.
       */
      public abstract i1_2 binds(FieldMappingViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      /**
       * Always true.
       */
      public static boolean provide() {
         return true;
      }
   }
}
