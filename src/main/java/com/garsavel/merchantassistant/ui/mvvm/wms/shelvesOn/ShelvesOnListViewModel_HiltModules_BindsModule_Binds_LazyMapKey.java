/*
 * Holds ShelvesOnListViewModel's qualified class name as a string key; keepFieldType is never
 * assigned here.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn;

public final class ShelvesOnListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
   public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListViewModel";

   static ShelvesOnListViewModel keepFieldType;
}
