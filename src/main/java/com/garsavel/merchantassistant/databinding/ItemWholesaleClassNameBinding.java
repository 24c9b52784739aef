/*
 * Binds a ConstraintLayout item that holds one required text view, tv_class_name. inflate creates
 * the view and passes it to bind, which returns a binding with the root and that text view or
 * throws NullPointerException naming tv_class_name.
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

public final class ItemWholesaleClassNameBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvClassName;

  private ItemWholesaleClassNameBinding(ConstraintLayout rootView,
      TextView tvClassName) {
    this.rootView = rootView;
    this.tvClassName = tvClassName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemWholesaleClassNameBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places getRoot() in a
    // container later.
    return inflate(inflater, null, false);
  }

  public static ItemWholesaleClassNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wholesale_class_name, parent, false);
    // Done by hand because the inflate call above always passes false; a null parent with
    // attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWholesaleClassNameBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_class_name;
      TextView tvClassName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      // Reached only when tv_class_name was found; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemWholesaleClassNameBinding((ConstraintLayout) rootView, tvClassName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
