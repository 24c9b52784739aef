/*
 * lazyClassKeyName stores the view model's fully qualified class name as a string key.
 * keepFieldType is declared with the view model type and is never assigned, so it remains null.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail;

public final class TransferRequestDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static TransferRequestDetailViewModel keepFieldType;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.transferRequest.detail.TransferRequestDetailViewModel";
}
