/*
 * Exposes the show_class_level layout's cb_class text view and iv_v1 image as fields on a binding
 * whose root is a ConstraintLayout. Inflation always goes through bind, which requires both
 * children. The first missing child is reported by resource name in a NullPointerException.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ShowClassLevelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so bind accepts any TextView subclass found under cb_class.
   */
  public final TextView cbClass;

  public final ImageView ivV1;

  private ShowClassLevelBinding(ConstraintLayout rootView, TextView cbClass,
      ImageView ivV1) {
    this.rootView = rootView;
    this.cbClass = cbClass;
    this.ivV1 = ivV1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShowClassLevelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShowClassLevelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true the root is added with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.show_class_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShowClassLevelBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_class;
      TextView cbClass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cbClass == null) {
        break missingId;
      }

      id = R.id.iv_v1;
      ImageView ivV1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivV1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found.
      return new ShowClassLevelBinding((ConstraintLayout) rootView, cbClass, ivV1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
