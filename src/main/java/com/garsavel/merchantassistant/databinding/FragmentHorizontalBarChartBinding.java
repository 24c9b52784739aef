/*
 * Wraps the fragment_horizontal_bar_chart layout, whose top view is itself a HorizontalBarChart,
 * so the binding's root and its chart field are one object. Both inflate methods build the view
 * and pass it to bind. bind does no child lookups and only casts the view it is given, so a root
 * of another class fails with ClassCastException.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentHorizontalBarChartBinding implements ViewBinding {
  @NonNull
  private final HorizontalBarChart rootView;

  @NonNull
  public final HorizontalBarChart chart;

  private FragmentHorizontalBarChartBinding(@NonNull HorizontalBarChart rootView,
      @NonNull HorizontalBarChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  @NonNull
  public HorizontalBarChart getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHorizontalBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHorizontalBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_horizontal_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHorizontalBarChartBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException labelled rootView. Without
    // it, casting null would succeed and leave chart null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HorizontalBarChart chart = (HorizontalBarChart) rootView;

    return new FragmentHorizontalBarChartBinding((HorizontalBarChart) rootView, chart);
  }
}
