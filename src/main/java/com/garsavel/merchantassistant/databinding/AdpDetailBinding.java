/*
 * Wraps an inflated adp_detail row whose root is a SwipeMenuLayout and keeps direct references to
 * its button container and two text views. Control runs from inflate to bind to the private
 * constructor. bind looks up each required child in a fixed order, and the first one missing ends
 * the lookup with a NullPointerException naming that ID.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpDetailBinding implements ViewBinding {
  private final SwipeMenuLayout rootView;

  public final LinearLayout llItemBtn;

  /**
   * Same object as rootView; both fields point at the layout root.
   */
  public final SwipeMenuLayout swipeMenuLayout;

  public final TextView tvDelete;

  public final TextView tvMark;

  private AdpDetailBinding(SwipeMenuLayout rootView, LinearLayout llItemBtn,
      SwipeMenuLayout swipeMenuLayout, TextView tvDelete,
      TextView tvMark) {
    this.rootView = rootView;
    this.llItemBtn = llItemBtn;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvDelete = tvDelete;
    this.tvMark = tvMark;
  }

  @Override
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  public static AdpDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdpDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply the root's layout params,
    // and attaching happens separately below, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adp_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdpDetailBinding bind(View rootView) {
    // A missing required view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // id is set before each lookup so that on a break it holds the ID that failed; if both
      // ll_item_btn and tv_delete are absent, only ll_item_btn is reported because it is checked
      // first.
      id = R.ViewIds.ll_item_btn;
      LinearLayout llItemBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.ll_item_btn);
      if (llItemBtn == null) {
        break missingId;
      }

      // The root itself serves as this view, so no lookup is needed; a root that is not a
      // SwipeMenuLayout throws ClassCastException here, but only after ll_item_btn was found.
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

      return new AdpDetailBinding((SwipeMenuLayout) rootView, llItemBtn, swipeMenuLayout, tvDelete,
          tvMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
