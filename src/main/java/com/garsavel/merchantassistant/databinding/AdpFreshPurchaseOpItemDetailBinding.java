/*
 * Binds the adp_fresh_purchase_op_item_detail layout so callers reach its views through typed
 * fields instead of repeated lookups. Either inflate overload builds the view tree and passes it
 * to bind. bind resolves each required child by ID and throws a NullPointerException naming the
 * first one that is absent. getRoot then hands the root LinearLayout to whatever places it on
 * screen.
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

public final class AdpFreshPurchaseOpItemDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind gets it by casting the root, not by searching the children, so a
   * change made through either field affects the same view.
   */
  public final LinearLayout llItemDetail;

  public final TextView tvActualPurchaseAndIn;

  public final TextView tvAllAmt;

  public final TextView tvInPrc;

  public final TextView tvItemName;

  private AdpFreshPurchaseOpItemDetailBinding(LinearLayout rootView,
      LinearLayout llItemDetail, TextView tvActualPurchaseAndIn,
      TextView tvAllAmt, TextView tvInPrc, TextView tvItemName) {
    this.rootView = rootView;
    this.llItemDetail = llItemDetail;
    this.tvActualPurchaseAndIn = tvActualPurchaseAndIn;
    this.tvAllAmt = tvAllAmt;
    this.tvInPrc = tvInPrc;
    this.tvItemName = tvItemName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdpFreshPurchaseOpItemDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdpFreshPurchaseOpItemDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToParent false, so parent only supplies layout
    // params for the root. The addView below does the attaching, which means parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adp_fresh_purchase_op_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdpFreshPurchaseOpItemDetailBinding bind(View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException rather than the missing-ID message.
    LinearLayout ll_item_detail = (LinearLayout) rootView;

    int id;
    // id is set just before each lookup, so after a break it holds the ID that failed. For
    // example, if tvActualPurchaseAndIn is found but tvAllAmt is not, the exception carries the
    // resource name of tvAllAmt, in the form package:id/tvAllAmt.
    missingId: {
      id = R.id.tvActualPurchaseAndIn;
      TextView tvActualPurchaseAndIn = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvActualPurchaseAndIn);
      if (tvActualPurchaseAndIn == null) {
        break missingId;
      }

      id = R.id.tvAllAmt;
      TextView tvAllAmt = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAllAmt);
      if (tvAllAmt == null) {
        break missingId;
      }

      id = R.id.tvInPrc;
      TextView tvInPrc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvInPrc);
      if (tvInPrc == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvItemName);
      if (tvItemName == null) {
        break missingId;
      }

      return new AdpFreshPurchaseOpItemDetailBinding((LinearLayout) rootView, ll_item_detail,
          tvActualPurchaseAndIn, tvAllAmt, tvInPrc, tvItemName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
