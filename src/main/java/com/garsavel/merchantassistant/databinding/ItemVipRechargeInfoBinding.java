/*
 * Gives typed access to a ConstraintLayout row holding two text views, tv_info and tv_info_name.
 * The inflate methods create the row from its layout resource and pass it to bind, which looks up
 * both children and either returns a binding or throws NullPointerException naming the missing ID.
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

public final class ItemVipRechargeInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvInfo;

  public final TextView tvInfoName;

  private ItemVipRechargeInfoBinding(ConstraintLayout rootView, TextView tvInfo,
      TextView tvInfoName) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvInfoName = tvInfoName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemVipRechargeInfoBinding inflate(LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no parent-based layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  public static ItemVipRechargeInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip_recharge_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVipRechargeInfoBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_info;
      TextView tvInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // If tv_info was missing the block was already left, so this lookup runs only once tv_info
      // exists.
      id = R.id.tv_info_name;
      TextView tvInfoName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type fails with ClassCastException.
      return new ItemVipRechargeInfoBinding((ConstraintLayout) rootView, tvInfo, tvInfoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
