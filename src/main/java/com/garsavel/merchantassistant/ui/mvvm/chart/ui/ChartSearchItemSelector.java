/*
 * One-argument Kotlin function on ChartSearchActivity's search screen. It takes a selected bean
 * and forwards it, with the captured RptQuery, TextView and ImageView, to a static activity
 * handler. Mode 0 expects a SupInfo for onSupplierSelected; any other value expects an ItemCls for
 * onItemClsSelected. This is the reverse of ChartSearchHelperSelector's mode order.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.db.bean.ItemCls;
import com.garsavel.merchantassistant.db.bean.SupInfo;
import com.garsavel.merchantassistant.net.response.RptQuery;

import kotlin.jvm.functions.Function1;

public final class ChartSearchItemSelector implements Function1 {
    public final int mode;
    public final RptQuery query;
    public final TextView textView;
    public final ImageView tvItemClsLevelValue;
    public final ChartSearchActivity activity;

    public ChartSearchItemSelector(RptQuery query, TextView textView, ImageView tvItemClsLevelValue, ChartSearchActivity activity, int mode) {
        this.mode = mode;
        this.query = query;
        this.textView = textView;
        this.tvItemClsLevelValue = tvItemClsLevelValue;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        // The cast depends on mode, so building the object with the wrong mode for the bean it
        // will receive fails with ClassCastException when it is invoked.
        switch (mode) {
            case 0:
                {
                    ChartSearchActivity activity = this.activity;
                    SupInfo p1 = (SupInfo) p;
                    return ChartSearchActivity.onSupplierSelected(query, textView, tvItemClsLevelValue, activity, p1);
                }
            default:
                {
                    ChartSearchActivity activity = this.activity;
                    ItemCls p1 = (ItemCls) p;
                    return ChartSearchActivity.onItemClsSelected(query, textView, tvItemClsLevelValue, activity, p1);
                }
        }
    }
}
