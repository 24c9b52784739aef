/*
 * Binds the generate_fresh_purchase_in_storage_item_new layout: a ConstraintLayout root holding
 * six TextViews, all of which bind requires. Inflation goes through bind, which finds each
 * TextView by id in field order. On the first absent view it throws with that view's resource
 * name; otherwise it casts the root to ConstraintLayout and builds the binding, whose fields are
 * final.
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

public final class GenerateFreshPurchaseInStorageItemNewBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot returns it without a cast at the call site.
   */
  private final ConstraintLayout rootView;

  public final TextView tvCairuca;

  public final TextView tvCost;

  public final TextView tvDinghuo;

  public final TextView tvPeichu;

  public final TextView tvRuku;

  public final TextView tvRupeicha;

  private GenerateFreshPurchaseInStorageItemNewBinding(ConstraintLayout rootView, TextView tvCairuca,
      TextView tvCost, TextView tvDinghuo, TextView tvPeichu, TextView tvRuku, TextView tvRupeicha) {
    this.rootView = rootView;
    this.tvCairuca = tvCairuca;
    this.tvCost = tvCost;
    this.tvDinghuo = tvDinghuo;
    this.tvPeichu = tvPeichu;
    this.tvRuku = tvRuku;
    this.tvRupeicha = tvRupeicha;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GenerateFreshPurchaseInStorageItemNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GenerateFreshPurchaseInStorageItemNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root rather than the parent; the
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.generate_fresh_purchase_in_storage_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if tv_cost is absent, tv_cairuca is found first, the check on tv_cost breaks out,
   * and the message names tv_cost. tv_dinghuo and the later ids are never searched.
   */
  public static GenerateFreshPurchaseInStorageItemNewBinding bind(View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.ViewIds.tv_cairuca;
      TextView tvCairuca = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCairuca == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cost;
      TextView tvCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.ViewIds.tv_dinghuo;
      TextView tvDinghuo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDinghuo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_peichu;
      TextView tvPeichu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeichu == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ruku;
      TextView tvRuku = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRuku == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rupeicha;
      TextView tvRupeicha = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRupeicha == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root of another class fails
      // here with a ClassCastException, not with the missing-view message.
      return new GenerateFreshPurchaseInStorageItemNewBinding((ConstraintLayout) rootView, tvCairuca,
          tvCost, tvDinghuo, tvPeichu, tvRuku, tvRupeicha);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
