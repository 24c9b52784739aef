/*
 * Wraps one inflated item_generate_delivery_out_price row: one EditText for input and six
 * TextViews. Each inflate overload inflates detached and hands the root to bind. bind looks the
 * children up in a fixed order and either builds the binding or throws on the first ID it cannot
 * find. The root is kept twice, as rootView and as cl.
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

public final class ItemGenerateDeliveryOutPriceBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to cl.
   */
  private final LinearLayout rootView;

  /**
   * Set from the root by a cast in bind, not by an ID lookup.
   */
  public final LinearLayout cl;

  public final EditText etPrice;

  public final TextView tvDeliveryNum;

  public final TextView tvGoodsName;

  public final TextView tvInPrice;

  public final TextView tvOldPrice;

  public final TextView tvRate;

  public final TextView tvRequestNum;

  private ItemGenerateDeliveryOutPriceBinding(LinearLayout rootView, LinearLayout cl,
      EditText etPrice, TextView tvDeliveryNum, TextView tvGoodsName, TextView tvInPrice,
      TextView tvOldPrice, TextView tvRate, TextView tvRequestNum) {
    this.rootView = rootView;
    this.cl = cl;
    this.etPrice = etPrice;
    this.tvDeliveryNum = tvDeliveryNum;
    this.tvGoodsName = tvGoodsName;
    this.tvInPrice = tvInPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvRate = tvRate;
    this.tvRequestNum = tvRequestNum;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemGenerateDeliveryOutPriceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGenerateDeliveryOutPriceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root stays the row. Attaching, when asked, is a separate
    // addView call and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_generate_delivery_out_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGenerateDeliveryOutPriceBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is declared outside the block so that after a break it still names the lookup that
    // failed.
    missingId: {
      // Casting first means a root of the wrong type fails with ClassCastException before any
      // child is searched.
      LinearLayout cl = (LinearLayout) rootView;

      id = R.ViewIds.etPrice;
      EditText etPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tvDeliveryNum;
      TextView tvDeliveryNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryNum == null) {
        break missingId;
      }

      id = R.ViewIds.tvGoodsName;
      TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.ViewIds.tvInPrice;
      TextView tvInPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tvOldPrice;
      TextView tvOldPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tvRate;
      TextView tvRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.ViewIds.tvRequestNum;
      TextView tvRequestNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRequestNum == null) {
        break missingId;
      }

      return new ItemGenerateDeliveryOutPriceBinding((LinearLayout) rootView, cl, etPrice,
          tvDeliveryNum, tvGoodsName, tvInPrice, tvOldPrice, tvRate, tvRequestNum);
    }
    // Example: a layout lacking tvInPrice yields a message with that ID's package:type/entry name;
    // tvOldPrice, tvRate and tvRequestNum are then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
