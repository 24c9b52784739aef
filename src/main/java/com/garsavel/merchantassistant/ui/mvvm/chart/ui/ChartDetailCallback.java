/*
 * Adapts twelve static ChartDetailActivity handlers to one Function1 type. The kind fixed at
 * construction decides which handler runs and which type the single argument is cast to. The
 * arguments range from clicked views (ImageView, TextView, ImageButton) to data updates: lists, a
 * LinkedTreeMap, an RptBase, strings and a Boolean.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.garsavel.merchantassistant.net.response.RptBase;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChartDetailCallback implements Function1 {
  public final int kind;
  public final ChartDetailActivity activity;

  public ChartDetailCallback(ChartDetailActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object arg) {
    // Kinds 0 to 10 each map to one handler. Any other value, including a negative one, falls to
    // updateSearchView with a List, so a kind of 42 still runs updateSearchView and throws only if
    // the argument is not a List.
    switch (kind) {
      case 0:
        return ChartDetailActivity.openChartSearchActivity(activity, (ImageView) arg);
      case 1:
        return ChartDetailActivity.onBranchFieldClick(activity, (TextView) arg);
      case 2:
        return ChartDetailActivity.addTableHeader(activity, (List) arg);
      case 3:
        return ChartDetailActivity.updateOrderList(activity, (List) arg);
      case 4:
        return ChartDetailActivity.updateSumArea(activity, (LinkedTreeMap) arg);
      case 5:
        return ChartDetailActivity.resetSumSelection(activity, (Boolean) arg);
      case 6:
        return ChartDetailActivity.finishOnBackClick(activity, (ImageButton) arg);
      case 7:
        return ChartDetailActivity.updateTitleArea(activity, (RptBase) arg);
      case 8:
        return ChartDetailActivity.switchChartType(activity, (String) arg);
      case 9:
        return ChartDetailActivity.updateBranchText(activity, (String) arg);
      case 10:
        return ChartDetailActivity.updateDaysText(activity, (String) arg);
      default:
        return ChartDetailActivity.updateSearchView(activity, (List) arg);
    }
  }
}
