/*
 * Binds a ConstraintLayout item with three text views, tv_packer_select, tv_recharge_amt and
 * tv_recharge_explain. Both inflate methods route into bind, which checks the three IDs in that
 * order and returns a binding holding them with the root, or throws NullPointerException naming
 * the first ID not found.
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

public final class ItemVipRechargePackerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvPackerSelect;

  public final TextView tvRechargeAmt;

  public final TextView tvRechargeExplain;

  private ItemVipRechargePackerBinding(ConstraintLayout rootView,
      TextView tvPackerSelect, TextView tvRechargeAmt,
      TextView tvRechargeExplain) {
    this.rootView = rootView;
    this.tvPackerSelect = tvPackerSelect;
    this.tvRechargeAmt = tvRechargeAmt;
    this.tvRechargeExplain = tvRechargeExplain;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemVipRechargePackerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemVipRechargePackerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; with attachToParent true the root is added
    // once, by addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_vip_recharge_packer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemVipRechargePackerBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup so that, on a break, it names the view that failed; for
    // example, a missing tv_recharge_amt leaves id equal to R.id.tv_recharge_amt.
    missingId: {
      id = R.id.tv_packer_select;
      TextView tvPackerSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPackerSelect == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amt;
      TextView tvRechargeAmt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmt == null) {
        break missingId;
      }

      id = R.id.tv_recharge_explain;
      TextView tvRechargeExplain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeExplain == null) {
        break missingId;
      }

      return new ItemVipRechargePackerBinding((ConstraintLayout) rootView, tvPackerSelect,
          tvRechargeAmt, tvRechargeExplain);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
