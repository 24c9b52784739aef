/*
 * Binds the item_wholesale_sub_class_name layout, a LinearLayout root with two text views, to
 * typed fields. The inflate overloads build the tree and pass its root to bind. bind finds
 * tv_class_name and then tv_num, and constructs the binding only when both exist; its getRoot
 * returns the LinearLayout.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemWholesaleSubClassNameBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvClassName;

  public final TextView tvNum;

  private ItemWholesaleSubClassNameBinding(LinearLayout rootView,
      TextView tvClassName, TextView tvNum) {
    this.rootView = rootView;
    this.tvClassName = tvClassName;
    this.tvNum = tvNum;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemWholesaleSubClassNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params but is added to only when attachToParent is true, which then
   * needs a non-null parent.
   */
  public static ItemWholesaleSubClassNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wholesale_sub_class_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWholesaleSubClassNameBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_class_name;
      TextView tvClassName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root is cast last, after both lookups; a root other than a LinearLayout fails here
      // with ClassCastException.
      return new ItemWholesaleSubClassNameBinding((LinearLayout) rootView, tvClassName, tvNum);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
