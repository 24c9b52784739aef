/*
 * Binds the coupon list item layout to typed view references so callers can reach its views
 * without repeated lookups. Either inflate overload builds the layout and hands it to bind. bind
 * can also wrap a view inflated elsewhere; it finds each required child by ID and throws if one is
 * absent. The root also serves as clMain, so the two fields name the same ConstraintLayout. All
 * references are final and set once in the private constructor.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpCouponListBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind stores this same object in clMain.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clMain;

  public final ImageView imgCouponState;

  public final ImageView imgCouponType;

  public final View line;

  public final TextView tvApplyStoresType;

  public final TextView tvCouponDeductionMoney;

  public final TextView tvCouponName;

  public final TextView tvDate;

  public final TextView tvLessCustomer;

  public final View viewCanUserState;

  private AdpCouponListBinding(ConstraintLayout rootView, ConstraintLayout clMain,
      ImageView imgCouponState, ImageView imgCouponType, View line, TextView tvApplyStoresType,
      TextView tvCouponDeductionMoney, TextView tvCouponName, TextView tvDate,
      TextView tvLessCustomer, View viewCanUserState) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.imgCouponState = imgCouponState;
    this.imgCouponType = imgCouponType;
    this.line = line;
    this.tvApplyStoresType = tvApplyStoresType;
    this.tvCouponDeductionMoney = tvCouponDeductionMoney;
    this.tvCouponName = tvCouponName;
    this.tvDate = tvDate;
    this.tvLessCustomer = tvLessCustomer;
    this.viewCanUserState = viewCanUserState;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdpCouponListBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  public static AdpCouponListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // leaving attachment to the next step. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.adp_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdpCouponListBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so when a lookup fails and the labeled block is
    // left, the error names the first missing view in lookup order. If tv_date and
    // tv_less_customer were both absent, the message would cite tv_date.
    int id;
    missingId: {
      // The root is cast rather than searched for, so bind throws a ClassCastException when given
      // a root that is not a ConstraintLayout.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.img_coupon_state;
      ImageView imgCouponState = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_coupon_state);
      if (imgCouponState == null) {
        break missingId;
      }

      id = R.id.img_coupon_type;
      ImageView imgCouponType = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_coupon_type);
      if (imgCouponType == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_apply_stores_type;
      TextView tvApplyStoresType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_apply_stores_type);
      if (tvApplyStoresType == null) {
        break missingId;
      }

      id = R.id.tv_coupon_deduction_money;
      TextView tvCouponDeductionMoney = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_coupon_deduction_money);
      if (tvCouponDeductionMoney == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_coupon_name);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_less_customer;
      TextView tvLessCustomer = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_less_customer);
      if (tvLessCustomer == null) {
        break missingId;
      }

      id = R.id.view_can_user_state;
      View viewCanUserState = ViewBindings.findChildViewById(rootView, R.id.view_can_user_state);
      if (viewCanUserState == null) {
        break missingId;
      }

      return new AdpCouponListBinding((ConstraintLayout) rootView, clMain, imgCouponState,
          imgCouponType, line, tvApplyStoresType, tvCouponDeductionMoney, tvCouponName, tvDate,
          tvLessCustomer, viewCanUserState);
    }
    // Reached only by a break; the numeric ID is turned into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
