/*
 * Binds a list row whose root is a SwipeMenuLayout holding a delete text view, a main
 * ConstraintLayout and four more text views. Callers inflate it or pass an existing view to bind,
 * which resolves each child by ID in a fixed order and returns a binding only if all six are
 * found. The root is exposed twice, through getRoot and through swipeMenuLayout, and both point to
 * one object.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemUserManagerBinding implements ViewBinding {
  /**
   * Typed as SwipeMenuLayout, so getRoot returns the custom layout without a cast at the call
   * site.
   */
  private final SwipeMenuLayout rootView;

  public final TextView btnDelete;

  public final ConstraintLayout clMain;

  public final SwipeMenuLayout swipeMenuLayout;

  public final TextView tvBranch;

  public final TextView tvCopy;

  public final TextView tvName;

  public final TextView tvRole;

  private ItemUserManagerBinding(SwipeMenuLayout rootView, TextView btnDelete,
      ConstraintLayout clMain, SwipeMenuLayout swipeMenuLayout,
      TextView tvBranch, TextView tvCopy, TextView tvName,
      TextView tvRole) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.clMain = clMain;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvBranch = tvBranch;
    this.tvCopy = tvCopy;
    this.tvName = tvName;
    this.tvRole = tvRole;
  }

  @Override
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  public static ItemUserManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUserManagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; the explicit addView
    // below does that only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUserManagerBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run btn_delete, cl_main, tv_branch, tv_copy, tv_name, tv_role; if more than one is
      // missing, only the earliest in this order is reported.
      id = R.id.btn_delete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      // No lookup is needed for the root, so this step cannot break out; it throws
      // ClassCastException if the inflated root is not a SwipeMenuLayout.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_branch;
      TextView tvBranch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      return new ItemUserManagerBinding((SwipeMenuLayout) rootView, btnDelete, clMain,
          swipeMenuLayout, tvBranch, tvCopy, tvName, tvRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
