/*
 * Binds the item_delivery_area layout, whose root is a SwipeMenuLayout, to five required child
 * views. inflate creates the row and calls bind. bind looks up btn_delete, cl, iv_edit,
 * tv_area_name and view in that order, and throws a NullPointerException naming the first id it
 * can't find.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemDeliveryAreaBinding implements ViewBinding {
  private final SwipeMenuLayout rootView;

  public final TextView btnDelete;

  public final ConstraintLayout cl;

  public final ImageView ivEdit;

  public final TextView tvAreaName;

  /**
   * The child whose id is view, not the root; the root is held in rootView.
   */
  public final View view;

  private ItemDeliveryAreaBinding(SwipeMenuLayout rootView, TextView btnDelete,
      ConstraintLayout cl, ImageView ivEdit, TextView tvAreaName, View view) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cl = cl;
    this.ivEdit = ivEdit;
    this.tvAreaName = tvAreaName;
    this.view = view;
  }

  /**
   * Stops at the first missing id. For example, if iv_edit is absent, id holds R.id.iv_edit when
   * the block is left, and tv_area_name and view are never looked up.
   */
  public static ItemDeliveryAreaBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(view, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      TextView tvAreaName = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.view;
      // Named view_ because the parameter already uses the name view. It holds the child found
      // under that parameter.
      View view_ = ViewBindings.findChildViewById(view, id);
      if (view_ == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a SwipeMenuLayout.
      return new ItemDeliveryAreaBinding((SwipeMenuLayout) view, btnDelete, cl, ivEdit, tvAreaName,
          view_);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemDeliveryAreaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDeliveryAreaBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the row itself. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_delivery_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public SwipeMenuLayout getRoot() {
    return rootView;
  }
}
