/*
 * Packs an int value, a change handler and a changed int into a two-argument function that renders
 * an item row for one of six screens. id 0 renders the shelves inventory search row, 1 the shelf
 * inventory query row, 2 shelf select, 3 inventory batch, 4 business order selection, and any
 * other id the OCR search row. Every branch receives the same three captured values followed by
 * the Composer and the unboxed Integer. There are two constructors: one fixes id at 1, and the
 * other takes id explicitly.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.search;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.search.OCRSearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Groups composable item lambdas from several screens; id picks the body that runs.
public final class ShelvesSearchScreenFunction implements Function2 {
    public final int id;
    /**
     * Passed as the first argument to whichever content function id selects.
     */
    public final int value;
    public final Function1 onChange;
    public final int changed;

    /**
     * Takes value, changed and handler in a different order from the other constructor, and always
     * yields id 1; for example, new ShelvesSearchScreenFunction(2, 0, handler) renders
     * queryItemContent with value 2.
     */
    public ShelvesSearchScreenFunction(int value, int changed, Function1 onChange) {
        this.id = 1;
        this.value = value;
        this.onChange = onChange;
        this.changed = changed;
    }

    /**
     * Calling this constructor with id 1 produces the same behavior as the three-argument one.
     */
    public ShelvesSearchScreenFunction(Function1 onChange, int value, int changed, int id) {
        this.id = id;
        this.onChange = onChange;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A negative id or an id above 4 renders the OCR search row.
        switch (this.id) {
            case 0:
                // A null obj2 throws NullPointerException on unboxing, and a non-Composer obj
                // throws ClassCastException.
                return ShelvesInventorySearchScreenKt.searchItemContent(this.value, this.onChange, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ShelfInventoryQueryScreenKt.queryItemContent(this.value, this.onChange, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ShelfSelectScreenKt.shelfItemContent(this.value, this.onChange, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ShelvesInventoryBatchScreenKt.batchItemContent(this.value, this.onChange, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return BOrderSelectedScreenKt.orderItemContent(this.value, this.onChange, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return OCRSearchScreenKt.searchItemContent(this.value, this.onChange, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
