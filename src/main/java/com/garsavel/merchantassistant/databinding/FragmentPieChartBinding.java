/*
 * Wraps the fragment_pie_chart layout, whose top view is itself a PieChart, in a ViewBinding. The
 * root and chart fields hold the same object, and no child lookups are done.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.PieChart;
import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPieChartBinding implements ViewBinding {
  private final PieChart rootView;

  public final PieChart chart;

  private FragmentPieChartBinding(PieChart rootView, PieChart chart) {
    this.rootView = rootView;
    this.chart = chart;
  }

  @Override
  public PieChart getRoot() {
    return rootView;
  }

  public static FragmentPieChartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPieChartBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPieChartBinding bind(View rootView) {
    // Unlike the id lookups in the other bindings, the only check here is for a null root, which
    // is reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casts the root itself, so a root of any other class throws a ClassCastException.
    PieChart pieChart = (PieChart) rootView;

    return new FragmentPieChartBinding((PieChart) rootView, pieChart);
  }
}
