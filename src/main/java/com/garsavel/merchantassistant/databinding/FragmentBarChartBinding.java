/*
 * Binds a fragment_bar_chart layout whose root is itself the BarChart, so rootView and chart refer
 * to one object. bind has no child lookups; it only rejects null and casts.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentBarChartBinding implements ViewBinding {
  private final BarChart rootView;

  public final BarChart chart;

  private FragmentBarChartBinding(BarChart rootView, BarChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  public BarChart getRoot() {
    return rootView;
  }

  public static FragmentBarChartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentBarChartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBarChartBinding bind(View rootView) {
    // Explicit check, because casting null succeeds and the cast below would let a null root
    // through. A root that is not a BarChart throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    BarChart chart = (BarChart) rootView;

    // The same reference is passed twice.
    return new FragmentBarChartBinding((BarChart) rootView, chart);
  }
}
