/*
 * Wraps one inflated item_generate_fresh_purchase row and exposes nine TextViews as final fields,
 * with no editable inputs. Both inflate overloads inflate detached and pass the row to bind. bind
 * searches the children in a fixed order and builds the binding only if all nine are present. The
 * root is held only in rootView.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemGenerateFreshPurchaseBinding implements ViewBinding {
  /**
   * The only reference to the root; this class has no second field aliasing it.
   */
  private final LinearLayout rootView;

  public final TextView tvActualDelivery;

  public final TextView tvActualPurchase;

  public final TextView tvActualReceipt;

  public final TextView tvCost;

  public final TextView tvLastUnitPrice;

  public final TextView tvPriceIncrease;

  public final TextView tvShouldPurchase;

  public final TextView tvTotalAmt;

  public final TextView tvUnitPrice;

  private ItemGenerateFreshPurchaseBinding(LinearLayout rootView, TextView tvActualDelivery,
      TextView tvActualPurchase, TextView tvActualReceipt, TextView tvCost,
      TextView tvLastUnitPrice, TextView tvPriceIncrease, TextView tvShouldPurchase,
      TextView tvTotalAmt, TextView tvUnitPrice) {
    this.rootView = rootView;
    this.tvActualDelivery = tvActualDelivery;
    this.tvActualPurchase = tvActualPurchase;
    this.tvActualReceipt = tvActualReceipt;
    this.tvCost = tvCost;
    this.tvLastUnitPrice = tvLastUnitPrice;
    this.tvPriceIncrease = tvPriceIncrease;
    this.tvShouldPurchase = tvShouldPurchase;
    this.tvTotalAmt = tvTotalAmt;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemGenerateFreshPurchaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGenerateFreshPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so root is the row itself; parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.item_generate_fresh_purchase, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGenerateFreshPurchaseBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.

    int id;
    // id is read after this block, so each assignment must come before its lookup for the message
    // to name the right view.
    missingId: {
      id = R.ViewIds.tvActualDelivery;
      // A found view of another class throws ClassCastException here; only a missing one leads to
      // the break.
      TextView tvActualDelivery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActualDelivery == null) {
        break missingId;
      }

      id = R.ViewIds.tvActualPurchase;
      TextView tvActualPurchase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActualPurchase == null) {
        break missingId;
      }

      id = R.ViewIds.tvActualReceipt;
      TextView tvActualReceipt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActualReceipt == null) {
        break missingId;
      }

      id = R.ViewIds.tvCost;
      TextView tvCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.ViewIds.tvLastUnitPrice;
      TextView tvLastUnitPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastUnitPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tvPriceIncrease;
      TextView tvPriceIncrease = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceIncrease == null) {
        break missingId;
      }

      id = R.ViewIds.tvShouldPurchase;
      TextView tvShouldPurchase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShouldPurchase == null) {
        break missingId;
      }

      id = R.ViewIds.tvTotalAmt;
      TextView tvTotalAmt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmt == null) {
        break missingId;
      }

      id = R.ViewIds.tvUnitPrice;
      TextView tvUnitPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // The root cast happens here, after all nine lookups, so a missing child is reported before
      // a root of the wrong type is.
      return new ItemGenerateFreshPurchaseBinding((LinearLayout) rootView, tvActualDelivery,
          tvActualPurchase, tvActualReceipt, tvCost, tvLastUnitPrice, tvPriceIncrease,
          tvShouldPurchase, tvTotalAmt, tvUnitPrice);
    }
    // Example: with tvCost absent, the three lookups before it succeed, id holds R.ViewIds.tvCost,
    // and tvLastUnitPrice onward are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
