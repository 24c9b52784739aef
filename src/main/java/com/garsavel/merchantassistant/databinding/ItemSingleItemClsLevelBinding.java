/*
 * Binds the item_single_item_cls_level layout: a ConstraintLayout root with a name label and a
 * plain View. bind resolves the label, then the View, and throws with the first id it cannot find.
 * The inflate overloads create the tree and call bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSingleItemClsLevelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvName;

  /**
   * bind applies no cast here, so this field accepts any widget type that carries the view id.
   */
  public final View view;

  private ItemSingleItemClsLevelBinding(ConstraintLayout rootView, TextView tvName, View view) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to ConstraintLayout only when the binding is constructed, after both children
   * have been found.
   */
  public static ItemSingleItemClsLevelBinding bind(View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      return new ItemSingleItemClsLevelBinding((ConstraintLayout) rootView, tvName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemSingleItemClsLevelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSingleItemClsLevelBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout parameters only. The explicit addView below decides
    // attachment, so bind receives the inflated root either way.
    View root = inflater.inflate(R.layout.item_single_item_cls_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
