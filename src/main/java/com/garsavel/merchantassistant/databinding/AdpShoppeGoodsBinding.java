/*
 * Binds the adp_shoppe_goods layout to three required children beneath a ConstraintLayout root:
 * the ImageView ivDelete, the TextView tvName and a plain View view. inflate builds the tree and
 * passes it to bind, which looks the children up in that order. bind then constructs the holder,
 * or throws a NullPointerException with the first absent id's resource name.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class AdpShoppeGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  /**
   * Used only by bind, once every child is known to be non-null.
   */
  private AdpShoppeGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpShoppeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpShoppeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it never attaches; attaching is left to addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adp_shoppe_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpShoppeGoodsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Example: if iv_delete is missing, id keeps this value, the block breaks at once, and
      // tv_name and view are never looked up.
      id = R.ViewIds.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, R.ViewIds.view);
      if (view == null) {
        break missingId;
      }

      return new AdpShoppeGoodsBinding((ConstraintLayout) rootView, ivDelete, tvName, view);
    }
    // getResourceName maps the stored id to its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
