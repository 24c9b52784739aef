/*
 * Binds the item_return_plan_detail layout, exposing its ConstraintLayout root twice, as the
 * private rootView and the public clMain, along with four text views. inflate creates the view and
 * calls bind. bind looks up the four text views by ID and throws a NullPointerException naming the
 * first one missing; otherwise it returns a fully populated binding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemReturnPlanDetailBinding implements ViewBinding {
  /**
   * Same object as clMain; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPriceNum;

  @NonNull
  public final TextView tvSubAmt;

  private ItemReturnPlanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull TextView tvBarcode, @NonNull TextView tvName,
      @NonNull TextView tvPriceNum, @NonNull TextView tvSubAmt) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.tvBarcode = tvBarcode;
    this.tvName = tvName;
    this.tvPriceNum = tvPriceNum;
    this.tvSubAmt = tvSubAmt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item's own root, which bind casts; attaching is left to
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_return_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnPlanDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root before any lookup, since findChildViewById does not match the root
      // itself; a root that is not a ConstraintLayout throws ClassCastException here, before any
      // ID is checked.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.ViewIds.tv_barcode;
      TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_barcode);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price_num;
      TextView tvPriceNum = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_price_num);
      if (tvPriceNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_subAmt;
      TextView tvSubAmt = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_subAmt);
      if (tvSubAmt == null) {
        break missingId;
      }

      return new ItemReturnPlanDetailBinding((ConstraintLayout) rootView, clMain, tvBarcode, tvName,
          tvPriceNum, tvSubAmt);
    }
    // Example: with tv_barcode and tv_name found but tv_price_num absent, id is
    // R.ViewIds.tv_price_num, and tv_subAmt is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
