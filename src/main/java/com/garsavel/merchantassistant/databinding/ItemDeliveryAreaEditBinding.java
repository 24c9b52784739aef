/*
 * Binds the item_delivery_area_edit layout, rooted in a SwipeMenuLayout, to four required
 * children: btn_delete, cl, iv_move_branch and tv_branch_name. bind looks them up in that order.
 * It either returns a fully filled binding or throws a NullPointerException naming the first
 * missing id. The inflate overloads inflate the layout and delegate to bind.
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

public final class ItemDeliveryAreaEditBinding implements ViewBinding {
  private final SwipeMenuLayout rootView;

  public final TextView btnDelete;

  public final ConstraintLayout cl;

  public final ImageView ivMoveBranch;

  public final TextView tvBranchName;

  private ItemDeliveryAreaEditBinding(SwipeMenuLayout rootView, TextView btnDelete,
      ConstraintLayout cl, ImageView ivMoveBranch, TextView tvBranchName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cl = cl;
    this.ivMoveBranch = ivMoveBranch;
    this.tvBranchName = tvBranchName;
  }

  /**
   * With every id present, the four lookups pass and the root is cast. If cl is absent, the chain
   * breaks with id equal to R.id.cl, and iv_move_branch and tv_branch_name are never checked.
   */
  public static ItemDeliveryAreaEditBinding bind(View view) {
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

      id = R.id.tv_branch_name;
      TextView tvBranchName = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvBranchName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a SwipeMenuLayout.
      return new ItemDeliveryAreaEditBinding((SwipeMenuLayout) view, btnDelete, cl, ivMoveBranch,
          tvBranchName);
    }
    // getResourceName turns the failed id into its readable resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemDeliveryAreaEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDeliveryAreaEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only provides layout params. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_delivery_area_edit, parent, false);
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
