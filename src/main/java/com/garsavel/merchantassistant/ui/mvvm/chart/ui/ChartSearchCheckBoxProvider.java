/*
 * Bundles a check-box search row's binding, its RptQuery and ChartSearchActivity into a
 * one-argument Kotlin function, then routes the argument to a ChartSearchActivity handler chosen
 * by mode. Modes 0 and 2 take a ConstraintLayout for the single-check and multi-check taps. Modes
 * 1 and 3 take an ImageView for the matching clear action. Mode 4, or any other value, takes a
 * List for the loaded classification levels. Every handler receives the same three captured
 * objects, only in a different argument order.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.databinding.LayoutChartSearchCheckBinding;
import com.garsavel.merchantassistant.net.response.RptQuery;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChartSearchCheckBoxProvider implements Function1 {
    public final int mode;
    public final LayoutChartSearchCheckBinding binding;
    public final RptQuery query;
    public final ChartSearchActivity activity;

    public ChartSearchCheckBoxProvider(LayoutChartSearchCheckBinding binding, RptQuery query, ChartSearchActivity activity, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.query = query;
        this.activity = activity;
    }

    /**
     * Sets the same fields as the first constructor, with the arguments in a different order; both
     * let the caller pick the mode.
     */
    public ChartSearchCheckBoxProvider(RptQuery query, ChartSearchActivity activity, LayoutChartSearchCheckBinding binding, int mode) {
        this.mode = mode;
        this.query = query;
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * Fixes mode at 4, so this instance always takes the default branch, which expects a List of
     * loaded levels.
     */
    public ChartSearchCheckBoxProvider(ChartSearchActivity activity, RptQuery query, LayoutChartSearchCheckBinding binding) {
        this.mode = 4;
        this.activity = activity;
        this.query = query;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object p) {
        switch (mode) {
            case 0:
                {
                    LayoutChartSearchCheckBinding binding = this.binding;
                    ConstraintLayout p1 = (ConstraintLayout) p;
                    return ChartSearchActivity.onSingleCheckClicked(query, activity, binding, p1);
                }
            case 1:
                {
                    ChartSearchActivity activity = this.activity;
                    ImageView p1 = (ImageView) p;
                    return ChartSearchActivity.onClearCondition(binding, query, activity, p1);
                }
            case 2:
                {
                    LayoutChartSearchCheckBinding binding = this.binding;
                    ConstraintLayout p1 = (ConstraintLayout) p;
                    return ChartSearchActivity.onMultiCheckClicked(query, activity, binding, p1);
                }
            case 3:
                {
                    ChartSearchActivity activity = this.activity;
                    ImageView p1 = (ImageView) p;
                    return ChartSearchActivity.onClearCheckCondition(binding, query, activity, p1);
                }
            // Reached for mode 4 and for any value outside 0 to 3; the argument must be a List, or
            // the cast throws.
            default:
                {
                    LayoutChartSearchCheckBinding binding = this.binding;
                    List p1 = (List) p;
                    return ChartSearchActivity.onClassifyLevelsLoaded(activity, query, binding, p1);
                }
        }
    }
}
