/*
 * Binds the delivery order item layout to typed fields. inflate builds the layout and calls bind,
 * which resolves each child by ID. bind throws for a missing required view but leaves line,
 * llBranch, tvRemark and tvV1 possibly null. laySelect is not looked up: bind passes the root view
 * itself into that slot, so laySelect and getRoot return the same object. Code that reads the four
 * optional fields has to check them for null first.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.FlowLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpDeliveryOrderBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is never cast, unlike the ConstraintLayout-rooted
   * bindings, so bind accepts a root of any view type.
   */
  private final View rootView;

  public final ImageView img;

  public final ImageView ivFromTo;

  /**
   * Always the root view itself, as bind supplies rootView for this parameter.
   */
  public final View laySelect;

  /**
   * May be null when the layout has no line view; unlike the line field of the coupon binding,
   * this one is cast to ImageView.
   */
  public final ImageView line;

  /**
   * May be null, since bind does not require ll_branch.
   */
  public final FlowLayout llBranch;

  public final TextView tvAmt;

  public final TextView tvIn;

  public final TextView tvOut;

  /**
   * May be null, since bind does not require tv_remark.
   */
  public final TextView tvRemark;

  public final TextView tvSheetNo;

  public final TextView tvSheetSort;

  public final TextView tvTime;

  public final TextView tvTimeView;

  /**
   * May be null, since bind does not require tv_v1.
   */
  public final TextView tvV1;

  public final TextView tvVoucherNo;

  public final View vV1;

  private AdpDeliveryOrderBinding(View rootView, ImageView img, ImageView ivFromTo,
      View laySelect, ImageView line, FlowLayout llBranch, TextView tvAmt, TextView tvIn,
      TextView tvOut, TextView tvRemark, TextView tvSheetNo, TextView tvSheetSort, TextView tvTime,
      TextView tvTimeView, TextView tvV1, TextView tvVoucherNo, View vV1) {
    this.rootView = rootView;
    this.img = img;
    this.ivFromTo = ivFromTo;
    this.laySelect = laySelect;
    this.line = line;
    this.llBranch = llBranch;
    this.tvAmt = tvAmt;
    this.tvIn = tvIn;
    this.tvOut = tvOut;
    this.tvRemark = tvRemark;
    this.tvSheetNo = tvSheetNo;
    this.tvSheetSort = tvSheetSort;
    this.tvTime = tvTime;
    this.tvTimeView = tvTimeView;
    this.tvV1 = tvV1;
    this.tvVoucherNo = tvVoucherNo;
    this.vV1 = vV1;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AdpDeliveryOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdpDeliveryOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adp_delivery_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdpDeliveryOrderBinding bind(View rootView) {
    // Tracks the ID being looked up. Optional lookups leave it unchanged because their absence
    // never reaches the exception.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_from_to;
      ImageView ivFromTo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_from_to);
      if (ivFromTo == null) {
        break missingId;
      }

      // Optional views: may be absent in some layout variants
      ImageView line = (ImageView) ViewBindings.findChildViewById(rootView, R.id.line);

      // Casting null succeeds, so an absent ll_branch simply yields a null field rather than an
      // exception.
      FlowLayout llBranch = (FlowLayout) ViewBindings.findChildViewById(rootView, R.id.ll_branch);

      id = R.id.tv_amt;
      TextView tvAmt = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_amt);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_in);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_out);
      if (tvOut == null) {
        break missingId;
      }

      TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_remark);

      id = R.id.tv_sheet_no;
      TextView tvSheetNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sheet_no);
      if (tvSheetNo == null) {
        break missingId;
      }

      id = R.id.tv_sheet_sort;
      TextView tvSheetSort = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sheet_sort);
      if (tvSheetSort == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_view;
      TextView tvTimeView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time_view);
      if (tvTimeView == null) {
        break missingId;
      }

      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v1);

      id = R.id.tv_voucher_no;
      TextView tvVoucherNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_voucher_no);
      if (tvVoucherNo == null) {
        break missingId;
      }

      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, R.id.v_v1);
      if (vV1 == null) {
        break missingId;
      }

      // rootView is passed twice, first as the root and then as laySelect.
      return new AdpDeliveryOrderBinding(rootView, img, ivFromTo, rootView, line, llBranch, tvAmt,
          tvIn, tvOut, tvRemark, tvSheetNo, tvSheetSort, tvTime, tvTimeView, tvV1, tvVoucherNo, vV1
      );
    }
    // Reached only through a break, so id is the last required ID tried; a missing tv_amt, for
    // example, yields a message with the tv_amt resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
