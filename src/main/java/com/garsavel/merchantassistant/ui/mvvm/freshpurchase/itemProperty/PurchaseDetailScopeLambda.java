/*
 * Binds the v value stored as scope, an i0_2 state and a follow-up Function0 into a no-argument
 * callback. The callback runs one of four hide-sheet actions: one on the purchase detail screen,
 * one on the inventory list and two on the shelves-out list. The kind chosen at construction
 * selects the target, and the three captured values pass through unchanged in the same order.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import androidx.compose.material.i0_2;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.ShelvesOutListScreenKt;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.v;

public final class PurchaseDetailScopeLambda implements Function0 {
    public final int kind;
    public final v scope;
    public final i0_2 state;
    public final Function0 callback;

    public PurchaseDetailScopeLambda(v scope, i0_2 state, Function0 callback, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
        this.callback = callback;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            // The locals only copy the final fields, so every branch sees the same state and
            // callback.
            case 0: i0_2 state = this.state; Function0 callback = this.callback;
                return PurchaseGoodsPropertyDetailScreenKt.hideSheetAction(scope,state,callback);
            case 1: i0_2 state1 = this.state; Function0 callback1 = this.callback;
                return ShelvesInventoryListScreenKt.inventoryListHideSheetAction(scope, state1, callback1);
            case 2: i0_2 state2 = this.state; Function0 callback2 = this.callback;
                return ShelvesOutListScreenKt.outListHideSheetAction(scope, state2, callback2);
            // Kinds 3 and above, and negative kinds, reach the second shelves-out action.
            default:i0_2 state3 = this.state; Function0 callback3 = this.callback;
                return ShelvesOutListScreenKt.outListHideOtherSheetAction(scope, state3, callback3);

        }
    }
}
