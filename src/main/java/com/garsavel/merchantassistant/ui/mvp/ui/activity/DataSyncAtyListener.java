/*
 * Connects DataSyncAty to two callback sources, a reactive Consumer and the DataSyncService
 * progress listener. The construction code only shapes Consumer.accept, which splits count updates
 * from interval ticks. onProgress ignores the code and always forwards its message, list and
 * number unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.service.DataSyncService;

import java.util.List;

public final class DataSyncAtyListener implements io.reactivex.functions.Consumer, DataSyncService.DataSyncListener {
    // Selects which activity handler this instance forwards to.
    public final int type;
    public final DataSyncAty activity;

    public DataSyncAtyListener(DataSyncAty dataSyncAty, int i) {
        this.type = i;
        this.activity = dataSyncAty;
    }

    @Override
    public void accept(Object o) {
        // Code 0 expects an Integer count, and every other code expects a Long tick. Pairing a
        // code with the wrong stream throws ClassCastException when the first value arrives.
        switch (this.type) {
            case 0:
                DataSyncAty.handleCountUpdate(this.activity, (Integer) o);
                return;
            default:
                DataSyncAty.handleIntervalTick(this.activity, (Long) o);
                return;
        }
    }

    @Override // com.garsavel.merchantassistant.service.DataSyncService.DataSyncListener
    public void onProgress(String str, List list, int i) {
        DataSyncAty.handleSyncProgress(this.activity, str, list, i);
    }
}
