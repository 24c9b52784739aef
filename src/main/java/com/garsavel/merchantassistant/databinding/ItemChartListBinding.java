/*
 * Wraps the item_chart_list layout in a typed holder for a recycler view and two text views. The
 * inflate overloads build the view tree from the layout resource and hand its root to bind. bind
 * looks up each child by id and stores it in a final field, or throws NullPointerException naming
 * the first id it could not find, so a returned holder has no null fields.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class ItemChartListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvChartList;

  @NonNull
  public final TextView tvChartTitle;

  @NonNull
  public final TextView tvTotal;

  private ItemChartListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvChartList, @NonNull TextView tvChartTitle,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.rvChartList = rvChartList;
    this.tvChartTitle = tvChartTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it never attaches the view; the parent only supplies
    // layout params, and attaching happens on the next lines. With attachToParent true and a null
    // parent, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_chart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the id that
    // failed. The lookups run in field order, so if several views are missing only the first is
    // reported, with rv_chart_list checked before tv_chart_title and tv_chart_title before
    // tvTotal.
    missingId: {
      id = R.id.rv_chart_list;
      RecyclerView rvChartList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_chart_list);
      if (rvChartList == null) {
        break missingId;
      }

      id = R.id.tv_chart_title;
      TextView tvChartTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_chart_title);
      if (tvChartTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTotal);
      if (tvTotal == null) {
        break missingId;
      }

      // The layout's top view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemChartListBinding((ConstraintLayout) rootView, rvChartList, tvChartTitle,
          tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
