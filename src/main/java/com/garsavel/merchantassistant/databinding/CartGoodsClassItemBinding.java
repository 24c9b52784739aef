/*
 * Binds the cart_goods_class_item layout to two required text views and one optional view. bind
 * throws on a missing tv_class_name or tv_num, but accepts a layout without v_v1 and leaves vV1
 * null in that case.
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

public final class CartGoodsClassItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvClassName;

  public final TextView tvNum;

  /**
   * Can be null when the inflated layout has no v_v1, so callers must check it before use.
   */
  public final View vV1;

  private CartGoodsClassItemBinding(ConstraintLayout rootView, TextView tvClassName, TextView tvNum,
      View vV1) {
    this.rootView = rootView;
    this.tvClassName = tvClassName;
    this.tvNum = tvNum;
    this.vV1 = vV1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CartGoodsClassItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root by hand when asked; parent must be non-null in
   * that case.
   */
  public static CartGoodsClassItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_goods_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CartGoodsClassItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.tv_class_name;
      TextView tvClassName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // vV1 is not required and may be null
      View vV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v1);

      // The root is cast to ConstraintLayout, so a different root type fails here with
      // ClassCastException.
      return new CartGoodsClassItemBinding((ConstraintLayout) rootView, tvClassName, tvNum, vV1);
    }
    // Reached only by a break, when tv_class_name or tv_num is absent; id names the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
