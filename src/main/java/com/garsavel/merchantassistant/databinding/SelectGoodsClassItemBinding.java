/*
 * Gives typed access to the two text views of the select_goods_class_item layout. inflate builds
 * the tree, and bind finds tv_class_name and then tv_num beneath the root. bind returns a binding,
 * or throws a NullPointerException naming the first absent id.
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

public final class SelectGoodsClassItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvClassName;

  public final TextView tvNum;

  private SelectGoodsClassItemBinding(ConstraintLayout rootView,
      TextView tvClassName, TextView tvNum) {
    this.rootView = rootView;
    this.tvClassName = tvClassName;
    this.tvNum = tvNum;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SelectGoodsClassItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SelectGoodsClassItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater fit the root to it even though attaching is deferred to the
    // addView call below.
    View root = inflater.inflate(R.layout.select_goods_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectGoodsClassItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_class_name;
      // The cast accepts a TextView or any subclass; a view of another type throws
      // ClassCastException.
      TextView tvClassName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new SelectGoodsClassItemBinding((ConstraintLayout) rootView, tvClassName, tvNum);
    }
    // When the layout lacks only tv_num, id is R.id.tv_num here and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
