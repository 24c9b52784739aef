/*
 * Lets one listener class serve several views of WmsContainerCodePrintActivity. The id given at
 * construction picks which static handler on the activity receives the click together with the
 * clicked view.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.containerCodePrint;

import android.view.View;

// Dispatches view clicks to the activity's handlers, selected by id.
public final class ActivityClickListener implements View.OnClickListener {
    public final int id;
    public final WmsContainerCodePrintActivity obj;

    public ActivityClickListener(WmsContainerCodePrintActivity wmsContainerCodePrintActivity, int i) {
        this.id = i;
        this.obj = wmsContainerCodePrintActivity;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0, 1 and 2 go to the back, empty-view and template-set handlers. Any other id, for
        // example 3, goes to onPrintClick.
        switch (this.id) {
            case 0:
                WmsContainerCodePrintActivity.onBackClick(this.obj, view);
                return;
            case 1:
                WmsContainerCodePrintActivity.onEmptyViewClick(this.obj, view);
                return;
            case 2:
                WmsContainerCodePrintActivity.onTemplateSetClick(this.obj, view);
                return;
            default:
                WmsContainerCodePrintActivity.onPrintClick(this.obj, view);
                return;
        }
    }
}
