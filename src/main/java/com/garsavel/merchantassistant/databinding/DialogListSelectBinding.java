/*
 * Wraps the dialog_list_select layout. bind requires recyclerList and tv_title under a
 * ConstraintLayout root and returns a holder with both, or throws NullPointerException naming the
 * first one missing. The inflate overloads create the layout and pass its root to bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogListSelectBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerList;

  public final TextView tvTitle;

  private DialogListSelectBinding(ConstraintLayout rootView, RecyclerView recyclerList,
      TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerList = recyclerList;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogListSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds to parent only on request; passing true with a null
   * parent throws from addView.
   */
  public static DialogListSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogListSelectBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // recyclerList is checked first, so if both views are absent the error names recyclerList and
    // tv_title is never looked up.
    missingId: {
      id = R.ViewIds.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, R.ViewIds.recyclerList);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Both fields are non-null here, because each null lookup broke out of the block above; the
      // cast of the root to ConstraintLayout is the last check.
      return new DialogListSelectBinding((ConstraintLayout) rootView, recyclerList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
