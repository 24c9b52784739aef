/*
 * Adapts PurchaseRolePermissionActivity to a Kotlin Function1 so its observers, click listeners
 * and tree list callbacks can be passed around as functions. The type given at construction picks
 * one of eight static handlers and the cast applied to the single argument; results are returned
 * unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.purchase;

import android.widget.ImageButton;
import android.widget.TextView;

import java.util.List;

public final class PurchaseRolePermissionFunction implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final PurchaseRolePermissionActivity activity;

    public PurchaseRolePermissionFunction(PurchaseRolePermissionActivity purchaseRolePermissionActivity, int i) {
        this.type = i;
        this.activity = purchaseRolePermissionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Argument types by case: 0 and 1 a List, 2 an Integer, 3 a Boolean, 4 a TextView, 5 an
        // ImageButton, and 6 or anything else a PurchaseRoleExpandableTreeItem. A wrong pairing
        // throws ClassCastException here.
        switch (this.type) {
            case 0:
                return PurchaseRolePermissionActivity.permissionMenuObserver$lambda$6(this.activity, (List) obj);
            case 1:
                return PurchaseRolePermissionActivity.permissionRuleObserver$lambda$11(this.activity, (List) obj);
            case 2:
                return PurchaseRolePermissionActivity.initListener$lambda$4$lambda$3(this.activity, (Integer) obj);
            case 3:
                return PurchaseRolePermissionActivity.saveObserver$lambda$2(this.activity, (Boolean) obj);
            case 4:
                return PurchaseRolePermissionActivity.initListener$lambda$1(this.activity, (TextView) obj);
            case 5:
                return PurchaseRolePermissionActivity.initListener$lambda$0(this.activity, (ImageButton) obj);
            case 6:
                // Case 6 and the default both take a tree item but reach different handlers, so
                // only type 6 selects initTreeList$lambda$16.
                return PurchaseRolePermissionActivity.initTreeList$lambda$16(this.activity, (PurchaseRoleExpandableTreeItem) obj);
            default:
                return PurchaseRolePermissionActivity.initTreeList$lambda$17(this.activity, (PurchaseRoleExpandableTreeItem) obj);
        }
    }
}
