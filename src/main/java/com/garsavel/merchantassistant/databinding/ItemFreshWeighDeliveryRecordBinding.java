/*
 * Binds item_fresh_weigh_delivery_record, a LinearLayout row of seven TextViews. inflate produces
 * the row, and bind resolves the TextViews by id in alphabetical order, from tvMemo to tvWeight,
 * then builds the binding through the private constructor. Since the constructor is private, bind
 * (called directly or through inflate) is the only way to get an instance, and every instance
 * holds seven non-null views.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFreshWeighDeliveryRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvMemo;

  public final TextView tvOperator;

  public final TextView tvPcs;

  public final TextView tvQty;

  public final TextView tvTare;

  public final TextView tvTime;

  public final TextView tvWeight;

  /**
   * Parameter order must match the argument order at the end of bind. All seven share the type
   * TextView, so a swap would still compile but put text in the wrong view.
   */
  private ItemFreshWeighDeliveryRecordBinding(LinearLayout rootView, TextView tvMemo,
      TextView tvOperator, TextView tvPcs, TextView tvQty, TextView tvTare, TextView tvTime,
      TextView tvWeight) {
    this.rootView = rootView;
    this.tvMemo = tvMemo;
    this.tvOperator = tvOperator;
    this.tvPcs = tvPcs;
    this.tvQty = tvQty;
    this.tvTare = tvTare;
    this.tvTime = tvTime;
    this.tvWeight = tvWeight;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemFreshWeighDeliveryRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFreshWeighDeliveryRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here and not by the inflater, so the binding always wraps the
    // inflated root and never the parent.
    View root = inflater.inflate(R.layout.item_fresh_weigh_delivery_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFreshWeighDeliveryRecordBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.tvMemo;
      TextView tvMemo = rootView.findViewById(id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tvOperator;
      TextView tvOperator = rootView.findViewById(id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tvPcs;
      TextView tvPcs = rootView.findViewById(id);
      if (tvPcs == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvTare;
      TextView tvTare = rootView.findViewById(id);
      if (tvTare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      return new ItemFreshWeighDeliveryRecordBinding((LinearLayout) rootView, tvMemo, tvOperator,
          tvPcs, tvQty, tvTare, tvTime, tvWeight);
    }
    // If tvTare is the first absent view, then tvMemo through tvQty were found, id equals
    // R.id.tvTare, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
