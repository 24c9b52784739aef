/*
 * Binds the item_delivery_area_branch_list layout, whose root is a SwipeMenuLayout, to its
 * required children. bind checks btn_delete, cl, iv_move_branch, tv_branch_name and tv_finish in
 * that order. It aborts with a NullPointerException that names the first missing id, and the
 * inflate overloads build the view and then call bind. The root is also exposed a second time as
 * swipeMenu, so rootView and swipeMenu refer to one object.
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

public final class ItemDeliveryAreaBranchListBinding implements ViewBinding {
  private final SwipeMenuLayout rootView;

  public final TextView btnDelete;

  public final ConstraintLayout cl;

  public final ImageView ivMoveBranch;

  /**
   * Same object as rootView; bind does no lookup for it.
   */
  public final SwipeMenuLayout swipeMenu;

  public final TextView tvBranchName;

  public final TextView tvFinish;

  private ItemDeliveryAreaBranchListBinding(SwipeMenuLayout rootView, TextView btnDelete,
      ConstraintLayout cl, ImageView ivMoveBranch, SwipeMenuLayout swipeMenu, TextView tvBranchName,
      TextView tvFinish) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cl = cl;
    this.ivMoveBranch = ivMoveBranch;
    this.swipeMenu = swipeMenu;
    this.tvBranchName = tvBranchName;
    this.tvFinish = tvFinish;
  }

  /**
   * The root is cast to SwipeMenuLayout between the iv_move_branch and tv_branch_name lookups. A
   * root of the wrong type therefore throws ClassCastException there, before tv_branch_name and
   * tv_finish are checked.
   */
  public static ItemDeliveryAreaBranchListBinding bind(View view) {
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

      id = R.id.iv_move_branch;
      ImageView ivMoveBranch = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivMoveBranch == null) {
        break missingId;
      }

      // The root view itself serves as the swipe menu.
      SwipeMenuLayout swipeMenu = (SwipeMenuLayout) view;

      id = R.id.tv_branch_name;
      TextView tvBranchName = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvFinish == null) {
        break missingId;
      }

      return new ItemDeliveryAreaBranchListBinding((SwipeMenuLayout) view, btnDelete, cl,
          ivMoveBranch, swipeMenu, tvBranchName, tvFinish);
    }
    // Reports the id assigned last, which is the one whose lookup returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemDeliveryAreaBranchListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDeliveryAreaBranchListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and attached below only when asked. parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_delivery_area_branch_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the same object that the swipeMenu field holds.
   */
  @Override
  public SwipeMenuLayout getRoot() {
    return rootView;
  }
}
