/*
 * Lets one two-argument Kotlin function type stand in for seven different activity callbacks. The
 * constructor fixes the activity and a kind, and invoke casts both arguments to the types that
 * kind's branch needs, then returns the callee's result unchanged. Kinds 0 to 5 each pick a named
 * branch. Any other value, negatives included, goes to the wholesale return handler.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.BaseActivity;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ActivityPairFunction implements Function2 {
    // Selects the target activity type and handler
    public final int kind;
    /**
     * Held as the shared base type and downcast in each branch, so it must be the concrete
     * activity that kind implies or the cast throws ClassCastException.
     */
    public final BaseActivity activity;

    public ActivityPairFunction(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.activity = baseActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kinds 0 to 3 and the default all take a List and a Boolean.
                return DeliveryOutDetailActivity.onCreateDetailLoaded((DeliveryOutDetailActivity) this.activity, (List) obj, (Boolean) obj2);
            case 1:
                return DeliveryReturnDetailActivity.onOriginalDetailLoaded((DeliveryReturnDetailActivity) this.activity, (List) obj, (Boolean) obj2);
            case 2:
                return ProcurementStorageDetailActivity.onOriginalDetailConfirm((ProcurementStorageDetailActivity) this.activity, (List) obj, (Boolean) obj2);
            case 3:
                return PurchaseReturnDetailActivity.onPurchaseDetailLoaded((PurchaseReturnDetailActivity) this.activity, (List) obj, (Boolean) obj2);
            case 4:
                // Kind 4 instead takes two Strings.
                return SearchItemForShoppingCartActivity.sumListQty((SearchItemForShoppingCartActivity) this.activity, (String) obj, (String) obj2);
            case 5:
                // Kind 5 takes a Compose Composer and an Integer, so this instance can serve as
                // composable content.
                return WarehouseAllocationMethodActivity.renderContent((WarehouseAllocationMethodActivity) this.activity, (androidx.compose.runtime.Composer) obj, (Integer) obj2);
            default:
                return WholeSaleReturnDetailActivity.onOriginalDetailLoaded((WholeSaleReturnDetailActivity) this.activity, (List) obj, (Boolean) obj2);
        }
    }
}
