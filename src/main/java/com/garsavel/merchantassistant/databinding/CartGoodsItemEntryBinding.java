package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import kotlin.collections.q_2;

import u4.a_2;

/**
 * Holds the views of the cart_goods_item_entry layout. Every field except the root is found by id
 * once in bind and never changes afterwards.
 */
public final class CartGoodsItemEntryBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivPlus;

  @NonNull
  public final TextView ivSubtract;

  @NonNull
  public final ImageView ivV1;

  @NonNull
  public final TextView piece;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemSize;

  @NonNull
  public final EditText tvNum;

  @NonNull
  public final TextView tvSmallUnitNum;

  @NonNull
  public final TextView tvUnit;

  private CartGoodsItemEntryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivPlus,
      @NonNull TextView ivSubtract, @NonNull ImageView ivV1, @NonNull TextView piece,
      @NonNull TextView tvItemName, @NonNull TextView tvItemSize, @NonNull EditText tvNum,
      @NonNull TextView tvSmallUnitNum, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivPlus = ivPlus;
    this.ivSubtract = ivSubtract;
    this.ivV1 = ivV1;
    this.piece = piece;
    this.tvItemName = tvItemName;
    this.tvItemSize = tvItemSize;
    this.tvNum = tvNum;
    this.tvSmallUnitNum = tvSmallUnitNum;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartGoodsItemEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartGoodsItemEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when a parent is given. The parent still
    // supplies layout params, and the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.cart_goods_item_entry, parent, false);
    // Attaching needs a non-null parent; a null parent here ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartGoodsItemEntryBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A break out of this block means the view whose id was stored last is absent. Only the first
    // missing view in this order is reported.
    missingId: {
      id = R.ViewIds.iv_plus;
      TextView ivPlus = (TextView) q_2.y(id, rootView);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.ViewIds.iv_subtract;
      TextView ivSubtract = (TextView) q_2.y(id, rootView);
      if (ivSubtract == null) {
        break missingId;
      }

      id = R.ViewIds.iv_v1;
      ImageView ivV1 = (ImageView) q_2.y(id, rootView);
      if (ivV1 == null) {
        break missingId;
      }

      id = R.ViewIds.piece;
      TextView piece = (TextView) q_2.y(id, rootView);
      if (piece == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item_name;
      TextView tvItemName = (TextView) q_2.y(id, rootView);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item_size;
      TextView tvItemSize = (TextView) q_2.y(id, rootView);
      if (tvItemSize == null) {
        break missingId;
      }

      id = R.ViewIds.tv_num;
      EditText tvNum = (EditText) q_2.y(id, rootView);
      if (tvNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_small_unit_num;
      TextView tvSmallUnitNum = (TextView) q_2.y(id, rootView);
      if (tvSmallUnitNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit;
      TextView tvUnit = (TextView) q_2.y(id, rootView);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout fails
      // here with ClassCastException.
      return new CartGoodsItemEntryBinding((ConstraintLayout) rootView, ivPlus, ivSubtract, ivV1,
          piece, tvItemName, tvItemSize, tvNum, tvSmallUnitNum, tvUnit);
    }
    // getResourceName gives the full name, such as package:id/tv_num, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
