/*
 * Wraps the views of the adp_transfer_order_list layout in typed fields; the layout's root must be
 * a ConstraintLayout. Both inflate overloads route through bind, which finds each child by ID and
 * builds the binding through the private constructor. Every child here is required, so a binding
 * that bind returns has no null fields.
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

public final class AdpTransferOrderListBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot gives callers the layout type without a cast of their
   * own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView iv;

  /**
   * Same object as the root: bind assigns the cast root view here rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout laySelect;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvCreatorView;

  @NonNull
  public final TextView tvIn;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSheetNo;

  @NonNull
  public final TextView tvSheetSort;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeView;

  @NonNull
  public final View vV1;

  private AdpTransferOrderListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull ImageView iv, @NonNull ConstraintLayout laySelect, @NonNull TextView tvCreator,
      @NonNull TextView tvCreatorView, @NonNull TextView tvIn, @NonNull TextView tvOut,
      @NonNull TextView tvPrice, @NonNull TextView tvSheetNo, @NonNull TextView tvSheetSort,
      @NonNull TextView tvTime, @NonNull TextView tvTimeView, @NonNull View vV1) {
    this.rootView = rootView;
    this.img = img;
    this.iv = iv;
    this.laySelect = laySelect;
    this.tvCreator = tvCreator;
    this.tvCreatorView = tvCreatorView;
    this.tvIn = tvIn;
    this.tvOut = tvOut;
    this.tvPrice = tvPrice;
    this.tvSheetNo = tvSheetNo;
    this.tvSheetSort = tvSheetSort;
    this.tvTime = tvTime;
    this.tvTimeView = tvTimeView;
    this.vV1 = vV1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpTransferOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpTransferOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root. When a parent is
    // given, it only supplies layout params until the addView below attaches the view on request.
    View root = inflater.inflate(R.layout.adp_transfer_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpTransferOrderListBinding bind(@NonNull View rootView) {
    // Required child views break out with their ID.
    int id;
    // Each required lookup stores its ID in id first, so a break leaves id naming the first child
    // that was missing, and the remaining lookups are skipped.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // This cast runs only after img and iv have been found. So a root of another type fails here
      // with a ClassCastException, unless one of those two children was already missing and caused
      // a break first.
      ConstraintLayout laySelect = (ConstraintLayout) rootView;

      id = R.id.tv_creator;
      TextView tvCreator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_creator_view;
      TextView tvCreatorView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreatorView == null) {
        break missingId;
      }

      id = R.id.tv_in;
      TextView tvIn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIn == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sheet_no;
      TextView tvSheetNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSheetNo == null) {
        break missingId;
      }

      id = R.id.tv_sheet_sort;
      TextView tvSheetSort = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSheetSort == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_view;
      TextView tvTimeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeView == null) {
        break missingId;
      }

      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter, so it is the same object already held in
      // laySelect.
      return new AdpTransferOrderListBinding((ConstraintLayout) rootView, img, iv, laySelect,
          tvCreator, tvCreatorView, tvIn, tvOut, tvPrice, tvSheetNo, tvSheetSort, tvTime, tvTimeView,
          vV1);
    }
    // Example: if only tv_time is absent, the lookups through tv_sheet_sort succeed, id becomes
    // R.id.tv_time, and its null check breaks out. This line then resolves that ID to the resource
    // name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
