/*
 * Binds a form_item layout with a ConstraintLayout root, four required children and one optional
 * text view. bind checks the required views in order and throws on the first missing one. The
 * optional view is looked up last and stored as found, possibly null, with no error.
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

public final class FormItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgMenuAdd;

  public final ImageView iv;

  public final TextView tv;

  public final TextView tvCornerMarkNum;

  /**
   * May be null when the inflated layout lacks this ID; unlike every other field here, callers
   * must check it before use.
   */
  public final TextView tvOccupySpace;

  private FormItemBinding(ConstraintLayout rootView, ImageView imgMenuAdd,
      ImageView iv, TextView tv, TextView tvCornerMarkNum,
      TextView tvOccupySpace) {
    this.rootView = rootView;
    this.imgMenuAdd = imgMenuAdd;
    this.iv = iv;
    this.tv = tv;
    this.tvCornerMarkNum = tvCornerMarkNum;
    this.tvOccupySpace = tvOccupySpace;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FormItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FormItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FormItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Each required lookup stores its ID in id before searching, so the error path below names
      // the view that broke out.
      id = R.ViewIds.img_menu_add;
      ImageView imgMenuAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMenuAdd == null) {
        break missingId;
      }

      id = R.ViewIds.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.ViewIds.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.ViewIds.tv_corner_mark_num;
      TextView tvCornerMarkNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCornerMarkNum == null) {
        break missingId;
      }

      // Optional view: may be absent from some layout variants
      TextView tvOccupySpace = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvOccupySpace);

      // The optional lookup above never assigns id and never breaks, so its absence cannot reach
      // the error path. Only a view with that ID of another class would throw, via
      // ClassCastException.
      return new FormItemBinding((ConstraintLayout) rootView, imgMenuAdd, iv, tv, tvCornerMarkNum,
          tvOccupySpace);
    }
    // Reached only through one of the four required checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
