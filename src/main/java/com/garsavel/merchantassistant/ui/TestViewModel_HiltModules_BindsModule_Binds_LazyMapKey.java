/*
 * Records TestViewModel's fully qualified class name as a string key; the field below keeps the
 * type referenced.
 */
package com.garsavel.merchantassistant.ui;

public final class TestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.TestViewModel";
    static TestViewModel keepFieldType;
}
