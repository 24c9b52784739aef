/*
 * Bundles seven PrinterEditActivity callbacks behind Function1: a column-data update, five
 * TextView click handlers and a save step that takes a String. The case index fixed at
 * construction picks which one runs.
 */
package com.garsavel.merchantassistant.ui.mvvm.receiptTemplate;

import android.widget.TextView;

import com.garsavel.merchantassistant.ui.mvvm.entity.ReceiptColumnData;

import kotlin.jvm.functions.Function1;

public final class PrinterEditFunction implements Function1 {
    public final int caseIndex;
    public final PrinterEditActivity activity;

    public PrinterEditFunction(PrinterEditActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input) {
        // Indexes 1 to 5 all cast to TextView, so swapping two of them still runs but fires the
        // wrong action. Any index outside 0 to 5 reaches the save handler and requires a String
        // input.
        switch (caseIndex) {
            case 0:
                return PrinterEditActivity.updateColumnData(activity, (ReceiptColumnData) input);
            case 1:
                return PrinterEditActivity.showAreaPicker(activity, (TextView) input);
            case 2:
                return PrinterEditActivity.pickLabelHeight(activity, (TextView) input);
            case 3:
                return PrinterEditActivity.onQuitClick(activity, (TextView) input);
            case 4:
                return PrinterEditActivity.onSaveClick(activity, (TextView) input);
            case 5:
                return PrinterEditActivity.openPreview(activity, (TextView) input);
            default:
                return PrinterEditActivity$save$1.saveTemplateBean(activity, (String) input);
        }
    }
}
