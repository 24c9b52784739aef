/*
 * Same pairing as the binds key: the OCRBillDetailViewModel type beside its class name as a
 * string, which must be kept in step by hand.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail;

public final class OCRBillDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static OCRBillDetailViewModel keepFieldType;

    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRBillDetailViewModel";
}
