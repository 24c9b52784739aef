/*
 * Turns view clicks into calls to one of four static DataSyncAty handlers, picked by the code
 * fixed at construction. The clicked view is passed on as is.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class DataSyncClickListener implements View.OnClickListener {
    // Selects which activity handler this instance forwards to.
    public final int type;
    public final DataSyncAty activity;

    public DataSyncClickListener(DataSyncAty dataSyncAty, int i) {
        this.type = i;
        this.activity = dataSyncAty;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 2 are matched directly, and any other value, such as 3 or 7, goes to
        // onFourthViewClick.
        switch (this.type) {
            case 0:
                DataSyncAty.onFirstViewClick(this.activity, view);
                return;
            case 1:
                DataSyncAty.onSecondViewClick(this.activity, view);
                return;
            case 2:
                DataSyncAty.onThirdViewClick(this.activity, view);
                return;
            default:
                DataSyncAty.onFourthViewClick(this.activity, view);
                return;
        }
    }
}
