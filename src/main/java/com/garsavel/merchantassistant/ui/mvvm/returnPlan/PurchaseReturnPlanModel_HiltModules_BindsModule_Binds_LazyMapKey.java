/*
 * Holds PurchaseReturnPlanModel's fully qualified name as a string key, with a field typed by the
 * class itself.
 */
package com.garsavel.merchantassistant.ui.mvvm.returnPlan;

public final class PurchaseReturnPlanModel_HiltModules_BindsModule_Binds_LazyMapKey {
    static PurchaseReturnPlanModel keepFieldType;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanModel";
}
