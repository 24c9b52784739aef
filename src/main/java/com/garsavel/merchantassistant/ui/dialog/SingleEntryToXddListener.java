/*
 * Lets a SingleEntryToXddDialog handle both list item clicks and scan results through one object.
 * onItemClick passes the adapter, view and position on unchanged, and result passes the scanned
 * string to the dialog's scan handler. There is no type field, so both paths always go to the same
 * dialog.
 */
package com.garsavel.merchantassistant.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.util.ScanUtils;

public final class SingleEntryToXddListener implements BaseQuickAdapter.OnItemClickListener, ScanUtils.OnScanResultListener {
    public final SingleEntryToXddDialog dialog;

    public SingleEntryToXddListener(SingleEntryToXddDialog singleEntryToXddDialog) {
        this.dialog = singleEntryToXddDialog;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        SingleEntryToXddDialog.onItemClick(this.dialog, adapter, view, i);
    }

    @Override
    public void result(String str) {
        SingleEntryToXddDialog.onScanResult(this.dialog, str);
    }
}
