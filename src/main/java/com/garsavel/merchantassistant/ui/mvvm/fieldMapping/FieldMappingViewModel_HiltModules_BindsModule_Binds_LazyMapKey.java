/*
 * Exposes the view model's fully qualified class name as a static string; renaming or moving that
 * class means updating this text.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping;

public final class FieldMappingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   static FieldMappingViewModel keepFieldType;
   public static String lazyClassKeyName;

   static {
      lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.fieldMapping.FieldMappingViewModel";
   }
}
