/*
 * Pairs the ShelvesOutListViewModel class name, as a string key, with a static field of that type.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

public final class ShelvesOutListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static ShelvesOutListViewModel keepFieldType;

    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.ShelvesOutListViewModel";
}
