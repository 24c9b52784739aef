/*
 * Gives typed access to the dialog_list_base_center layout, expecting the same ids and view types
 * as the bottom variant above. The root doubles as clParent, and ivClose, rvContent and tvTitle
 * must each be found under it. Any missing child makes bind throw NullPointerException with that
 * id's resource name; inflate only creates the layout and calls bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogListBaseCenterBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root view here, so clParent, rootView and getRoot() are
   * one object.
   */
  public final ConstraintLayout clParent;

  public final ImageView ivClose;

  public final RecyclerView rvContent;

  public final TextView tvTitle;

  private DialogListBaseCenterBinding(ConstraintLayout rootView, ConstraintLayout clParent,
      ImageView ivClose, RecyclerView rvContent, TextView tvTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogListBaseCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogListBaseCenterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated detached; attachToParent only decides whether parent.addView
    // is called afterwards, so it must not be true with a null parent.
    View root = inflater.inflate(R.layout.dialog_list_base_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogListBaseCenterBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // This cast is the first step and the only type check on the root, so a root of another type
      // throws ClassCastException before any child is looked up.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.ViewIds.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, R.ViewIds.rvContent);
      if (rvContent == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.ViewIds.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again here, but it is the same object as clParent, so the two casts
      // cannot disagree.
      return new DialogListBaseCenterBinding((ConstraintLayout) rootView, clParent, ivClose,
          rvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
