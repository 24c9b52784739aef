/*
 * Binds the goods-details row layout. inflate builds the views from the layout resource and hands
 * the root to bind, which requires three text views under a LinearLayout root. The first absent
 * one ends the lookup with a NullPointerException that names its resource. Otherwise the views and
 * root are stored once in final fields.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemOrderDetailGoodsDetailsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvItemCount;

  public final TextView tvItemName;

  public final TextView tvSubAmt;

  private ItemOrderDetailGoodsDetailsBinding(LinearLayout rootView,
      TextView tvItemCount, TextView tvItemName, TextView tvSubAmt) {
    this.rootView = rootView;
    this.tvItemCount = tvItemCount;
    this.tvItemName = tvItemName;
    this.tvSubAmt = tvSubAmt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOrderDetailGoodsDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOrderDetailGoodsDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The view is attached below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_detail_goods_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderDetailGoodsDetailsBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if tvItemName is missing, id equals
    // ViewIds.tvItemName when the break jumps out, and that name is reported.
    missingId: {
      id = ViewIds.tvItemCount;
      TextView tvItemCount = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tvItemCount);
      if (tvItemCount == null) {
        break missingId;
      }

      id = ViewIds.tvItemName;
      TextView tvItemName = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tvItemName);
      if (tvItemName == null) {
        break missingId;
      }

      id = ViewIds.tvSubAmt;
      TextView tvSubAmt = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tvSubAmt);
      if (tvSubAmt == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three children
      // are found.
      return new ItemOrderDetailGoodsDetailsBinding((LinearLayout) rootView, tvItemCount,
          tvItemName, tvSubAmt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
