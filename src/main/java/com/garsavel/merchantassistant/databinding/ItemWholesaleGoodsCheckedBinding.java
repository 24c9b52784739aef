/*
 * Binds the item_wholesale_goods_checked layout, whose root is a ConstraintLayout, to typed
 * fields. Inflation goes through bind, which finds the checkbox and three text views among the
 * root's descendants in that order and throws with the name of the first missing id. clMain is not
 * searched for; it is the root itself, so clMain and getRoot return the same object.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemWholesaleGoodsCheckedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CheckBox checkbox;

  public final ConstraintLayout clMain;

  public final TextView tvBarcode;

  public final TextView tvName;

  public final TextView tvSize;

  private ItemWholesaleGoodsCheckedBinding(ConstraintLayout rootView,
      CheckBox checkbox, ConstraintLayout clMain, TextView tvBarcode,
      TextView tvName, TextView tvSize) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clMain = clMain;
    this.tvBarcode = tvBarcode;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the row is neither attached nor given layout params from a parent.
   */
  public static ItemWholesaleGoodsCheckedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root by hand when asked; parent must
   * be non-null if attachToParent is true.
   */
  public static ItemWholesaleGoodsCheckedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wholesale_goods_checked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWholesaleGoodsCheckedBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A view of the wrong type under one of these ids fails its cast with ClassCastException
    // rather than taking the break.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The root is cast rather than looked up by id, because findChildViewById skips the root; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.tv_barcode;
      TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new ItemWholesaleGoodsCheckedBinding((ConstraintLayout) rootView, checkbox, clMain,
          tvBarcode, tvName, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
