/*
 * Binds the adp_fresh_purchase_branch row, a LinearLayout root exposed both as rootView and as cl,
 * plus the tv_branch and tv_fresh_item_spec text views. bind casts the root first and then looks
 * up the two text views in order. The first absent view stops the lookup and is reported by
 * resource name in a NullPointerException.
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

public final class AdpFreshPurchaseBranchBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Although public and separate, this is the root itself, not a child.
   */
  public final LinearLayout cl;

  public final TextView tvBranch;

  public final TextView tvFreshItemSpec;

  private AdpFreshPurchaseBranchBinding(LinearLayout rootView, LinearLayout cl,
      TextView tvBranch, TextView tvFreshItemSpec) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvBranch = tvBranch;
    this.tvFreshItemSpec = tvFreshItemSpec;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdpFreshPurchaseBranchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdpFreshPurchaseBranchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.adp_fresh_purchase_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdpFreshPurchaseBranchBinding bind(View rootView) {
    // A missing required view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Casting first means a non-LinearLayout root throws ClassCastException before any text view
      // is checked.
      LinearLayout cl = (LinearLayout) rootView;

      id = R.ViewIds.tv_branch;
      TextView tvBranch = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_branch);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.ViewIds.tv_fresh_item_spec;
      TextView tvFreshItemSpec = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_fresh_item_spec);
      if (tvFreshItemSpec == null) {
        break missingId;
      }

      return new AdpFreshPurchaseBranchBinding((LinearLayout) rootView, cl, tvBranch,
          tvFreshItemSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
