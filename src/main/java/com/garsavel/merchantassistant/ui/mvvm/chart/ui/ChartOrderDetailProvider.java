/*
 * One-argument Kotlin function for ChartOrderDetailActivity whose mode picks the job. Mode 0
 * handles a loaded OrderDetailResponse, and any other value handles a tap on the back ImageButton.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import android.widget.ImageButton;

import com.garsavel.merchantassistant.net.response.OrderDetailResponse;

import kotlin.jvm.functions.Function1;

public final class ChartOrderDetailProvider implements Function1 {
    public final int mode;
    public final ChartOrderDetailActivity activity;

    public ChartOrderDetailProvider(ChartOrderDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        // The argument is cast to the type that the chosen mode expects, so a mismatched payload
        // throws ClassCastException.
        switch (mode) {
            case 0:
                return ChartOrderDetailActivity.onOrderDetailLoaded(activity, (OrderDetailResponse) p);
            default:
                return ChartOrderDetailActivity.onBackClick(activity, (ImageButton) p);
        }
    }
}
