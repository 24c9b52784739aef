/*
 * Wraps the item_discount_detail layout, rooted in a ConstraintLayout, in a holder of one
 * FrameLayout and four TextViews. inflate inflates the tree detached, optionally adds it to a
 * parent, and delegates to bind. bind resolves the children in declaration order and stops at the
 * first id it cannot find, throwing NullPointerException with that id's resource name. A returned
 * binding therefore always has every field non-null, and the references never change after
 * construction.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemDiscountDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout flStatus;

  public final TextView tvAmount;

  public final TextView tvName;

  public final TextView tvNo;

  public final TextView tvStatus;

  private ItemDiscountDetailBinding(ConstraintLayout rootView,
      FrameLayout flStatus, TextView tvAmount, TextView tvName,
      TextView tvNo, TextView tvStatus) {
    this.rootView = rootView;
    this.flStatus = flStatus;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvStatus = tvStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDiscountDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDiscountDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false: the parent only shapes layout params, and adding the view is
    // left to the explicit addView call below.
    View root = inflater.inflate(R.layout.item_discount_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDiscountDetailBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go from fl_status to tv_status. With tv_no and tv_status both absent, tv_no is the
    // one reported.
    missingId: {
      id = R.id.fl_status;
      FrameLayout flStatus = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a layout whose root is not a
      // ConstraintLayout gets past every lookup and then fails here with ClassCastException.
      return new ItemDiscountDetailBinding((ConstraintLayout) rootView, flStatus, tvAmount, tvName,
          tvNo, tvStatus);
    }
    // The id is whatever the failed step assigned; getResourceName converts it to
    // package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
