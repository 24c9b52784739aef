/*
 * Carries an RptQuery, a TextView, an ImageView and ChartSearchActivity into an activity-result
 * callback. When a result arrives, it hands the request code, result code and Intent to the static
 * handler that mode selects. Mode 0 calls onItemClsLevelResult, 1 calls onCashierResult, and any
 * other value calls onShopGuideResult. The codes and Intent are forwarded without any check, so a
 * cancelled or empty result reaches the handler unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.RptQuery;
import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class ChartSearchImageCallback implements ActivityResultCallback {
    public final int mode;
    public final RptQuery query;
    public final TextView textView;
    public final ImageView tvItemClsLevelValue;
    public final ChartSearchActivity activity;

    public ChartSearchImageCallback(RptQuery query, TextView textView, ImageView tvItemClsLevelValue, ChartSearchActivity activity, int mode) {
        this.mode = mode;
        this.query = query;
        this.textView = textView;
        this.tvItemClsLevelValue = tvItemClsLevelValue;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The locals in each case are plain copies of the fields, so the handler sees exactly the
        // captured objects.
        switch (mode) {
            case 0:
                {
                    ImageView tvItemClsLevelValue = this.tvItemClsLevelValue;
                    ChartSearchActivity activity = this.activity;
                    ChartSearchActivity.onItemClsLevelResult(query, textView, tvItemClsLevelValue, activity, requestCode, resultCode, data);
                }
                break;
            case 1:
                {
                    ImageView tvItemClsLevelValue = this.tvItemClsLevelValue;
                    ChartSearchActivity activity = this.activity;
                    ChartSearchActivity.onCashierResult(query, textView, tvItemClsLevelValue, activity, requestCode, resultCode, data);
                }
                break;
            // Mode 2, and any other unexpected value, goes to the shop-guide handler.
            default:
                {
                    ImageView tvItemClsLevelValue = this.tvItemClsLevelValue;
                    ChartSearchActivity activity = this.activity;
                    ChartSearchActivity.onShopGuideResult(query, textView, tvItemClsLevelValue, activity, requestCode, resultCode, data);
                }
                break;
        }
    }
}
