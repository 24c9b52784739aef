/*
 * Packs one of four click or choice handlers from the purchase screens behind a single Kotlin
 * Function1, so it can be passed where a one-argument callback is expected. The constructor stores
 * up to three captured values and a case index. invoke casts those values and its own input to the
 * types the chosen handler takes, then returns whatever that handler returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.purchase;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.net.response.MiniUser;
import com.garsavel.merchantassistant.ui.mvvm.entity.PurchaseData;

import kotlin.jvm.functions.Function1;

public final class PurchaseDispatchFunction implements Function1 {
    /**
     * Selects the handler. 0, 1 and 2 each have their own branch, and every other value, negative
     * ones included, reaches the select-all handler.
     */
    public final int caseIndex;
    public final Object target;
    public final Object argument;
    public final Object extra;

    public PurchaseDispatchFunction(Object target, int caseIndex, Object argument, Object extra) {
        this.caseIndex = caseIndex;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object input) {
        // A captured value or input whose runtime type does not match the cast for the chosen
        // branch throws ClassCastException only when invoke runs, not at construction. A null
        // input passes the cast and reaches the handler as null.
        switch (caseIndex) {
            case 0:
                return SupEditorActivity.YouCaiUserAdapter.onDeleteItemClick(
                        (SupEditorActivity.YouCaiUserAdapter) target,
                        (PurchaseData.YouCaiUser) argument,
                        (BaseViewHolder) extra,
                        (ImageView) input
                );
            case 1:
                // In this branch the captured activity is cast twice, once as target and once as
                // argument.
                return PurchaseAddActivity.onMulUserChosen(
                        (PurchaseAddActivity) target,
                        (PurchaseAddActivity) argument,
                        (String) extra,
                        (MiniUser) input
                );
            case 2:
                // Here target holds the PermissionBean and argument holds the adapter, which is
                // the reverse of case 0, where target is the adapter.
                return PurchaseRolePermissionRightAdapter.onItemClick(
                        (PurchaseData.PermissionBean) target,
                        (PurchaseRolePermissionRightAdapter) argument,
                        (BaseViewHolder) extra,
                        (View) input
                );
            default:
                return PurchaseRolePermissionsLeftAdapter.onSelectAllClick(
                        (PurchaseRoleExpandableTreeItem) target,
                        (PurchaseRolePermissionsLeftAdapter) argument,
                        (BaseViewHolder) extra,
                        (ImageView) input
                );
        }
    }
}
