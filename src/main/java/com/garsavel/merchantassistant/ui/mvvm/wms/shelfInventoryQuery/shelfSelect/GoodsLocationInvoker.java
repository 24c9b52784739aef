/*
 * Captures a Function1 and a GoodsLocation in a Function0 so each row can carry its own selection
 * callback; invoke forwards both stored values to a location-selected handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect;

import com.garsavel.merchantassistant.net.response.GoodsLocation;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GoodsLocationInvoker implements Function0 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final Function1 repositoryHolder;
    public final GoodsLocation location;

    public GoodsLocationInvoker(Function1 repositoryHolder, GoodsLocation location, int variant) {
        this.variant = variant;
        this.repositoryHolder = repositoryHolder;
        this.location = location;
    }

    @Override
    public final Object invoke() {
        // Only 0 reaches the shelf-select screen's handler; every other value, not just 1, goes to
        // the cargo-location list's handler.
        switch (variant) {
            case 0:
                return ShelfSelectScreenKt.invokeLocationSelected(repositoryHolder, location);
            default:
                return CargoLocationListScreenKt.invokeLocationSelected(repositoryHolder, location);
        }
    }
}
