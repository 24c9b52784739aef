/*
 * lazyClassKeyName holds the fully qualified name of TransferRequestDetailViewModel as a string
 * key. keepFieldType is a typed static field that is never assigned here, so it stays null.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail;

public final class TransferRequestDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static TransferRequestDetailViewModel keepFieldType;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail.TransferRequestDetailViewModel";
}
