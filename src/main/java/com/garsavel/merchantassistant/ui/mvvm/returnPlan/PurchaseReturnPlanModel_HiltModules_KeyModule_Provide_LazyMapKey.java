/*
 * Same string key as the binds variant: PurchaseReturnPlanModel's fully qualified name, alongside
 * a field typed by that class.
 */
package com.garsavel.merchantassistant.ui.mvvm.returnPlan;

public final class PurchaseReturnPlanModel_HiltModules_KeyModule_Provide_LazyMapKey {
    static PurchaseReturnPlanModel keepFieldType;
    public static String lazyClassKeyName = "com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanModel";
}
