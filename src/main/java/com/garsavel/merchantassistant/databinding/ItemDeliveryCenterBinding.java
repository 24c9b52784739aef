/*
 * Binds the item_delivery_center layout, a ConstraintLayout root, to its two required children,
 * iv_select and tv_name. bind returns a binding only when both are found; otherwise it throws a
 * NullPointerException naming the missing one. inflate builds the row and delegates to bind.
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

public final class ItemDeliveryCenterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivSelect;

  public final TextView tvName;

  private ItemDeliveryCenterBinding(ConstraintLayout rootView, ImageView ivSelect,
      TextView tvName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  /**
   * iv_select is checked first, so if both ids are missing the message names iv_select and tv_name
   * is never looked up.
   */
  public static ItemDeliveryCenterBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemDeliveryCenterBinding((ConstraintLayout) view, ivSelect, tvName);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemDeliveryCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDeliveryCenterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_delivery_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
