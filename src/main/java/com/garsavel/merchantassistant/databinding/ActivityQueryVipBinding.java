/*
 * Wraps the root of the activity_query_vip layout and holds typed references to its seven named
 * child views, one of them an included layout wrapped in its own DialogDownButtonBinding. Both
 * inflate overloads inflate the layout without attaching it and pass the result to bind. bind
 * looks up every child by id and either builds the object or throws when any view is absent, so
 * callers get a fully populated binding or an exception.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityQueryVipBinding implements ViewBinding {
  @NonNull
  public final TextView addVip;

  /**
   * Holds the wrapper for the included layout found under the bottomLayout id rather than the raw
   * view, so that layout's own children are reachable through this field.
   */
  @NonNull
  public final DialogDownButtonBinding bottomLayout;

  @NonNull
  public final ClearEditText etVip;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ConstraintLayout linTotalPrice;

  /**
   * Kept private and exposed through getRoot; bind casts the passed view to FrameLayout, so a
   * layout whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tvCardTemp1;

  @NonNull
  public final TextView tvIcMsgHint;

  private ActivityQueryVipBinding(@NonNull FrameLayout rootView, @NonNull TextView addVip,
      @NonNull DialogDownButtonBinding bottomLayout, @NonNull ClearEditText etVip,
      @NonNull ImageView ivScan, @NonNull ConstraintLayout linTotalPrice,
      @NonNull ImageView tvCardTemp1, @NonNull TextView tvIcMsgHint) {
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
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent only supplies
    // layout params; the view is added below, which needs a non-null parent whenever
    // attachToParent is set.
    View root = inflater.inflate(R.layout.activity_query_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryVipBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so leaving the block early leaves id holding the
    // first view that was not found; if et_vip is absent, for example, the checks stop there and
    // the message names that resource.
    missingId: {
      id = ViewIds.add_vip;
      TextView addVip = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.add_vip);
      if (addVip == null) {
        break missingId;
      }

      id = ViewIds.bottomLayout;
      View bottomLayout = ViewBindings.findChildViewById(rootView, ViewIds.bottomLayout);
      if (bottomLayout == null) {
        break missingId;
      }
      // The included view is wrapped before the remaining lookups run, so its own bind checks
      // happen first.
      DialogDownButtonBinding binding_bottomLayout = DialogDownButtonBinding.bind(bottomLayout);

      id = ViewIds.et_vip;
      ClearEditText etVip = (ClearEditText) ViewBindings.findChildViewById(rootView, ViewIds.et_vip);
      if (etVip == null) {
        break missingId;
      }

      id = ViewIds.iv_scan;
      ImageView ivScan = (ImageView) ViewBindings.findChildViewById(rootView, ViewIds.iv_scan);
      if (ivScan == null) {
        break missingId;
      }

      id = ViewIds.lin_total_price;
      ConstraintLayout linTotalPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ViewIds.lin_total_price);
      if (linTotalPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_card_temp1;
      ImageView tvCardTemp1 = (ImageView) ViewBindings.findChildViewById(rootView, ViewIds.tv_card_temp1);
      if (tvCardTemp1 == null) {
        break missingId;
      }

      id = ViewIds.tv_ic_msg_hint;
      TextView tvIcMsgHint = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_ic_msg_hint);
      if (tvIcMsgHint == null) {
        break missingId;
      }

      return new ActivityQueryVipBinding((FrameLayout) rootView, addVip, binding_bottomLayout, etVip,
          ivScan, linTotalPrice, tvCardTemp1, tvIcMsgHint);
    }
    // Reached only through a break; getResourceName turns the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
