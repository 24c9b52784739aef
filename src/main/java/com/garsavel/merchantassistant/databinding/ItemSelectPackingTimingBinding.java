/*
 * Gives typed access to the views of the item_select_packing_timing layout: a ConstraintLayout
 * root that holds a check image and a timing-name label. Both inflate overloads build the view
 * tree and pass it to bind. bind resolves each child once and throws if one is missing, so every
 * public field of a returned binding is non-null. bind can also wrap a tree that was inflated
 * elsewhere.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSelectPackingTimingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because the layout's root carries this id.
   */
  public final ConstraintLayout cl;

  public final ImageView ivCheck;

  public final TextView tvPackingTimingName;

  private ItemSelectPackingTimingBinding(ConstraintLayout rootView, ConstraintLayout cl,
      ImageView ivCheck, TextView tvPackingTimingName) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivCheck = ivCheck;
    this.tvPackingTimingName = tvPackingTimingName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout, or the cast throws ClassCastException before any child is
   * looked up.
   */
  public static ItemSelectPackingTimingBinding bind(View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      ConstraintLayout cl = (ConstraintLayout) rootView;

      // id is updated before each lookup, so after a break it still names the child that was not
      // found.
      id = R.id.iv_check;
      ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_check);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_packing_timing_name;
      TextView tvPackingTimingName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_packing_timing_name);
      if (tvPackingTimingName == null) {
        break missingId;
      }

      return new ItemSelectPackingTimingBinding((ConstraintLayout) rootView, cl, ivCheck,
          tvPackingTimingName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemSelectPackingTimingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSelectPackingTimingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters. Attaching is done by hand
    // below, so bind always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.item_select_packing_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
