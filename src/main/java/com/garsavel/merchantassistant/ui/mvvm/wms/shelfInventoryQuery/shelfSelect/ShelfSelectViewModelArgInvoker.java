/*
 * Turns a ShelfSelectViewModel into one-argument callbacks. Variants 0 and 1 pass a String to the
 * keyword-change or shelf-scanned screen handler, and any other variant passes a List to the view
 * model's locations-loaded handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ShelfSelectViewModelArgInvoker implements Function1 {
    // Selects which lambda body this instance runs.
    public final int variant;
    public final ShelfSelectViewModel model;

    public ShelfSelectViewModelArgInvoker(ShelfSelectViewModel model, int variant) {
        this.variant = variant;
        this.model = model;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (variant) {
            case 0:
                return ShelfSelectScreenKt.onKeywordChange(model, (String) arg);
            case 1:
                return ShelfSelectScreenKt.onShelfScanned(model, (String) arg);
            default:
                // The cast is to a raw List, so the element type is not checked here.
                return ShelfSelectViewModel.onLocationsLoaded(model, (List) arg);
        }
    }
}
