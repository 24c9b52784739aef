/*
 * Holds the same key string as the binds-module key class, here paired with KeyModule's provide.
 */
package com.garsavel.merchantassistant.ui;

public final class TestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.TestViewModel";
    static TestViewModel keepFieldType;
}
