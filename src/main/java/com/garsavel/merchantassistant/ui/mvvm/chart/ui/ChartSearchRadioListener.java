/*
 * Radio-group listener shared by two screens: mode 0 forwards to
 * ChartSearchActivity.onRadioChecked, and any other mode to
 * NewChartDetailActivity.onSingleCheckChanged. The binding, activity and extra are stored under
 * common supertypes and cast back per mode. Mode 0 therefore needs a
 * LayoutChartSearchRadioGroupBinding, a ChartSearchActivity and a String. Other modes need a
 * LayoutChartDetailSearchBinding, a NewChartDetailActivity and an RptQuery.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.databinding.LayoutChartDetailSearchBinding;
import com.garsavel.merchantassistant.databinding.LayoutChartSearchRadioGroupBinding;
import com.garsavel.merchantassistant.net.response.RptQuery;

import java.io.Serializable;
import java.util.Map;

public final class ChartSearchRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final int mode;
    public final ViewBinding binding;
    public final BaseActivity activity;
    public final Serializable extra;
    public final Map map;

    public ChartSearchRadioListener(ViewBinding binding, BaseActivity activity, Serializable extra, Map map, int mode) {
        this.mode = mode;
        this.binding = binding;
        this.activity = activity;
        this.extra = extra;
        this.map = map;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // The map is passed through uncast in both branches; a wrong object in any other field
        // throws ClassCastException when the check changes.
        switch (mode) {
            case 0:
                ChartSearchActivity.onRadioChecked((LayoutChartSearchRadioGroupBinding) binding, (ChartSearchActivity) activity, (String) extra, map, group, checkedId);
                break;
            default:
                NewChartDetailActivity.onSingleCheckChanged((LayoutChartDetailSearchBinding) binding, (NewChartDetailActivity) activity, (RptQuery) extra, map, group, checkedId);
                break;
        }
    }
}
