/*
 * Pairs a static field typed as ShelfSeqAdjustViewModel with that class's fully qualified name
 * stored as a string key.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager;

public final class ShelfSeqAdjustViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static ShelfSeqAdjustViewModel keepFieldType;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager.ShelfSeqAdjustViewModel";
}
