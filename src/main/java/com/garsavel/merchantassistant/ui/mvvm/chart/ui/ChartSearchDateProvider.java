/*
 * Wraps a date-search row's binding, ChartSearchActivity and a list of dates into a one-argument
 * Kotlin function that is called with a TextView. The mode selects which preset-range handler on
 * ChartSearchActivity runs: 0 onTodayClicked, 1 onCurWeekClicked, 2 onCurMonthClicked, and any
 * other value onThirtyDaysClicked. Each handler receives this instance's binding, activity and
 * dates list along with the TextView.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import android.widget.TextView;

import com.garsavel.merchantassistant.databinding.LayoutChartSearchDateBinding;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChartSearchDateProvider implements Function1 {
    public final int mode;
    public final LayoutChartSearchDateBinding binding;
    public final ChartSearchActivity activity;
    public final List dates;

    public ChartSearchDateProvider(LayoutChartSearchDateBinding binding, ChartSearchActivity activity, List dates, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.activity = activity;
        this.dates = dates;
    }

    @Override
    public final Object invoke(Object p) {
        switch (mode) {
            case 0:
                {
                    List dates = this.dates;
                    TextView p1 = (TextView) p;
                    return ChartSearchActivity.onTodayClicked(binding, activity, dates, p1);
                }
            case 1:
                {
                    List dates = this.dates;
                    TextView p1 = (TextView) p;
                    return ChartSearchActivity.onCurWeekClicked(binding, activity, dates, p1);
                }
            case 2:
                {
                    List dates = this.dates;
                    TextView p1 = (TextView) p;
                    return ChartSearchActivity.onCurMonthClicked(binding, activity, dates, p1);
                }
            // Any value other than 0, 1 and 2 lands here, so a wrong mode quietly selects the
            // thirty-day handler instead of failing.
            default:
                {
                    List dates = this.dates;
                    TextView p1 = (TextView) p;
                    return ChartSearchActivity.onThirtyDaysClicked(binding, activity, dates, p1);
                }
        }
    }
}
