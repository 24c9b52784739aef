/*
 * Wraps the fragment_line_chart layout, whose top view is a LineChart, so getRoot and the chart
 * field return the same instance. Both inflate methods route through bind, which checks for null,
 * casts the root and stores it twice.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.LineChart;
import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentLineChartBinding implements ViewBinding {
  @NonNull
  private final LineChart rootView;

  @NonNull
  public final LineChart chart;

  private FragmentLineChartBinding(@NonNull LineChart rootView, @NonNull LineChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public LineChart getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_line_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineChartBinding bind(@NonNull View rootView) {
    // Casting null would not fail in Java, so this check is what keeps a null root out of both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LineChart fails here with ClassCastException; no ID is looked up.
    LineChart chart = (LineChart) rootView;

    return new FragmentLineChartBinding((LineChart) rootView, chart);
  }
}
