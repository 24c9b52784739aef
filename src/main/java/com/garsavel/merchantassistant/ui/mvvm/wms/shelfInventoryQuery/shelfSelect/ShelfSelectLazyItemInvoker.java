/*
 * Serves as the four-argument item content callback for lazy lists on three screens. It receives
 * the d_2 receiver, the row item, the Composer and the changed flags, casts them, and forwards
 * them with the stored Function1 to the row renderer that variant chooses. GoodsLocation rows on
 * the shelf-select and cargo-location screens and BOrderItem rows on the business-order screen all
 * go through this one type.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.net.response.GoodsLocation;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderItem;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ShelfSelectLazyItemInvoker implements Function4 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final Function1 repositoryHolder;

    public ShelfSelectLazyItemInvoker(Function1 repositoryHolder, int variant) {
        this.variant = variant;
        this.repositoryHolder = repositoryHolder;
    }

    @Override
    public final Object invoke(Object receiver, Object itemArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        // Cast before the switch because every branch passes the receiver on.
        androidx.compose.foundation.lazy.d_2 scope = (androidx.compose.foundation.lazy.d_2) receiver;
        switch (variant) {
            case 0:
                {
                    GoodsLocation item = (GoodsLocation) itemArg;
                    Composer composer = (Composer) composerArg;
                    // Unboxing throws NullPointerException if changedArg is null and
                    // ClassCastException if it is not an Integer.
                    int changed = (Integer) changedArg;
                    return ShelfSelectScreenKt.renderLocationListItem(repositoryHolder, scope, item, composer, changed);
                }
            case 1:
                {
                    BOrderItem item = (BOrderItem) itemArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return BOrderSelectedScreenKt.renderOrderListItem(repositoryHolder, scope, item, composer, changed);
                }
            // Any variant other than 0 or 1 is treated as a cargo-location row, so the item must
            // be a GoodsLocation or the cast fails.
            default:
                {
                    GoodsLocation item = (GoodsLocation) itemArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return CargoLocationListScreenKt.renderLocationListItem(repositoryHolder, scope, item, composer, changed);
                }
        }
    }
}
