/*
 * Holds the fully qualified ReceiptViewModel class name in a mutable static string field.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

public final class ReceiptViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptViewModel";

    static ReceiptViewModel keepFieldType;
}
