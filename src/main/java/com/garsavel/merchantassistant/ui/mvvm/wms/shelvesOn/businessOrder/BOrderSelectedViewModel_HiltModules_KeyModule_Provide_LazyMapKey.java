/*
 * Carries the same qualified class-name key as the binds key, for the KeyModule binding;
 * keepFieldType is never assigned here.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder;

public final class BOrderSelectedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedViewModel";

   static BOrderSelectedViewModel keepFieldType;
}
