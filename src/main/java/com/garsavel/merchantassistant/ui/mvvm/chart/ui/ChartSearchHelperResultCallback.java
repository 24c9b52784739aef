/*
 * Takes a finished activity result and passes it to a ChartSearchHelper handler chosen by mode,
 * together with the RptQuery, TextView and ImageView captured when the callback was built. Mode 0
 * goes to onSingleItemClsLevelResult, 1 to onSingleClerResult, 2 to onSingleClientResult, 3 to
 * onSingleCashierResult, and any other value to onSingleBranchTabletResult. The request code,
 * result code and Intent are passed on unchecked, so a cancelled result or a null Intent reaches
 * the handler as is. Nothing is returned to the caller.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.RptQuery;
import com.garsavel.merchantassistant.util.ActivityResultCallback;

public final class ChartSearchHelperResultCallback implements ActivityResultCallback {
    public final int mode;
    public final RptQuery query;
    public final TextView textView;
    public final ImageView tvItemClsLevelValue;
    public final ChartSearchHelper helper;

    public ChartSearchHelperResultCallback(RptQuery query, TextView textView, ImageView tvItemClsLevelValue, ChartSearchHelper helper, int mode) {
        this.mode = mode;
        this.query = query;
        this.textView = textView;
        this.tvItemClsLevelValue = tvItemClsLevelValue;
        this.helper = helper;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The locals inside each case only copy the fields; every handler gets the same four
        // captured objects in the same order.
        switch (mode) {
            case 0:
                {
                    ImageView tvItemClsLevelValue = this.tvItemClsLevelValue;
                    ChartSearchHelper helper = this.helper;
                    ChartSearchHelper.onSingleItemClsLevelResult(query, textView, tvItemClsLevelValue, helper, requestCode, resultCode, data);
                }
                break;
            case 1:
                {
                    ImageView tvItemClsLevelValue = this.tvItemClsLevelValue;
                    ChartSearchHelper helper = this.helper;
                    ChartSearchHelper.onSingleClerResult(query, textView, tvItemClsLevelValue, helper, requestCode, resultCode, data);
                }
                break;
            case 2:
                {
                    ImageView tvItemClsLevelValue = this.tvItemClsLevelValue;
                    ChartSearchHelper helper = this.helper;
                    ChartSearchHelper.onSingleClientResult(query, textView, tvItemClsLevelValue, helper, requestCode, resultCode, data);
                }
                break;
            case 3:
                {
                    ImageView tvItemClsLevelValue = this.tvItemClsLevelValue;
                    ChartSearchHelper helper = this.helper;
                    ChartSearchHelper.onSingleCashierResult(query, textView, tvItemClsLevelValue, helper, requestCode, resultCode, data);
                }
                break;
            // Mode 4, and every value outside 0 to 3, ends here.
            default:
                {
                    ImageView tvItemClsLevelValue = this.tvItemClsLevelValue;
                    ChartSearchHelper helper = this.helper;
                    ChartSearchHelper.onSingleBranchTabletResult(query, textView, tvItemClsLevelValue, helper, requestCode, resultCode, data);
                }
                break;
        }
    }
}
