/*
 * Binds the item_delivery_out layout, rooted in a ConstraintLayout, to three required TextViews
 * for branch name, price and total price. bind finds them in that order. It returns a binding only
 * if all three exist, and otherwise throws a NullPointerException that names the first missing id.
 * The inflate overloads create the view and hand it to bind.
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

public final class ItemDeliveryOutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvBranchName;

  public final TextView tvPrice;

  public final TextView tvTotalPrice;

  private ItemDeliveryOutBinding(ConstraintLayout rootView, TextView tvBranchName, TextView tvPrice,
      TextView tvTotalPrice) {
    this.rootView = rootView;
    this.tvBranchName = tvBranchName;
    this.tvPrice = tvPrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * id is reassigned before each lookup. If tv_price is missing, id equals R.id.tv_price when
   * control breaks out, and tv_total_price is skipped.
   */
  public static ItemDeliveryOutBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.tv_branch_name;
      TextView tvBranchName = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemDeliveryOutBinding((ConstraintLayout) view, tvBranchName, tvPrice,
          tvTotalPrice);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemDeliveryOutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDeliveryOutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the row root. addView runs only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_delivery_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
