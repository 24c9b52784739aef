/*
 * Holds the same literal class name as the Binds key class, so a rename or package move must
 * change both strings.
 */
package com.garsavel.merchantassistant.ui.mvvm.fieldMapping;

public final class FieldMappingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   static FieldMappingViewModel keepFieldType;
   public static String lazyClassKeyName;

   static {
      lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.fieldMapping.FieldMappingViewModel";
   }
}
