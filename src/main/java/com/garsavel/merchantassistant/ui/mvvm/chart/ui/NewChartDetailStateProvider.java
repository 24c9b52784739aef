/*
 * One-argument Kotlin function whose mode picks one of eleven static handlers on
 * NewChartDetailActivity. Modes 0, 7 and 8 receive a LinearLayout, an ImageView or a TextView.
 * Modes 1, 3 and 9 receive a List, and mode 2 an RptBase. Modes 4 and 5 receive a String for the
 * branch and days text, and mode 6 a ContentAdapterLoadMoreState. Any other value receives a
 * FirstColumnAdapterLoadMoreState. Each branch casts the argument, so a payload that does not
 * match the mode throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.RptBase;
import com.garsavel.merchantassistant.ui.mvvm.chart.model.ContentAdapterLoadMoreState;
import com.garsavel.merchantassistant.ui.mvvm.chart.model.FirstColumnAdapterLoadMoreState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NewChartDetailStateProvider implements Function1 {
    public final int mode;
    public final NewChartDetailActivity activity;

    public NewChartDetailStateProvider(NewChartDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        switch (mode) {
            case 0:
                return NewChartDetailActivity.onDaysClick(activity, (LinearLayout) p);
            case 1:
                return NewChartDetailActivity.onTitleListChanged(activity, (List) p);
            case 2:
                return NewChartDetailActivity.onBaseChanged(activity, (RptBase) p);
            case 3:
                return NewChartDetailActivity.onQueryConditionsChanged(activity, (List) p);
            case 4:
                return NewChartDetailActivity.updateBranchText(activity, (String) p);
            case 5:
                return NewChartDetailActivity.updateDaysText(activity, (String) p);
            case 6:
                return NewChartDetailActivity.onContentDataLoaded(activity, (ContentAdapterLoadMoreState) p);
            case 7:
                return NewChartDetailActivity.openChartSearch(activity, (ImageView) p);
            case 8:
                return NewChartDetailActivity.onBranchClick(activity, (TextView) p);
            case 9:
                return NewChartDetailActivity.updatePenetrateData(activity, (List) p);
            // Reached for mode 10 and for any value not listed above.
            default:
                return NewChartDetailActivity.onFirstColumnLoaded(activity, (FirstColumnAdapterLoadMoreState) p);
        }
    }
}
