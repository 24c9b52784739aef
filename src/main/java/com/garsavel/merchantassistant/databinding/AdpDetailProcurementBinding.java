/*
 * Binds the adp_detail_procurement layout, a SwipeMenuLayout root with two required text views,
 * and exposes them as final fields. inflate passes the inflated root to bind, which casts the root
 * and then finds tv_delete and tvMark in that order. The first absent view is reported by resource
 * name in a NullPointerException.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpDetailProcurementBinding implements ViewBinding {
  private final SwipeMenuLayout rootView;

  /**
   * Refers to the same object as rootView; no child lookup backs it.
   */
  public final SwipeMenuLayout swipeMenuLayout;

  public final TextView tvDelete;

  public final TextView tvMark;

  private AdpDetailProcurementBinding(SwipeMenuLayout rootView,
      SwipeMenuLayout swipeMenuLayout, TextView tvDelete,
      TextView tvMark) {
    this.rootView = rootView;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvDelete = tvDelete;
    this.tvMark = tvMark;
  }

  @Override
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  public static AdpDetailProcurementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdpDetailProcurementBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so this method controls attaching; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.adp_detail_procurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdpDetailProcurementBinding bind(View rootView) {
    // A missing required view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // The cast runs first, so a root of the wrong type throws ClassCastException before any
      // child is checked.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.ViewIds.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.ViewIds.tvMark;
      TextView tvMark = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvMark);
      if (tvMark == null) {
        break missingId;
      }

      return new AdpDetailProcurementBinding((SwipeMenuLayout) rootView, swipeMenuLayout, tvDelete,
          tvMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
