/*
 * Binds the item_shop_type layout, whose ConstraintLayout root holds two labels, tv_shop_desc and
 * tv_shop_type. bind resolves both labels and throws a NullPointerException that names the first
 * one it cannot find. The inflate overloads are thin wrappers that create the tree first and then
 * call bind.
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

public final class ItemShopTypeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This is not a separate child: it is the root itself, cast a second time in bind.
   */
  public final ConstraintLayout clIndex;

  public final TextView tvShopDesc;

  public final TextView tvShopType;

  private ItemShopTypeBinding(ConstraintLayout rootView, ConstraintLayout clIndex,
      TextView tvShopDesc, TextView tvShopType) {
    this.rootView = rootView;
    this.clIndex = clIndex;
    this.tvShopDesc = tvShopDesc;
    this.tvShopType = tvShopType;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run description first, then type. The returned binding holds nothing but view
   * references, so calling bind again on the same root yields an equivalent binding.
   */
  public static ItemShopTypeBinding bind(View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      ConstraintLayout clIndex = (ConstraintLayout) rootView;

      id = R.id.tv_shop_desc;
      TextView tvShopDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_shop_desc);
      if (tvShopDesc == null) {
        break missingId;
      }

      id = R.id.tv_shop_type;
      TextView tvShopType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_shop_type);
      if (tvShopType == null) {
        break missingId;
      }

      return new ItemShopTypeBinding((ConstraintLayout) rootView, clIndex, tvShopDesc, tvShopType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemShopTypeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is the target of addView.
   */
  public static ItemShopTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shop_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
