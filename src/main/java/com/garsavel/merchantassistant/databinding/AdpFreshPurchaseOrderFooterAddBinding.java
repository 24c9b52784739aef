/*
 * Binds the adp_fresh_purchase_order_footer_add layout, whose LinearLayout root holds one required
 * child, tv_add. inflate builds the tree and bind checks for tv_add, throwing a
 * NullPointerException with its resource name if it is missing.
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

public final class AdpFreshPurchaseOrderFooterAddBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same object as rootView, obtained by casting the root inside bind rather than by a child
   * lookup.
   */
  public final LinearLayout colHeader;

  public final TextView tvAdd;

  private AdpFreshPurchaseOrderFooterAddBinding(LinearLayout rootView,
      LinearLayout colHeader, TextView tvAdd) {
    this.rootView = rootView;
    this.colHeader = colHeader;
    this.tvAdd = tvAdd;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdpFreshPurchaseOrderFooterAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdpFreshPurchaseOrderFooterAddBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the explicit addView does the attaching, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adp_fresh_purchase_order_footer_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdpFreshPurchaseOrderFooterAddBinding bind(View rootView) {
    // Runs before the tv_add lookup, so a root of the wrong type throws ClassCastException first.
    LinearLayout col_header = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_add;
      TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_add);
      if (tvAdd == null) {
        break missingId;
      }

      return new AdpFreshPurchaseOrderFooterAddBinding((LinearLayout) rootView, col_header, tvAdd);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
