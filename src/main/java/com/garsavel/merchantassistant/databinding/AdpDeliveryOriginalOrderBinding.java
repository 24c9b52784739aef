/*
 * Binds the original delivery order item layout, whose root is a ConstraintLayout, to eleven typed
 * child views. inflate creates the layout and hands it to bind, and bind can also wrap a view
 * inflated elsewhere. Every child is required: bind checks them one by one in a fixed order and
 * throws on the first absent one. A binding that is built successfully therefore never holds a
 * null field.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.FlowLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpDeliveryOriginalOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot and not exposed as a public field.
   */
  private final ConstraintLayout rootView;

  /**
   * bind casts the found view to this app's FlowLayout, so the layout must declare that class for
   * flowLayout2.
   */
  public final FlowLayout flowLayout2;

  public final ImageView imgTake;

  public final ImageView ivFromTo;

  public final TextView tvPrice;

  public final TextView tvRemark;

  public final TextView tvSheetNo;

  public final TextView tvShop;

  public final TextView tvTime;

  public final TextView tvTimeView;

  public final TextView tvTitle;

  public final View vV1;

  private AdpDeliveryOriginalOrderBinding(ConstraintLayout rootView, FlowLayout flowLayout2,
      ImageView imgTake, ImageView ivFromTo, TextView tvPrice, TextView tvRemark, TextView tvSheetNo,
      TextView tvShop, TextView tvTime, TextView tvTimeView, TextView tvTitle, View vV1) {
    this.rootView = rootView;
    this.flowLayout2 = flowLayout2;
    this.imgTake = imgTake;
    this.ivFromTo = ivFromTo;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
    this.tvSheetNo = tvSheetNo;
    this.tvShop = tvShop;
    this.tvTime = tvTime;
    this.tvTimeView = tvTimeView;
    this.tvTitle = tvTitle;
    this.vV1 = vV1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdpDeliveryOriginalOrderBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static AdpDeliveryOriginalOrderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is done separately
    // below so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.adp_delivery_original_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdpDeliveryOriginalOrderBinding bind(View rootView) {
    // Set before every lookup, so if tv_shop is missing after tv_price and tv_sheet_no were found,
    // the exception names tv_shop.
    int id;
    missingId: {
      id = R.id.flowLayout2;
      FlowLayout flowLayout2 = (FlowLayout) ViewBindings.findChildViewById(rootView, R.id.flowLayout2);
      if (flowLayout2 == null) {
        break missingId;
      }

      id = R.id.imgTake;
      ImageView imgTake = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgTake);
      if (imgTake == null) {
        break missingId;
      }

      id = R.id.iv_from_to;
      ImageView ivFromTo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_from_to);
      if (ivFromTo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      // Required here, unlike in the delivery order binding, where tv_remark may be absent.
      id = R.id.tv_remark;
      TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_remark);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sheet_no;
      TextView tvSheetNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sheet_no);
      if (tvSheetNo == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_shop);
      if (tvShop == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, R.id.v_v1);
      if (vV1 == null) {
        break missingId;
      }

      // The root cast happens last, after all children are found, so a missing child is reported
      // before a wrong root type would be.
      return new AdpDeliveryOriginalOrderBinding((ConstraintLayout) rootView, flowLayout2, imgTake,
          ivFromTo, tvPrice, tvRemark, tvSheetNo, tvShop, tvTime, tvTimeView, tvTitle, vV1);
    }
    // Turns the numeric ID into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
