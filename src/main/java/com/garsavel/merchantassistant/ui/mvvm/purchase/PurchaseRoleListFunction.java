/*
 * Serves PurchaseRoleListActivity as a Kotlin Function1, routing a clicked ImageButton, the page's
 * role list or a remove-role result to the matching static handler chosen by the type fixed at
 * construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.purchase;

import android.widget.ImageButton;

import java.util.List;

public final class PurchaseRoleListFunction implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final PurchaseRoleListActivity activity;

    public PurchaseRoleListFunction(PurchaseRoleListActivity purchaseRoleListActivity, int i) {
        this.type = i;
        this.activity = purchaseRoleListActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 and 1 are matched; 2 and any other value treat the argument as the Boolean remove
        // result.
        switch (this.type) {
            case 0:
                return PurchaseRoleListActivity.initListener$lambda$9(this.activity, (ImageButton) obj);
            case 1:
                return PurchaseRoleListActivity.pageDataObserver$lambda$3(this.activity, (List) obj);
            default:
                return PurchaseRoleListActivity.removeRoleObserver$lambda$1(this.activity, (Boolean) obj);
        }
    }
}
