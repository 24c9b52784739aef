/*
 * Binds the aty_vip_query layout, whose root is a FrameLayout, to typed fields: a ClearEditText
 * input, text and image views, a ConstraintLayout, and a nested DialogDownButtonBinding for the
 * bottom layout. inflate creates the tree and passes it to bind. bind checks seven required
 * children in order and throws on the first absent one, naming it in the message.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AtyVipQueryBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout, matching the cast made in bind.
   */
  private final FrameLayout rootView;

  public final TextView addVip;

  /**
   * Built by DialogDownButtonBinding.bind from the view under bottomLayout; callers reach that
   * subtree's children through this nested binding.
   */
  public final DialogDownButtonBinding bottomLayout;

  public final ClearEditText etVip;

  public final ImageView ivScan;

  public final ConstraintLayout linTotalPrice;

  /**
   * Bound as an ImageView despite its tv prefix; the cast in bind must match the element type in
   * the layout, or binding fails with ClassCastException.
   */
  public final ImageView tvCardTemp1;

  public final TextView tvIcMsgHint;

  private AtyVipQueryBinding(FrameLayout rootView, TextView addVip,
      DialogDownButtonBinding bottomLayout, ClearEditText etVip, ImageView ivScan,
      ConstraintLayout linTotalPrice, ImageView tvCardTemp1, TextView tvIcMsgHint) {
    this.rootView = rootView;
    this.addVip = addVip;
    this.bottomLayout = bottomLayout;
    this.etVip = etVip;
    this.ivScan = ivScan;
    this.linTotalPrice = linTotalPrice;
    this.tvCardTemp1 = tvCardTemp1;
    this.tvIcMsgHint = tvIcMsgHint;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AtyVipQueryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AtyVipQueryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not handed to the inflater; the root is added by hand afterwards, and in
    // that case parent must not be null.
    View root = inflater.inflate(R.layout.aty_vip_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses the same single-exit pattern as the other bindings: id is updated before every lookup, so
   * the throw names whichever view was missing. For example, if add_vip and bottomLayout are found
   * but et_vip is not, id holds R.ViewIds.et_vip when the block exits.
   */
  public static AtyVipQueryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.add_vip;
      TextView addVip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addVip == null) {
        break missingId;
      }

      id = R.ViewIds.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }
      // Runs before et_vip is looked up, so any exception from the nested bind surfaces before the
      // later children of this layout are checked.
      DialogDownButtonBinding binding_bottomLayout = DialogDownButtonBinding.bind(bottomLayout);

      id = R.ViewIds.et_vip;
      ClearEditText etVip = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (etVip == null) {
        break missingId;
      }

      id = R.ViewIds.iv_scan;
      ImageView ivScan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.ViewIds.lin_total_price;
      ConstraintLayout linTotalPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (linTotalPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_card_temp1;
      ImageView tvCardTemp1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardTemp1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ic_msg_hint;
      TextView tvIcMsgHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIcMsgHint == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast to FrameLayout here.
      return new AtyVipQueryBinding((FrameLayout) rootView, addVip, binding_bottomLayout, etVip,
          ivScan, linTotalPrice, tvCardTemp1, tvIcMsgHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
