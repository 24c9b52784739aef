/*
 * Reacts to focus changes on the IP or port field of a kitchen-print settings row. It passes the
 * EditText, its text watcher, the view and the focus flag to the adapter's static handler. With
 * kind 0 the IP handler runs; any other kind runs the port handler.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import com.garsavel.merchantassistant.ui.view.KmTextWatcher;

public final class CookPrintFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final KmTextWatcher watcher;
    public final EditText editText;

    /**
     * The EditText comes before the watcher here, even though the fields are declared in the
     * opposite order.
     */
    public CookPrintFocusListener(EditText editText, KmTextWatcher kmTextWatcher, int i) {
        this.kind = i;
        this.editText = editText;
        this.watcher = kmTextWatcher;
    }

    @Override
    public final void onFocusChange(View raw, boolean hasFocus) {
        // The watcher is narrowed to the IP or port watcher class that matches kind. A watcher of
        // the other kind throws ClassCastException.
        switch (kind) {
            case 0:
                CookPrintSettingActivity.CookPrintSettingAdapter.onIpFocusChange(editText, (CookPrintSettingActivity$CookPrintSettingAdapter$convert$ipWatcher$1) watcher, raw, hasFocus);
                break;
            default:
                CookPrintSettingActivity.CookPrintSettingAdapter.onPortFocusChange(editText, (CookPrintSettingActivity$CookPrintSettingAdapter$convert$portWatcher$1) watcher, raw, hasFocus);
                break;
        }
    }
}
