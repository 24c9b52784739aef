/*
 * Routes one callback to one of two static BarChartFragment handlers chosen by kind: 0 passes the
 * argument as a String to onTitleChanged, and any other value passes it as a List to
 * onPictureAreaDataChanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.ui;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BarChartCallback implements Function1 {
  public final int kind;
  public final BarChartFragment fragment;

  public BarChartCallback(BarChartFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object arg) {
    switch (kind) {
      case 0:
        return BarChartFragment.onTitleChanged(fragment, (String) arg);
      default:
        return BarChartFragment.onPictureAreaDataChanged(fragment, (List) arg);
    }
  }
}
