/*
 * Binds a date search row: the constraint root, also exposed as clDate, a guideline and four date
 * text views. inflate either attaches the root to the parent itself or leaves that to the caller,
 * then calls bind. bind checks each child id in a fixed order and builds the holder only when all
 * five are present; otherwise it throws and names the first one missing.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutChartSearchDateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clDate;

  /**
   * A Guideline is a positioning helper that is never drawn. Because it is a required id, its
   * absence still makes bind throw.
   */
  public final Guideline guideline1;

  public final TextView tvDate;

  public final TextView tvDateEnd;

  public final TextView tvDateStart;

  public final TextView tvDateValue;

  private LayoutChartSearchDateBinding(ConstraintLayout rootView,
      ConstraintLayout clDate, Guideline guideline1, TextView tvDate,
      TextView tvDateEnd, TextView tvDateStart, TextView tvDateValue) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.guideline1 = guideline1;
    this.tvDate = tvDate;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDateValue = tvDateValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutChartSearchDateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutChartSearchDateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chart_search_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutChartSearchDateBinding bind(View rootView) {
    // clDate is the root itself, not a child, so it needs no lookup and cannot be missing. A root
    // of any other type throws ClassCastException here.
    ConstraintLayout clDate = (ConstraintLayout) rootView;

    int id;
    // The lookups run in field order. For example, if only tv_date_start is absent, guideline1,
    // tv_date and tv_date_end are found, and the break then leaves id on tv_date_start.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      TextView tvDateEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextView tvDateStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      TextView tvDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      return new LayoutChartSearchDateBinding((ConstraintLayout) rootView, clDate, guideline1,
          tvDate, tvDateEnd, tvDateStart, tvDateValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
