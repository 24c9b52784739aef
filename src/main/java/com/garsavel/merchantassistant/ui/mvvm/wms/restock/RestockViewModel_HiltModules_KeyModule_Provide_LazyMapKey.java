/*
 * Holds RestockViewModel's fully qualified class name as a string key, plus a static field of that
 * type.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock;

public final class RestockViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockViewModel";

    static RestockViewModel keepFieldType;
}
