/*
 * Injection entry point for PurchaseReturnPlanActivity, reached by casting the activity's Hilt
 * component.
 */
package com.garsavel.merchantassistant.ui.mvvm.returnPlan;

public interface PurchaseReturnPlanActivity_GeneratedInjector {
    void injectPurchaseReturnPlanActivity(PurchaseReturnPlanActivity purchaseReturnPlanActivity);
}
