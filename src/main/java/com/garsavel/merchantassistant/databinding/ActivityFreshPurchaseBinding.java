/*
 * Gives typed, non-null access to the nineteen child views of activity_fresh_purchase. inflate
 * builds the view tree from the layout and hands its root to bind. bind looks up each required id
 * in a fixed order and stops at the first absent one, throwing a NullPointerException that names
 * it; otherwise it passes all views to the private constructor. Every field is set once there and
 * keeps the same view for the binding's life, so callers keep the binding instead of looking views
 * up again.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for activity_fresh_purchase with a LinearLayout root. All views are required.
 */
public final class ActivityFreshPurchaseBinding implements ViewBinding {
  /**
   * The inflated or bound root itself, returned by getRoot; bind casts it to LinearLayout, so a
   * root of any other type fails before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field holds the child found under its snake_case id in bind; none can be
   * null, because bind throws rather than build a binding with a gap.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeliveryOutDone;

  @NonNull
  public final ImageView ivPurchaseInStorageDone;

  @NonNull
  public final ImageView ivPurchaseOrderDone;

  @NonNull
  public final ImageView ivPurchaseReportDone;

  @NonNull
  public final TextView tvDeliveryOutDone;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvGenerateDeliveryOut;

  @NonNull
  public final TextView tvGenerateDeliveryOutTimes;

  @NonNull
  public final TextView tvGeneratePurchaseInStorage;

  @NonNull
  public final TextView tvGeneratePurchaseList;

  @NonNull
  public final TextView tvGeneratePurchaseOrder;

  @NonNull
  public final TextView tvPurchaseInStorageDone;

  @NonNull
  public final TextView tvPurchaseOrderDone;

  @NonNull
  public final TextView tvPurchaseReport;

  @NonNull
  public final TextView tvPurchaseReportDone;

  @NonNull
  public final TextView tvRegisterPurchase;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in, and it calls this only after all nineteen lookups
   * succeed; argument order must match the call in bind exactly, since many arguments share a type
   * and a swap would still compile.
   */
  private ActivityFreshPurchaseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivDeliveryOutDone, @NonNull ImageView ivPurchaseInStorageDone, @NonNull ImageView ivPurchaseOrderDone, @NonNull ImageView ivPurchaseReportDone, @NonNull TextView tvDeliveryOutDone, @NonNull TextView tvEndDate, @NonNull TextView tvGenerateDeliveryOut, @NonNull TextView tvGenerateDeliveryOutTimes, @NonNull TextView tvGeneratePurchaseInStorage, @NonNull TextView tvGeneratePurchaseList, @NonNull TextView tvGeneratePurchaseOrder, @NonNull TextView tvPurchaseInStorageDone, @NonNull TextView tvPurchaseOrderDone, @NonNull TextView tvPurchaseReport, @NonNull TextView tvPurchaseReportDone, @NonNull TextView tvRegisterPurchase, @NonNull TextView tvStartDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDeliveryOutDone = ivDeliveryOutDone;
    this.ivPurchaseInStorageDone = ivPurchaseInStorageDone;
    this.ivPurchaseOrderDone = ivPurchaseOrderDone;
    this.ivPurchaseReportDone = ivPurchaseReportDone;
    this.tvDeliveryOutDone = tvDeliveryOutDone;
    this.tvEndDate = tvEndDate;
    this.tvGenerateDeliveryOut = tvGenerateDeliveryOut;
    this.tvGenerateDeliveryOutTimes = tvGenerateDeliveryOutTimes;
    this.tvGeneratePurchaseInStorage = tvGeneratePurchaseInStorage;
    this.tvGeneratePurchaseList = tvGeneratePurchaseList;
    this.tvGeneratePurchaseOrder = tvGeneratePurchaseOrder;
    this.tvPurchaseInStorageDone = tvPurchaseInStorageDone;
    this.tvPurchaseOrderDone = tvPurchaseOrderDone;
    this.tvPurchaseReport = tvPurchaseReport;
    this.tvPurchaseReportDone = tvPurchaseReportDone;
    this.tvRegisterPurchase = tvRegisterPurchase;
    this.tvStartDate = tvStartDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's root, not the parent, even when inflate attached it to one.
    return rootView;
  }

  @NonNull
  public static ActivityFreshPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build LayoutParams for the root, so the root's layout_
    // attributes are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreshPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching LayoutParams from the root's layout_
    // attributes, while false keeps it unattached so the addView below is the only attach; if
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_fresh_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root, not on parent, so lookups stay inside this layout's own tree.
    return bind(root);
  }

  @NonNull
  public static ActivityFreshPurchaseBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // The labeled block can only be left by a break, because its last statement returns; every
    // break therefore lands on the throw below with id still holding the id that failed.
    missingId: {
      // Lookups run in the order of the fields, so when several views are missing, the first one
      // in this order is the one reported.
      id = R.id.iv_back;
      // The cast throws ClassCastException if a view with this id exists but is not an ImageView;
      // a null result passes the cast and is caught by the check.
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delivery_out_done;
      ImageView ivDeliveryOutDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryOutDone == null) {
        break missingId;
      }

      id = R.id.iv_purchase_in_storage_done;
      ImageView ivPurchaseInStorageDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPurchaseInStorageDone == null) {
        break missingId;
      }

      id = R.id.iv_purchase_order_done;
      ImageView ivPurchaseOrderDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPurchaseOrderDone == null) {
        break missingId;
      }

      id = R.id.iv_purchase_report_done;
      ImageView ivPurchaseReportDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPurchaseReportDone == null) {
        break missingId;
      }

      // From here on the views are TextViews; the same rule applies, and a view of another type
      // under one of these ids fails the cast.
      id = R.id.tv_delivery_out_done;
      TextView tvDeliveryOutDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOutDone == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_generate_delivery_out;
      TextView tvGenerateDeliveryOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateDeliveryOut == null) {
        break missingId;
      }

      id = R.id.tv_generate_delivery_out_times;
      TextView tvGenerateDeliveryOutTimes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateDeliveryOutTimes == null) {
        break missingId;
      }

      id = R.id.tv_generate_purchase_in_storage;
      TextView tvGeneratePurchaseInStorage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratePurchaseInStorage == null) {
        break missingId;
      }

      id = R.id.tv_generate_purchase_list;
      TextView tvGeneratePurchaseList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratePurchaseList == null) {
        break missingId;
      }

      id = R.id.tv_generate_purchase_order;
      TextView tvGeneratePurchaseOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGeneratePurchaseOrder == null) {
        break missingId;
      }

      id = R.id.tv_purchase_in_storage_done;
      TextView tvPurchaseInStorageDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseInStorageDone == null) {
        break missingId;
      }

      id = R.id.tv_purchase_order_done;
      TextView tvPurchaseOrderDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseOrderDone == null) {
        break missingId;
      }

      id = R.id.tv_purchase_report;
      TextView tvPurchaseReport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseReport == null) {
        break missingId;
      }

      id = R.id.tv_purchase_report_done;
      TextView tvPurchaseReportDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseReportDone == null) {
        break missingId;
      }

      id = R.id.tv_register_purchase;
      TextView tvRegisterPurchase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPurchase == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // tv_title is the last lookup; getting past its check means all nineteen child views exist.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView was only a View until now; a root that is not a LinearLayout throws
      // ClassCastException here, after all child lookups have succeeded.
      return new ActivityFreshPurchaseBinding((LinearLayout) rootView, ivBack, ivDeliveryOutDone, ivPurchaseInStorageDone, ivPurchaseOrderDone, ivPurchaseReportDone, tvDeliveryOutDone, tvEndDate, tvGenerateDeliveryOut, tvGenerateDeliveryOutTimes, tvGeneratePurchaseInStorage, tvGeneratePurchaseList, tvGeneratePurchaseOrder, tvPurchaseInStorageDone, tvPurchaseOrderDone, tvPurchaseReport, tvPurchaseReportDone, tvRegisterPurchase, tvStartDate, tvTitle);
    }
    // getResourceName gives the full name with package, type and entry, so a missing tv_end_date
    // yields a message ending in ":id/tv_end_date".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
