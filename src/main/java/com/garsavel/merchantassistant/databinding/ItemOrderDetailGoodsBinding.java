/*
 * Binds the order-detail goods row layout. bind collects nine required children plus the root,
 * which it also exposes as laySelect. Lookups run in a fixed order, and the first null one aborts
 * with a NullPointerException naming its resource. Otherwise the private constructor stores every
 * field once, and callers read the views straight from the public fields.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemOrderDetailGoodsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View divider;

  public final ImageView ivErrorMsg;

  /**
   * Not a separate child: bind assigns the root itself, so laySelect is the same object that
   * getRoot returns.
   */
  public final ConstraintLayout laySelect;

  public final TextView tvDifference;

  public final TextView tvItemNo;

  public final TextView tvItemSize;

  public final TextView tvPos;

  public final TextView tvPriceNum;

  public final TextView tvSubAmt;

  public final TextView tvTitle;

  public final TextView tvYuan;

  private ItemOrderDetailGoodsBinding(ConstraintLayout rootView, View divider,
      ImageView ivErrorMsg, ConstraintLayout laySelect,
      TextView tvDifference, TextView tvItemNo, TextView tvItemSize,
      TextView tvPos, TextView tvPriceNum, TextView tvSubAmt,
      TextView tvTitle, TextView tvYuan) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivErrorMsg = ivErrorMsg;
    this.laySelect = laySelect;
    this.tvDifference = tvDifference;
    this.tvItemNo = tvItemNo;
    this.tvItemSize = tvItemSize;
    this.tvPos = tvPos;
    this.tvPriceNum = tvPriceNum;
    this.tvSubAmt = tvSubAmt;
    this.tvTitle = tvTitle;
    this.tvYuan = tvYuan;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemOrderDetailGoodsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOrderDetailGoodsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is left to the branch below, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_order_detail_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOrderDetailGoodsBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so the code after the block can name the view that was
    // missing. For example, if tv_pos is absent, divider through tv_item_size are found, id
    // becomes ViewIds.tv_pos, the break skips the rest, and the exception names that resource.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, ViewIds.divider);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_error_msg;
      ImageView ivErrorMsg = (ImageView) ViewBindings.findChildViewById(rootView, ViewIds.iv_error_msg);
      if (ivErrorMsg == null) {
        break missingId;
      }

      // Cast rather than looked up, since the child lookup searches only below the root. A root
      // that is not a ConstraintLayout throws ClassCastException here: after the divider and
      // ivErrorMsg lookups, but before the remaining ones.
      ConstraintLayout laySelect = (ConstraintLayout) rootView;

      id = ViewIds.tv_difference;
      TextView tvDifference = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_difference);
      if (tvDifference == null) {
        break missingId;
      }

      id = ViewIds.tv_itemNo;
      TextView tvItemNo = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_itemNo);
      if (tvItemNo == null) {
        break missingId;
      }

      id = ViewIds.tv_item_size;
      TextView tvItemSize = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_item_size);
      if (tvItemSize == null) {
        break missingId;
      }

      id = ViewIds.tv_pos;
      TextView tvPos = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_pos);
      if (tvPos == null) {
        break missingId;
      }

      id = ViewIds.tv_price_num;
      TextView tvPriceNum = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_price_num);
      if (tvPriceNum == null) {
        break missingId;
      }

      id = ViewIds.tv_subAmt;
      TextView tvSubAmt = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_subAmt);
      if (tvSubAmt == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_yuan;
      TextView tvYuan = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_yuan);
      if (tvYuan == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts yield the same object.
      return new ItemOrderDetailGoodsBinding((ConstraintLayout) rootView, divider, ivErrorMsg,
          laySelect, tvDifference, tvItemNo, tvItemSize, tvPos, tvPriceNum, tvSubAmt, tvTitle,
          tvYuan);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
