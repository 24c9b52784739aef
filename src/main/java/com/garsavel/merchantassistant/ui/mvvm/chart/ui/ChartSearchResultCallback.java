/*
 * Activity-result callback for ChartSearchActivity that keeps a TextView, an RptQuery and the
 * activity. It passes them, with the request code, result code and Intent, to the handler picked
 * by mode: 0 onCustomersResult, 1 onBranchesResult, 2 onOrderManResult, 3 onBranchResult, and any
 * other value onCustomerResult. The codes and Intent are forwarded without checks, so cancelled
 * results and a null Intent reach the handler unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import android.content.Intent;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.RptQuery;
import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class ChartSearchResultCallback implements ActivityResultCallback {
    public final int mode;
    public final TextView textView;
    public final RptQuery query;
    public final ChartSearchActivity activity;

    /**
     * Lets the caller choose any mode; in this argument order the query comes first.
     */
    public ChartSearchResultCallback(RptQuery query, TextView textView, ChartSearchActivity activity, int mode) {
        this.mode = mode;
        this.query = query;
        this.textView = textView;
        this.activity = activity;
    }

    /**
     * Fixes mode at 0, so this instance always reaches onCustomersResult.
     */
    public ChartSearchResultCallback(TextView textView, RptQuery query, ChartSearchActivity activity) {
        this.mode = 0;
        this.textView = textView;
        this.query = query;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (mode) {
            case 0:
                {
                    RptQuery query = this.query;
                    ChartSearchActivity activity = this.activity;
                    ChartSearchActivity.onCustomersResult(textView, query, activity, requestCode, resultCode, data);
                }
                break;
            case 1:
                {
                    TextView textView = this.textView;
                    ChartSearchActivity activity = this.activity;
                    ChartSearchActivity.onBranchesResult(textView, query, activity, requestCode, resultCode, data);
                }
                break;
            case 2:
                {
                    TextView textView = this.textView;
                    ChartSearchActivity activity = this.activity;
                    ChartSearchActivity.onOrderManResult(textView, query, activity, requestCode, resultCode, data);
                }
                break;
            case 3:
                {
                    TextView textView = this.textView;
                    ChartSearchActivity activity = this.activity;
                    ChartSearchActivity.onBranchResult(textView, query, activity, requestCode, resultCode, data);
                }
                break;
            // Mode 4, and every value outside 0 to 3, falls here. Note that onCustomerResult is
            // singular, unlike mode 0's onCustomersResult.
            default:
                {
                    TextView textView = this.textView;
                    ChartSearchActivity activity = this.activity;
                    ChartSearchActivity.onCustomerResult(textView, query, activity, requestCode, resultCode, data);
                }
                break;
        }
    }
}
