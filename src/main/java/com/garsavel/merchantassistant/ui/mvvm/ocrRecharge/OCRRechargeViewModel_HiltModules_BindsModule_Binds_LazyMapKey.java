/*
 * Ties the OCRRechargeViewModel type to its fully qualified name held as a string, which must
 * follow any rename or move.
 */
package com.garsavel.merchantassistant.ui.mvvm.ocrRecharge;

public final class OCRRechargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static OCRRechargeViewModel keepFieldType;

    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.OCRRechargeViewModel";
}
