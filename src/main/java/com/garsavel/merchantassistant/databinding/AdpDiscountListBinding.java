/*
 * Binds the adp_discount_list layout and exposes its text views, the root as laySelect, and an
 * optional v_v1 view. bind checks eight required TextViews in a fixed order. On the first absent
 * one it leaves the labeled block with id still set to that view's ID, and the trailing code turns
 * that ID into a resource name for a NullPointerException. The constructor runs only when all
 * eight are found.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpDiscountListBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is used as-is without any cast; getRoot returns it.
   */
  private final View rootView;

  /**
   * Same object as rootView, assigned without lookup or cast.
   */
  public final View laySelect;

  public final TextView textView10;

  public final TextView tvDiscount;

  public final TextView tvOperator;

  public final TextView tvReason;

  public final TextView tvSheetNo;

  public final TextView tvSheetSort;

  public final TextView tvTime;

  public final TextView tvTimeView;

  /**
   * Unlike the other child fields, this one can be null, so callers must check it before use.
   */
  public final View vV1;

  private AdpDiscountListBinding(View rootView, View laySelect,
      TextView textView10, TextView tvDiscount, TextView tvOperator,
      TextView tvReason, TextView tvSheetNo, TextView tvSheetSort,
      TextView tvTime, TextView tvTimeView, View vV1) {
    this.rootView = rootView;
    this.laySelect = laySelect;
    this.textView10 = textView10;
    this.tvDiscount = tvDiscount;
    this.tvOperator = tvOperator;
    this.tvReason = tvReason;
    this.tvSheetNo = tvSheetNo;
    this.tvSheetSort = tvSheetSort;
    this.tvTime = tvTime;
    this.tvTimeView = tvTimeView;
    this.vV1 = vV1;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static AdpDiscountListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdpDiscountListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but does not attach; the next step does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adp_discount_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdpDiscountListBinding bind(View rootView) {
    // A missing required view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      View laySelect = rootView;

      // Order matters for reporting: if textView10 and tv_time are both absent, id still holds
      // textView10 at the break, so only that one appears in the message.
      id = R.ViewIds.textView10;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.textView10);
      if (textView10 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_discount;
      TextView tvDiscount = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_discount);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.tv_operator;
      TextView tvOperator = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_operator);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.ViewIds.tv_reason;
      TextView tvReason = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_reason);
      if (tvReason == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sheet_no;
      TextView tvSheetNo = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_sheet_no);
      if (tvSheetNo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sheet_sort;
      TextView tvSheetSort = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_sheet_sort);
      if (tvSheetSort == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time_view;
      TextView tvTimeView = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_time_view);
      if (tvTimeView == null) {
        break missingId;
      }

      // v_v1 is optional and may be null.
      View vV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v1);

      return new AdpDiscountListBinding(rootView, laySelect, textView10, tvDiscount, tvOperator,
          tvReason, tvSheetNo, tvSheetSort, tvTime, tvTimeView, vV1);
    }
    // Reached only through a break, so id is the last required ID assigned before the failed
    // lookup; getResourceName turns it into a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
