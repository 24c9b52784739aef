/*
 * Adapts one Kotlin three-argument function type to seven different decoration-box composables,
 * choosing among them by the integer fixed at construction. Code that receives an instance invokes
 * it with a content lambda, a Composer and an int. invoke casts those three values and forwards
 * them, together with the captured MutableState, to one screen-level function, returning whatever
 * that function returns. The same instance keeps calling the same target, because kind and state
 * are final.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.CostDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskOnLoadScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.search.ShelvesInventorySearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailScreenKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;

public final class PurchaseComposableRouter implements Function3 {
    /**
     * Selects the target: 0 through 5 map to the explicit cases, and every other value goes to the
     * shelves-out detail box.
     */
    public final int kind;
    /**
     * Passed first to every target, so all seven decoration boxes read the same state holder.
     */
    public final MutableState state;

    public PurchaseComposableRouter(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Each argument is cast before dispatch, so content must be a Function2, and a wrong runtime
     * type fails with ClassCastException before any target runs.
     */
    @Override
    public final Object invoke(Object content, Object composerValue, Object p2) {
        int kind = this.kind;
        Function2 content2 = (Function2) content;
        Composer composer = (Composer) composerValue;
        // Unboxing means p2 must be a non-null Integer; null throws NullPointerException here.
        int p2Value = (int) p2;
        switch (kind) {
            case 0: return PurchaseGoodsPropertySearchScreenKt.searchDecorationBox(state,content2,composer,p2Value);
            case 1: return CostDetailScreenKt.costDetailDecorationBox(state,content2,composer,p2Value);
            case 2: return TodayDeliveryTaskOnLoadScreenKt.deliveryTaskDecorationBox(state,content2,composer,p2Value);
            case 3: return ShelvesInventorySearchScreenKt.inventorySearchDecorationBox(state,content2,composer,p2Value);
            case 4: return ShelvesInventoryBatchScreenKt.inventoryBatchDecorationBox(state,content2,composer,p2Value);
            case 5: return BOrderSelectedScreenKt.orderSelectedDecorationBox(state,content2,composer,p2Value);
            // Any kind other than 0 through 5, including 6 or a negative value, lands here.
            default: return ShelvesOutDetailScreenKt.outDetailDecorationBox(state,content2,composer,p2Value);
        }
    }
}
