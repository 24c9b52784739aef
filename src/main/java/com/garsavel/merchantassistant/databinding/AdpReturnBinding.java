/*
 * Binds the adp_return layout to seven required children (one ImageView, five TextViews and one
 * plain View), held in public final fields next to the ConstraintLayout root. inflate builds the
 * tree and delegates to bind. bind checks the children in declared order and either constructs the
 * holder or throws a NullPointerException whose message carries the resource name of the first
 * absent id. The holder keeps only these references and does no work of its own.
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
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class AdpReturnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvVipName;

  /**
   * Typed as plain View, so bind applies no cast to it and any view class under that id is
   * accepted.
   */
  @NonNull
  public final View view;

  /**
   * Called only from bind, once all seven lookups have returned non-null.
   */
  private AdpReturnBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVip,
      @NonNull TextView tvAmt, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull TextView tvVipName, @NonNull View view) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.tvAmt = tvAmt;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvVipName = tvVipName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.adp_return, parent, false);
    // With attachToParent true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpReturnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // id tracks the lookup in progress so the error can name it.
      id = R.ViewIds.iv_vip;
      ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_amt;
      TextView tvAmt = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_amt);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.ViewIds.tv_vip_name;
      TextView tvVipName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_vip_name);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, R.ViewIds.view);
      if (view == null) {
        break missingId;
      }

      return new AdpReturnBinding((ConstraintLayout) rootView, ivVip, tvAmt, tvDate, tvName,
          tvStatus, tvVipName, view);
    }
    // Only reached through a break, so id holds the first missing child; if iv_vip is absent, it
    // is the one reported even when others are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
