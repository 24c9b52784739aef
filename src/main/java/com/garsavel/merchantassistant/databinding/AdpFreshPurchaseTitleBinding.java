/*
 * Binds the adp_fresh_purchase_title layout, a LinearLayout root with six required TextView
 * children. inflate builds the tree and hands it to bind. bind casts the root, then finds each
 * TextView in order and throws a NullPointerException naming the first absent ID. The public
 * fields and getRoot give callers direct, typed access afterwards.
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

public final class AdpFreshPurchaseTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Not a separate child: bind assigns the cast root here, so colHeader and getRoot return the
   * same LinearLayout.
   */
  public final LinearLayout colHeader;

  public final TextView delivery;

  public final TextView number;

  public final TextView request;

  public final TextView saleQty;

  public final TextView tvMz;

  public final TextView tvTotalPz;

  private AdpFreshPurchaseTitleBinding(LinearLayout rootView,
      LinearLayout colHeader, TextView delivery, TextView number,
      TextView request, TextView saleQty, TextView tvMz,
      TextView tvTotalPz) {
    this.rootView = rootView;
    this.colHeader = colHeader;
    this.delivery = delivery;
    this.number = number;
    this.request = request;
    this.saleQty = saleQty;
    this.tvMz = tvMz;
    this.tvTotalPz = tvTotalPz;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdpFreshPurchaseTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdpFreshPurchaseTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only contributes layout params. The addView below
    // attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adp_fresh_purchase_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdpFreshPurchaseTitleBinding bind(View rootView) {
    // The cast runs before any lookup, so a non-LinearLayout root gives ClassCastException instead
    // of the missing-ID message.
    LinearLayout col_header = (LinearLayout) rootView;

    int id;
    // id tracks the lookup in progress. For example, if delivery and number are found but request
    // is not, the break leaves id at R.id.request and the exception names request.
    missingId: {
      id = R.id.delivery;
      TextView delivery = (TextView) ViewBindings.findChildViewById(rootView, R.id.delivery);
      if (delivery == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) ViewBindings.findChildViewById(rootView, R.id.number);
      if (number == null) {
        break missingId;
      }

      id = R.id.request;
      TextView request = (TextView) ViewBindings.findChildViewById(rootView, R.id.request);
      if (request == null) {
        break missingId;
      }

      id = R.id.saleQty;
      TextView saleQty = (TextView) ViewBindings.findChildViewById(rootView, R.id.saleQty);
      if (saleQty == null) {
        break missingId;
      }

      id = R.id.tv_mz;
      TextView tvMz = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_mz);
      if (tvMz == null) {
        break missingId;
      }

      id = R.id.tv_total_pz;
      TextView tvTotalPz = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_pz);
      if (tvTotalPz == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as colHeader, because both refer to
      // the same view.
      return new AdpFreshPurchaseTitleBinding((LinearLayout) rootView, col_header, delivery, number,
          request, saleQty, tvMz, tvTotalPz);
    }
    // The message joins a fixed prefix with getResourceName(id), giving text such as Missing
    // required view with ID: package:id/tv_mz.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
