/*
 * Gives typed access to the dialog_list_base_bottom layout. bind treats the root itself as
 * clParent and looks up ivClose, rvContent and tvTitle beneath it, building the holder only when
 * all three are found. A missing one ends bind with a NullPointerException naming its id, and
 * inflate creates the layout and delegates to bind.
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

public final class DialogListBaseBottomBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView and getRoot(); it is not looked up by id.
   */
  public final ConstraintLayout clParent;

  public final ImageView ivClose;

  public final RecyclerView rvContent;

  public final TextView tvTitle;

  private DialogListBaseBottomBinding(ConstraintLayout rootView, ConstraintLayout clParent,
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

  public static DialogListBaseBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogListBaseBottomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so a non-null parent only supplies layout parameters;
    // attachToParent true then adds the root through parent.addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_list_base_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogListBaseBottomBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before id is ever assigned.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // Example: if rvContent is absent, ivClose is found, id becomes R.ViewIds.rvContent, the
      // lookup returns null, and the message names rvContent; tvTitle is not checked.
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

      return new DialogListBaseBottomBinding((ConstraintLayout) rootView, clParent, ivClose,
          rvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
