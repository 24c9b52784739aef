/*
 * Binds a fragment_chart_list layout with a ConstraintLayout root, a required RecyclerView and an
 * optional text view. bind throws a NullPointerException naming rv when it is absent, but stores
 * tvTitle as found, possibly null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentChartListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rv;

  /**
   * Null when the layout lacks tv_title; callers must check it before use.
   */
  public final TextView tvTitle;

  private FragmentChartListBinding(ConstraintLayout rootView, RecyclerView rv,
      TextView tvTitle) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentChartListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChartListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chart_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChartListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_title);

      // The tvTitle lookup never touches id, so the only ID the error path can report is rv's. A
      // tv_title view that is not a TextView still throws ClassCastException.
      return new FragmentChartListBinding((ConstraintLayout) rootView, rv, tvTitle);
    }
    // Reached only when rv was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
