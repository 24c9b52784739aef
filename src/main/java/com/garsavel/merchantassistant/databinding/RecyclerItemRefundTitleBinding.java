/*
 * Holds the five text views of the recycler_item_refund_title layout under a ConstraintLayout
 * root. bind resolves textView, tv_refund_amount, tv_refund_date, tv_refund_reason and
 * tvShopReason in order. It builds the holder only if all five exist, and otherwise throws with
 * the resource name of the first missing one. The two inflate overloads inflate the layout,
 * optionally attach it, and hand the root to bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class RecyclerItemRefundTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundDate;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvShopReason;

  /**
   * Only bind calls this, after every lookup has succeeded, so each final field holds a view that
   * was found.
   */
  private RecyclerItemRefundTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView, @NonNull TextView tvRefundAmount, @NonNull TextView tvRefundDate,
      @NonNull TextView tvRefundReason, @NonNull TextView tvShopReason) {
    this.rootView = rootView;
    this.textView = textView;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundDate = tvRefundDate;
    this.tvRefundReason = tvRefundReason;
    this.tvShopReason = tvShopReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemRefundTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all five lookups one exit: a null result breaks out and falls
    // through to the throw below.
    missingId: {
      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_refund_date;
      TextView tvRefundDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefundDate == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason;
      TextView tvRefundReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReason == null) {
        break missingId;
      }

      // This is the last lookup. If only tvShopReason is missing, the four earlier views are found
      // but discarded, and the message names tvShopReason.
      id = R.id.tvShopReason;
      TextView tvShopReason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShopReason == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a ConstraintLayout.
      return new RecyclerItemRefundTitleBinding((ConstraintLayout) rootView, textView, tvRefundAmount,
          tvRefundDate, tvRefundReason, tvShopReason);
    }
    // getResourceName yields the package-qualified name of id, so the message identifies the
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerItemRefundTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemRefundTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view, which bind casts to
    // ConstraintLayout. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.recycler_item_refund_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
