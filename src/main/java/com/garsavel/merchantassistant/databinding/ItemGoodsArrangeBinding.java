/*
 * Wraps one inflated item_goods_arrange row: an image, three labels and a plain View, all under a
 * ConstraintLayout root that is also exposed as clMain. inflate always inflates detached and then
 * calls bind. bind searches five children in a fixed order and throws, naming the ID, at the first
 * one it cannot find.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemGoodsArrangeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root; bind fills it by casting rootView rather than by a lookup.
   */
  public final ConstraintLayout clMain;

  public final ImageView img;

  public final TextView tvOperator;

  public final TextView tvOut;

  public final TextView tvSheetNo;

  /**
   * Stored as a plain View, so any view class under this ID is accepted.
   */
  public final View vV1;

  private ItemGoodsArrangeBinding(ConstraintLayout rootView, ConstraintLayout clMain,
      ImageView img, TextView tvOperator, TextView tvOut, TextView tvSheetNo, View vV1) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.img = img;
    this.tvOperator = tvOperator;
    this.tvOut = tvOut;
    this.tvSheetNo = tvSheetNo;
    this.vV1 = vV1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemGoodsArrangeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGoodsArrangeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_arrange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGoodsArrangeBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The cast runs before the lookups, so a non-ConstraintLayout root throws ClassCastException
      // before any child is searched.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.ViewIds.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The ID constant uses tv_operator while the field is tvOperator; renaming one does not
      // change the other.
      id = R.ViewIds.tv_operator;
      TextView tvOperator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.ViewIds.tv_out;
      TextView tvOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sheet_no;
      TextView tvSheetNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSheetNo == null) {
        break missingId;
      }

      id = R.ViewIds.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      return new ItemGoodsArrangeBinding((ConstraintLayout) rootView, clMain, img, tvOperator,
          tvOut, tvSheetNo, vV1);
    }
    // Example: with tv_out absent, id holds R.ViewIds.tv_out when the block is left, so the
    // message names that ID and tv_sheet_no and v_v1 are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
