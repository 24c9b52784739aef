/*
 * Activity-result callback that serves two unrelated targets through loosely typed fields. Mode 0
 * forwards to ChartSearchHelper.onMultipleCustomerResult and mode 1 to onMultipleOrderManResult.
 * Other modes forward to KmPermissionUtils$requestNormalPermission$3.onNormalSettingsResult. The
 * KeyEvent.Callback and Object field types let one class hold either a TextView, RptQuery and
 * ChartSearchHelper or the objects the permission handler takes; each case casts them back.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.RptQuery;
import com.garsavel.merchantassistant.util.ActivityResultCallback;
import com.garsavel.merchantassistant.util.Callback;
import com.garsavel.merchantassistant.util.permission.KmPermission;
import com.garsavel.merchantassistant.util.permission.KmPermissionUtils$requestNormalPermission$3;

public final class ChartSearchPermissionCallback implements ActivityResultCallback {
    public final int mode;
    public final KeyEvent.Callback view;
    public final Object query;
    public final Object helper;

    /**
     * The caller must pass objects that match the chosen mode, because the casts are not checked
     * until a result arrives.
     */
    public ChartSearchPermissionCallback(KeyEvent.Callback view, Object query, Object helper, int mode) {
        this.mode = mode;
        this.view = view;
        this.query = query;
        this.helper = helper;
    }

    /**
     * Fixes mode at 1, so results always go to onMultipleOrderManResult.
     */
    public ChartSearchPermissionCallback(TextView textView, RptQuery query, ChartSearchHelper helper) {
        this.mode = 1;
        this.query = query;
        this.view = textView;
        this.helper = helper;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (mode) {
            case 0:
                {
                    KeyEvent.Callback p0 = this.view;
                    Object query = this.query;
                    Object helper = this.helper;
                    ChartSearchHelper.onMultipleCustomerResult((TextView) p0, (RptQuery) query, (ChartSearchHelper) helper, requestCode, resultCode, data);
                }
                break;
            case 1:
                {
                    RptQuery query = (RptQuery) this.query;
                    KeyEvent.Callback p0 = this.view;
                    Object helper = this.helper;
                    ChartSearchHelper.onMultipleOrderManResult((TextView) p0, query, (ChartSearchHelper) helper, requestCode, resultCode, data);
                }
                break;
            // Mode 2, and any other value, casts the fields to n.j_2, Callback and KmPermission; a
            // mismatch throws ClassCastException.
            default:
                {
                    KeyEvent.Callback p0 = this.view;
                    Object query = this.query;
                    Object helper = this.helper;
                    KmPermissionUtils$requestNormalPermission$3.onNormalSettingsResult((n.j_2) p0, (Callback) query, (KmPermission) helper, requestCode, resultCode, data);
                }
                break;
        }
    }
}
