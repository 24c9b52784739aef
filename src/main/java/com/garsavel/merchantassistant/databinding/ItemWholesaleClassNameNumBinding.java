/*
 * Binds a ConstraintLayout item with two text views, tv_class_name and tv_num. Callers inflate it
 * or pass an existing view to bind, which resolves both children in that order and builds the
 * binding only if both exist; otherwise it throws NullPointerException with the missing view's
 * resource name.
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

public final class ItemWholesaleClassNameNumBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvClassName;

  public final TextView tvNum;

  private ItemWholesaleClassNameNumBinding(ConstraintLayout rootView,
      TextView tvClassName, TextView tvNum) {
    this.rootView = rootView;
    this.tvClassName = tvClassName;
    this.tvNum = tvNum;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemWholesaleClassNameNumBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWholesaleClassNameNumBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params; the root is attached only below.
    View root = inflater.inflate(R.layout.item_wholesale_class_name_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWholesaleClassNameNumBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break skips the constructor and lands on the throw, with id holding the ID whose lookup
    // came back null.
    missingId: {
      id = R.id.tv_class_name;
      TextView tvClassName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      // When both views are missing, only tv_class_name is reported, because its check runs first.
      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemWholesaleClassNameNumBinding((ConstraintLayout) rootView, tvClassName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
