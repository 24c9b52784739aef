/*
 * One-argument Kotlin function called with a selected ItemCls or SupInfo. It forwards the
 * selection, with the captured RptQuery, TextView and ImageView, to ChartSearchHelper. Mode 0
 * expects an ItemCls and calls onSingleItemClsSelected; any other mode expects a SupInfo and calls
 * onSupplierSelected.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.net.response.RptQuery;

import kotlin.jvm.functions.Function1;

public final class ChartSearchHelperSelector implements Function1 {
    public final int mode;
    public final RptQuery query;
    public final TextView textView;
    public final ImageView tvItemClsLevelValue;
    public final ChartSearchHelper helper;

    public ChartSearchHelperSelector(RptQuery query, TextView textView, ImageView tvItemClsLevelValue, ChartSearchHelper helper, int mode) {
        this.mode = mode;
        this.query = query;
        this.textView = textView;
        this.tvItemClsLevelValue = tvItemClsLevelValue;
        this.helper = helper;
    }

    @Override
    public final Object invoke(Object p) {
        // If the bean type does not match the mode, the cast throws ClassCastException before the
        // helper runs.
        switch (mode) {
            case 0:
                {
                    ChartSearchHelper helper = this.helper;
                    ItemCls p1 = (ItemCls) p;
                    return ChartSearchHelper.onSingleItemClsSelected(query, textView, tvItemClsLevelValue, helper, p1);
                }
            default:
                {
                    ChartSearchHelper helper = this.helper;
                    SupInfo p1 = (SupInfo) p;
                    return ChartSearchHelper.onSupplierSelected(query, textView, tvItemClsLevelValue, helper, p1);
                }
        }
    }
}
