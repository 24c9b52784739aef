/*
 * Wraps the views of the adp_transfer_order layout in typed fields, so callers can reach each
 * child without repeated lookups. Either inflate overload inflates the layout and hands its root
 * to bind. bind can also be called directly on a view that was inflated elsewhere. bind looks up
 * each child by ID and then calls the private constructor, which only stores final references, so
 * the instance reflects the view tree as it was at bind time. If a required child is absent, bind
 * throws instead of returning a partly filled binding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpTransferOrderBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind never casts the root in this binding; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView img;

  @Nullable
  public final ImageView iv;

  @Nullable
  public final ImageView ivFromTo;

  /**
   * Not looked up by ID: bind passes the root view itself here, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final View laySelect;

  @Nullable
  public final ImageView line;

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
  public final TextView tvVoucherNo;

  @NonNull
  public final View vV1;

  private AdpTransferOrderBinding(@NonNull View rootView, @NonNull ImageView img,
      @Nullable ImageView iv, @Nullable ImageView ivFromTo, @NonNull View laySelect,
      @Nullable ImageView line, @NonNull TextView tvCreator, @NonNull TextView tvCreatorView,
      @NonNull TextView tvIn, @NonNull TextView tvOut, @NonNull TextView tvPrice,
      @NonNull TextView tvSheetNo, @NonNull TextView tvSheetSort, @NonNull TextView tvTime,
      @NonNull TextView tvTimeView, @NonNull TextView tvVoucherNo, @NonNull View vV1) {
    this.rootView = rootView;
    this.img = img;
    this.iv = iv;
    this.ivFromTo = ivFromTo;
    this.laySelect = laySelect;
    this.line = line;
    this.tvCreator = tvCreator;
    this.tvCreatorView = tvCreatorView;
    this.tvIn = tvIn;
    this.tvOut = tvOut;
    this.tvPrice = tvPrice;
    this.tvSheetNo = tvSheetNo;
    this.tvSheetSort = tvSheetSort;
    this.tvTime = tvTime;
    this.tvTimeView = tvTimeView;
    this.tvVoucherNo = tvVoucherNo;
    this.vV1 = vV1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpTransferOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpTransferOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // the parent without adding the view. This way the returned view is always the layout's own
    // root, never the parent, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.adp_transfer_order, parent, false);
    if (attachToParent) {
      // A parent is required whenever attachToParent is true; a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpTransferOrderBinding bind(@NonNull View rootView) {
    // Required child views break out with their ID; optional ones may stay null.
    int id;
    // id is assigned just before each required lookup, so when a null check breaks out of this
    // block, id names exactly the child that was missing, and the shared error path after the
    // block can report it.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Optional lookups pass the ID inline and leave id untouched, so a null result here never
      // reaches the error path.
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv);

      ImageView ivFromTo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_from_to);

      ImageView line = (ImageView) ViewBindings.findChildViewById(rootView, R.id.line);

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

      id = R.id.tv_voucher_no;
      TextView tvVoucherNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherNo == null) {
        break missingId;
      }

      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      // rootView appears twice in this call, once as the root and once as laySelect.
      return new AdpTransferOrderBinding(rootView, img, iv, ivFromTo, rootView, line, tvCreator,
          tvCreatorView, tvIn, tvOut, tvPrice, tvSheetNo, tvSheetSort, tvTime, tvTimeView,
          tvVoucherNo, vV1);
    }
    // Reached only after a break. For example, if tv_price is absent, id still holds
    // R.id.tv_price, and the message ends with that ID's full resource name in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
