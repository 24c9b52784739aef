/*
 * Adapts DateDialog's two-string callback so that a picked date range is handed, together with two
 * Compose MutableState holders, to a screen handler. id 0 routes to the shelves inventory search
 * handler, and any other id routes to the OCR search activity's handler. The two holders are kept
 * by reference and passed unchanged on each call.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.search;

import androidx.compose.runtime.MutableState;

import com.garsavel.merchantassistant.ui.dialog.DateDialog;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.search.OCRSearchAty;

// Groups date range callbacks; id picks the body that runs.
public final class DateRangeCallback implements DateDialog.CallBack {
    public final int id;
    public final MutableState startDateState;
    public final MutableState endDateState;

    public DateRangeCallback(MutableState startDateState, MutableState endDateState, int id) {
        this.id = id;
        this.startDateState = startDateState;
        this.endDateState = endDateState;
    }

    /**
     * The dialog's two strings are passed on unchanged, in the order the dialog supplies them,
     * after the two states.
     */
    @Override
    public final void back(String str, String str2) {
        switch (this.id) {
            case 0:
                ShelvesInventorySearchScreenKt.onDateRangeSelected(this.startDateState, this.endDateState, str, str2);
                return;
            default:
                OCRSearchAty.onDateRangeSelected(this.startDateState, this.endDateState, str, str2);
                return;
        }
    }
}
