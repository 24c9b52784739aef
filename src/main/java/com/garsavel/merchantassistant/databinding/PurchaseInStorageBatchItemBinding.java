/*
 * Holds typed references to the twelve child views of the purchase_in_storage_batch_item layout:
 * one image view and eleven text views under a ConstraintLayout root. bind resolves each child by
 * id in a fixed sequence and builds the holder only when all twelve are found. Otherwise it
 * throws, naming the first missing id. Both inflate overloads inflate the layout and then go
 * through bind, so either path applies the same checks.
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

public final class PurchaseInStorageBatchItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivV1;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDeliveryCenter;

  @NonNull
  public final TextView tvDeliveryCenterName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOperDate;

  @NonNull
  public final TextView tvOperDate1;

  @NonNull
  public final TextView tvOperName;

  @NonNull
  public final TextView tvOperName1;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvV1;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private PurchaseInStorageBatchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivV1, @NonNull TextView tv0, @NonNull TextView tv1,
      @NonNull TextView tvDeliveryCenter, @NonNull TextView tvDeliveryCenterName,
      @NonNull TextView tvEndTime, @NonNull TextView tvOperDate, @NonNull TextView tvOperDate1,
      @NonNull TextView tvOperName, @NonNull TextView tvOperName1, @NonNull TextView tvStartTime,
      @NonNull TextView tvV1) {
    this.rootView = rootView;
    this.ivV1 = ivV1;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tvDeliveryCenter = tvDeliveryCenter;
    this.tvDeliveryCenterName = tvDeliveryCenterName;
    this.tvEndTime = tvEndTime;
    this.tvOperDate = tvOperDate;
    this.tvOperDate1 = tvOperDate1;
    this.tvOperName = tvOperName;
    this.tvOperName1 = tvOperName1;
    this.tvStartTime = tvStartTime;
    this.tvV1 = tvV1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseInStorageBatchItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup. On failure it still holds the id of the view that was not
    // found.
    int id;
    // Each null result breaks out of this block and skips the constructor call. Lookups after the
    // first missing view are never attempted.
    missingId: {
      // Lookups run in field order. If both iv_v1 and tv_v1 were absent, the message would name
      // iv_v1 because it is checked first.
      id = R.id.iv_v1;
      ImageView ivV1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivV1 == null) {
        break missingId;
      }

      id = R.id.tv_0;
      // findChildViewById searches beneath rootView. The cast requires tv_0 to be a TextView or
      // subclass, or a ClassCastException escapes in place of the missing-view message.
      TextView tv0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_delivery_center;
      TextView tvDeliveryCenter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCenter == null) {
        break missingId;
      }

      id = R.id.tv_delivery_center_name;
      TextView tvDeliveryCenterName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryCenterName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      // tv_oper_date and tv_oper_date1 are distinct ids, and both must be present for bind to
      // succeed.
      id = R.id.tv_oper_date;
      TextView tvOperDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOperDate == null) {
        break missingId;
      }

      id = R.id.tv_oper_date1;
      TextView tvOperDate1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOperDate1 == null) {
        break missingId;
      }

      id = R.id.tv_oper_name;
      TextView tvOperName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOperName == null) {
        break missingId;
      }

      // Like the date pair above, tv_oper_name and tv_oper_name1 are looked up separately and each
      // is required.
      id = R.id.tv_oper_name1;
      TextView tvOperName1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOperName1 == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_v1;
      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV1 == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups succeeded. The root cast requires rootView
      // itself to be a ConstraintLayout.
      return new PurchaseInStorageBatchItemBinding((ConstraintLayout) rootView, ivV1, tv0, tv1,
          tvDeliveryCenter, tvDeliveryCenterName, tvEndTime, tvOperDate, tvOperDate1, tvOperName,
          tvOperName1, tvStartTime, tvV1);
    }
    // Reached only through a break, with id still holding the failed lookup's id. That id is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than returning null, so callers never receive a partly filled
    // holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PurchaseInStorageBatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseInStorageBatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself rather than the parent, which
    // bind needs to cast. Attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.purchase_in_storage_batch_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
