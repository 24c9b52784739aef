/*
 * Binds the swipeable purchase-role row, rooted at the app's SwipeMenuLayout, exposing a
 * ConstraintLayout, an edit image, and delete, code and name labels. inflate creates the view tree
 * and passes it to bind, which resolves the children in field order and constructs the holder only
 * when all of them exist. An absent child stops the lookup at that point and raises an exception
 * naming it.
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

public final class ItemPurchaseRoleBinding implements ViewBinding {
  private final SwipeMenuLayout rootView;

  public final ConstraintLayout cl;

  public final ImageView imgEdit;

  /**
   * This refers to the root itself, the same object that getRoot() returns.
   */
  public final SwipeMenuLayout swipeMenuLayout;

  public final TextView tvDelete;

  public final TextView tvRoleCode;

  public final TextView tvRoleName;

  private ItemPurchaseRoleBinding(SwipeMenuLayout rootView, ConstraintLayout cl, ImageView imgEdit,
      SwipeMenuLayout swipeMenuLayout, TextView tvDelete, TextView tvRoleCode, TextView tvRoleName) {
    this.rootView = rootView;
    this.cl = cl;
    this.imgEdit = imgEdit;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvDelete = tvDelete;
    this.tvRoleCode = tvRoleCode;
    this.tvRoleName = tvRoleName;
  }

  @Override
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  public static ItemPurchaseRoleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPurchaseRoleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching, so its layout params come from parent while the next
    // lines decide whether to attach it. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_purchase_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPurchaseRoleBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.cl;
      ConstraintLayout cl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.ViewIds.img_edit;
      ImageView imgEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only its
      // descendants. A root of another type throws ClassCastException here, after cl and img_edit
      // have already been found.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.ViewIds.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.ViewIds.tv_role_code;
      TextView tvRoleCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoleCode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_role_name;
      TextView tvRoleName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      return new ItemPurchaseRoleBinding((SwipeMenuLayout) rootView, cl, imgEdit, swipeMenuLayout,
          tvDelete, tvRoleCode, tvRoleName);
    }
    // For example, if tv_role_code is absent, the tv_role_name lookup is skipped and the message
    // names tv_role_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
