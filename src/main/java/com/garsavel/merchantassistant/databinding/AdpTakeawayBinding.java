/*
 * Binds the adp_takeaway layout to its ConstraintLayout root plus one status ImageView and nine
 * TextViews. The inflate overloads create the view tree and pass it to bind. bind checks all ten
 * children in a fixed order and returns the holder only if every one is found. If one is missing,
 * it throws a NullPointerException that names the first missing id, and it does not look at any
 * later children. The holder's public final fields are safe to read without null checks once bind
 * returns.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpTakeawayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDeliveryMode;

  @NonNull
  public final TextView tvLinkman;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvOrderSource;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSerialNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, with ten child arguments. bind is its only caller and passes them in the same order
   * as its lookups.
   */
  private AdpTakeawayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvAddress, @NonNull TextView tvAmount, @NonNull TextView tvDeliveryMode,
      @NonNull TextView tvLinkman, @NonNull TextView tvOperate, @NonNull TextView tvOrderSource,
      @NonNull TextView tvRemark, @NonNull TextView tvSerialNum, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvAddress = tvAddress;
    this.tvAmount = tvAmount;
    this.tvDeliveryMode = tvDeliveryMode;
    this.tvLinkman = tvLinkman;
    this.tvOperate = tvOperate;
    this.tvOrderSource = tvOrderSource;
    this.tvRemark = tvRemark;
    this.tvSerialNum = tvSerialNum;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpTakeawayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpTakeawayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and the parent is used for layout params only. The manual
    // addView that follows throws NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(R.layout.adp_takeaway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpTakeawayBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Order matters for the error message: iv_status, tv_address, tv_amount, tv_delivery_mode,
    // tv_linkman, tv_operate, tv_order_source, tv_remark, tvSerialNum, tv_time. For example, if
    // tv_remark is absent, the first seven lookups succeed, the eighth breaks out with id on
    // tv_remark, and the two after it are never checked.
    missingId: {
      id = R.ViewIds.iv_status;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.ViewIds.tv_amount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.ViewIds.tv_delivery_mode;
      TextView tvDeliveryMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryMode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_linkman;
      TextView tvLinkman = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLinkman == null) {
        break missingId;
      }

      id = R.ViewIds.tv_operate;
      TextView tvOperate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_order_source;
      TextView tvOrderSource = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSource == null) {
        break missingId;
      }

      id = R.ViewIds.tv_remark;
      TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // This id is spelled tvSerialNum in camelCase, unlike the snake_case ids around it, so a
      // layout edit must keep that exact spelling.
      id = R.ViewIds.tvSerialNum;
      TextView tvSerialNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups succeed. Another root type
      // fails here with ClassCastException.
      return new AdpTakeawayBinding((ConstraintLayout) rootView, ivStatus, tvAddress, tvAmount,
          tvDeliveryMode, tvLinkman, tvOperate, tvOrderSource, tvRemark, tvSerialNum, tvTime);
    }
    // getResourceName turns the numeric id left by the break into its resource name, so the
    // message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
