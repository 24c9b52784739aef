/*
 * Binds a sales-quantity search row: the constraint root, also exposed as clDate, an EditText for
 * days, and three labels. bind casts the root, then resolves et_days, tv_day_desc, tv_days_symbol
 * and tv_name in that order. The first one that is absent stops the search and is reported by
 * resource name in a NullPointerException.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutChartSearchSalesqtyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clDate;

  public final EditText etDays;

  public final TextView tvDayDesc;

  public final TextView tvDaysSymbol;

  public final TextView tvName;

  private LayoutChartSearchSalesqtyBinding(ConstraintLayout rootView,
      ConstraintLayout clDate, EditText etDays, TextView tvDayDesc,
      TextView tvDaysSymbol, TextView tvName) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.etDays = etDays;
    this.tvDayDesc = tvDayDesc;
    this.tvDaysSymbol = tvDaysSymbol;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attach, so the root gets no layout params from a parent. A
   * container must supply them when it adds the root later.
   */
  public static LayoutChartSearchSalesqtyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutChartSearchSalesqtyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chart_search_salesqty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutChartSearchSalesqtyBinding bind(View rootView) {
    // The root doubles as clDate. Casting it first makes a non-ConstraintLayout root fail with
    // ClassCastException before any child is searched for.
    ConstraintLayout clDate = (ConstraintLayout) rootView;

    int id;
    // Every id is assigned before its lookup, so a break leaves id on the first failure. If
    // tv_days_symbol and tv_name are both missing, only tv_days_symbol is reported.
    missingId: {
      id = R.id.et_days;
      EditText etDays = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDays == null) {
        break missingId;
      }

      id = R.id.tv_day_desc;
      TextView tvDayDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayDesc == null) {
        break missingId;
      }

      id = R.id.tv_days_symbol;
      TextView tvDaysSymbol = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDaysSymbol == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and clDate receive the same object, so changes made through either name affect
      // the one view.
      return new LayoutChartSearchSalesqtyBinding((ConstraintLayout) rootView, clDate, etDays,
          tvDayDesc, tvDaysSymbol, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
