/*
 * Binds the adp_fresh_bulk_purchase row, a LinearLayout root holding an editable price field, a
 * content container and four text views. bind finds edPrice and llContent, takes the root itself
 * as ltFreshBulkPurchase, then finds the four text views. Any absent required child stops the
 * sequence and surfaces as a NullPointerException carrying its resource name.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpFreshBulkPurchaseBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText edPrice;

  public final LinearLayout llContent;

  /**
   * Same object as rootView; set from the root cast rather than a child lookup.
   */
  public final LinearLayout ltFreshBulkPurchase;

  public final TextView tvAmount;

  public final TextView tvIndex;

  public final TextView tvName;

  public final TextView tvQuantity;

  private AdpFreshBulkPurchaseBinding(LinearLayout rootView, EditText edPrice,
      LinearLayout llContent, LinearLayout ltFreshBulkPurchase,
      TextView tvAmount, TextView tvIndex, TextView tvName,
      TextView tvQuantity) {
    this.rootView = rootView;
    this.edPrice = edPrice;
    this.llContent = llContent;
    this.ltFreshBulkPurchase = ltFreshBulkPurchase;
    this.tvAmount = tvAmount;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvQuantity = tvQuantity;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdpFreshBulkPurchaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdpFreshBulkPurchaseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the attach below can be skipped; the parent still
    // supplies layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adp_fresh_bulk_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdpFreshBulkPurchaseBinding bind(View rootView) {
    // A missing required view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so the failure message names the right view;
      // with edPrice present and llContent absent, id equals llContent when the break happens.
      id = R.ViewIds.edPrice;
      EditText edPrice = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.edPrice);
      if (edPrice == null) {
        break missingId;
      }

      id = R.ViewIds.llContent;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.llContent);
      if (llContent == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a missing edPrice or llContent is reported before a
      // non-LinearLayout root can throw ClassCastException.
      LinearLayout ltFreshBulkPurchase = (LinearLayout) rootView;

      id = R.ViewIds.tvAmount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvAmount);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.ViewIds.tvIndex;
      TextView tvIndex = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvIndex);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.ViewIds.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tvQuantity;
      TextView tvQuantity = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvQuantity);
      if (tvQuantity == null) {
        break missingId;
      }

      // rootView is cast again here; it and ltFreshBulkPurchase end up as one object.
      return new AdpFreshBulkPurchaseBinding((LinearLayout) rootView, edPrice, llContent,
          ltFreshBulkPurchase, tvAmount, tvIndex, tvName, tvQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
