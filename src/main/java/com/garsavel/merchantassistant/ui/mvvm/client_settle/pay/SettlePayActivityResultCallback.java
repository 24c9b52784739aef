/*
 * Shares one ActivityResultCallback class among several screens. The action code chosen at
 * construction selects which static result handler runs, and the stored target is cast to that
 * handler's screen type. Codes 1 to 5 go, in order, to the fresh-weigh detail, fresh-weigh list,
 * storehouse goods, purchase add and supplier editor handlers. Codes outside 0 to 5 fall through
 * to the return-plan branch handler, and the three result arguments are passed on unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle.pay;

import android.content.Intent;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail.FreshWeighPurchaseDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list.FreshWeighPurchaseListFragment;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsListActivity;
import com.garsavel.merchantassistant.ui.mvvm.purchase.PurchaseAddActivity;
import com.garsavel.merchantassistant.ui.mvvm.purchase.SupEditorActivity;
import com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanDetailActivity;
import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class SettlePayActivityResultCallback implements ActivityResultCallback {
    public final int action;
    /**
     * Typed Object because its real class depends on the action; a target that does not match its
     * code throws ClassCastException when the result arrives.
     */
    public final Object target;

    public SettlePayActivityResultCallback(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        int i3 = this.action;
        Object obj = this.target;
        switch (i3) {
            case 0:
                ((SelectSettlePayActivity.Companion) null).onSettleTypeActivityResult((SelectSettlePayActivity.OnSettleTypeResult) obj, i, i2, intent);
                return;
            case 1:
                FreshWeighPurchaseDetailActivity.onAreaResult((FreshWeighPurchaseDetailActivity) obj, i, i2, intent);
                return;
            case 2:
                FreshWeighPurchaseListFragment.onDetailActivityResult((FreshWeighPurchaseListFragment) obj, i, i2, intent);
                return;
            case 3:
                StorehouseGoodsListActivity.onGoodsImportResult((StorehouseGoodsListActivity) obj, i, i2, intent);
                return;
            case 4:
                PurchaseAddActivity.onRoleSelected((PurchaseAddActivity) obj, i, i2, intent);
                return;
            case 5:
                SupEditorActivity.onAddPurchaseUserResult((SupEditorActivity) obj, i, i2, intent);
                return;
            // Catch-all branch, so for example action 6 or -1 both reach onBranchResult.
            default:
                PurchaseReturnPlanDetailActivity.onBranchResult((PurchaseReturnPlanDetailActivity) obj, i, i2, intent);
                return;
        }
    }
}
