/*
 * Binds the adp_fresh_purchase_receiver layout, a ConstraintLayout root with nine required
 * children, among them a ConstraintLayout Group and a nested LinearLayout. inflate builds the tree
 * and passes it to bind, which looks up each child in turn. bind returns a complete instance or
 * throws a NullPointerException naming the first missing ID. Because the root cast comes last, a
 * wrong root type shows up only after every child has been found.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpFreshPurchaseReceiverBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper that holds no content of its own. Changing its visibility changes
   * the visibility of the views it references, so showing or hiding a single referenced view
   * directly can be overridden by the group.
   */
  public final Group groupTitleInfo;

  public final LinearLayout linNumber;

  public final TextView netWeight;

  public final TextView piece;

  public final TextView tvFreshItemSpec;

  public final TextView tvOrderQty;

  public final TextView tvSupplier;

  public final TextView tvTitleFreshItemSpec;

  public final TextView tvTotalNetWeight;

  private AdpFreshPurchaseReceiverBinding(ConstraintLayout rootView,
      Group groupTitleInfo, LinearLayout linNumber, TextView netWeight,
      TextView piece, TextView tvFreshItemSpec, TextView tvOrderQty,
      TextView tvSupplier, TextView tvTitleFreshItemSpec,
      TextView tvTotalNetWeight) {
    this.rootView = rootView;
    this.groupTitleInfo = groupTitleInfo;
    this.linNumber = linNumber;
    this.netWeight = netWeight;
    this.piece = piece;
    this.tvFreshItemSpec = tvFreshItemSpec;
    this.tvOrderQty = tvOrderQty;
    this.tvSupplier = tvSupplier;
    this.tvTitleFreshItemSpec = tvTitleFreshItemSpec;
    this.tvTotalNetWeight = tvTotalNetWeight;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdpFreshPurchaseReceiverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdpFreshPurchaseReceiverBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater, so parent only shapes the layout params.
    // The addView that follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adp_fresh_purchase_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups run in the order below, and the first one that returns null decides the reported
   * ID.
   */
  public static AdpFreshPurchaseReceiverBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.group_title_info;
      Group groupTitleInfo = (Group) ViewBindings.findChildViewById(rootView, R.id.group_title_info);
      if (groupTitleInfo == null) {
        break missingId;
      }

      id = R.id.lin_number;
      LinearLayout linNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_number);
      if (linNumber == null) {
        break missingId;
      }

      // R.id.net_weight is also the constant AdpFreshPurchaseOrderEasyBinding uses, since view IDs
      // are shared across the app. The lookup stays unambiguous because it searches only within
      // this rootView.
      id = R.id.net_weight;
      TextView netWeight = (TextView) ViewBindings.findChildViewById(rootView, R.id.net_weight);
      if (netWeight == null) {
        break missingId;
      }

      id = R.id.piece;
      TextView piece = (TextView) ViewBindings.findChildViewById(rootView, R.id.piece);
      if (piece == null) {
        break missingId;
      }

      id = R.id.tv_fresh_item_spec;
      TextView tvFreshItemSpec = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_fresh_item_spec);
      if (tvFreshItemSpec == null) {
        break missingId;
      }

      id = R.id.tv_order_qty;
      TextView tvOrderQty = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_order_qty);
      if (tvOrderQty == null) {
        break missingId;
      }

      // tv_supplier is likewise shared with the order-easy layout; only the tree searched tells
      // the two apart.
      id = R.id.tv_supplier;
      TextView tvSupplier = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_supplier);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.tv_title_fresh_item_spec;
      TextView tvTitleFreshItemSpec = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title_fresh_item_spec);
      if (tvTitleFreshItemSpec == null) {
        break missingId;
      }

      id = R.id.tv_total_net_weight;
      TextView tvTotalNetWeight = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_net_weight);
      if (tvTotalNetWeight == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only once every child has been found, so a mismatched
      // root fails here with ClassCastException.
      return new AdpFreshPurchaseReceiverBinding((ConstraintLayout) rootView, groupTitleInfo,
          linNumber, netWeight, piece, tvFreshItemSpec, tvOrderQty, tvSupplier, tvTitleFreshItemSpec,
          tvTotalNetWeight);
    }
    // For example, if group_title_info is absent, the breaks stop at the first block and the
    // message names group_title_info, even when later views are also missing.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
