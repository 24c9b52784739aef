/*
 * Wraps one inflated row layout so callers reach its divider, a selectable container and five text
 * views through typed final fields instead of repeated id lookups. Both inflate overloads end in
 * bind, and bind can also be called on a view that is already inflated. bind resolves each
 * required child in a fixed order. It throws a NullPointerException naming the first id it cannot
 * find, so any returned binding has every field set.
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

public final class ItemWorkOrderDetailBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. It is the same object as laySelect.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout laySelect;

  @NonNull
  public final TextView tvItemNo;

  @NonNull
  public final TextView tvPriceNum;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvV1;

  private ItemWorkOrderDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout laySelect, @NonNull TextView tvItemNo,
      @NonNull TextView tvPriceNum, @NonNull TextView tvSalePrice, @NonNull TextView tvTitle,
      @NonNull TextView tvV1) {
    this.rootView = rootView;
    this.divider = divider;
    this.laySelect = laySelect;
    this.tvItemNo = tvItemNo;
    this.tvPriceNum = tvPriceNum;
    this.tvSalePrice = tvSalePrice;
    this.tvTitle = tvTitle;
    this.tvV1 = tvV1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it can still supply layout params for the root, and
    // attaching is done separately below. This means attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_work_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error code after it, with id
    // still holding the id that was just searched for.
    missingId: {
      id = R.ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // laySelect is the root itself, taken by cast because findChildViewById searches only below
      // the root. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout laySelect = (ConstraintLayout) rootView;

      id = R.ViewIds.tv_itemNo;
      TextView tvItemNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemNo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price_num;
      TextView tvPriceNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sale_price;
      TextView tvSalePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v1;
      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV1 == null) {
        break missingId;
      }

      return new ItemWorkOrderDetailBinding((ConstraintLayout) rootView, divider, laySelect,
          tvItemNo, tvPriceNum, tvSalePrice, tvTitle, tvV1);
    }
    // For example, if divider and tv_itemNo are found but tv_price_num is not, id still holds
    // tv_price_num and the message ends with its full package:id/tv_price_num resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
