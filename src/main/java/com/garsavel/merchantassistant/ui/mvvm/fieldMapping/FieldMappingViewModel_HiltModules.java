/*
 * Groups the two modules used to inject FieldMappingViewModel. KeyModule.provide returns the
 * constant true, and the generated ProvideFactory passes that value on. Both classes have private
 * constructors, so only their static or abstract members are used.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping;

import androidx.lifecycle.ViewModel;

public final class FieldMappingViewModel_HiltModules {
   private FieldMappingViewModel_HiltModules() {
   }

   public abstract static class BindsModule {
      private BindsModule() {
      }

      /**
       * Declares FieldMappingViewModel under the ViewModel type.
       */
      public abstract ViewModel binds(FieldMappingViewModel viewModel);
   }

   public static final class KeyModule {
      private KeyModule() {
      }

      public static boolean provide() {
         return true;
      }
   }
}
