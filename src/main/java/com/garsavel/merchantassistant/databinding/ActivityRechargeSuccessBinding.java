/*
 * Binds the recharge-success layout, R.layout.activity_recharge_success, exposing its button, list
 * and three text views. inflate creates the hierarchy and hands the root to bind. bind looks up
 * btn_over, rv, tv_recharge_amt, tv_recharge_result and tv_title in that order. The first missing
 * id ends the lookup and is reported in a NullPointerException, so bind either returns a binding
 * with every field non-null or returns nothing.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityRechargeSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOver;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvRechargeAmt;

  @NonNull
  public final TextView tvRechargeResult;

  @NonNull
  public final TextView tvTitle;

  private ActivityRechargeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOver, @NonNull RecyclerView rv, @NonNull TextView tvRechargeAmt,
      @NonNull TextView tvRechargeResult, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnOver = btnOver;
    this.rv = rv;
    this.tvRechargeAmt = tvRechargeAmt;
    this.tvRechargeResult = tvRechargeResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind runs on the root itself. When attachToParent is true the
    // root is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: with both rv and
      // tv_title absent, the message names rv.
      id = R.id.btn_over;
      Button btnOver = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOver == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_recharge_amt;
      TextView tvRechargeAmt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAmt == null) {
        break missingId;
      }

      id = R.id.tv_recharge_result;
      TextView tvRechargeResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root is a ConstraintLayout; the binding keeps it for
      // getRoot.
      return new ActivityRechargeSuccessBinding((ConstraintLayout) rootView, btnOver, rv,
          tvRechargeAmt, tvRechargeResult, tvTitle);
    }
    // id holds the last id tried, the one that failed, so the exception message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
