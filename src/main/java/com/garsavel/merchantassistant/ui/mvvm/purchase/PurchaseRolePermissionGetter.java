/*
 * Offers two no-argument members of PurchaseRolePermissionActivity as Kotlin Function0 objects,
 * each bound to one activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.purchase;

public final class PurchaseRolePermissionGetter implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final PurchaseRolePermissionActivity activity;

    public PurchaseRolePermissionGetter(PurchaseRolePermissionActivity purchaseRolePermissionActivity, int i) {
        this.type = i;
        this.activity = purchaseRolePermissionActivity;
    }

    @Override
    public final Object invoke() {
        // Type 0 runs initData$lambda$5; every other value, not just 1, runs
        // initTreeList$lambda$8, and the result is returned unchanged.
        switch (this.type) {
            case 0:
                return PurchaseRolePermissionActivity.initData$lambda$5(this.activity);
            default:
                return PurchaseRolePermissionActivity.initTreeList$lambda$8(this.activity);
        }
    }
}
