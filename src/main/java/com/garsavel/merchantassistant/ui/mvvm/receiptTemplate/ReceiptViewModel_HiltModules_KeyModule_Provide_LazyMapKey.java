/*
 * Holds the same ReceiptViewModel class-name string as its BindsModule counterpart, in a separate
 * mutable static field.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

public final class ReceiptViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptViewModel";

    static ReceiptViewModel keepFieldType;
}
