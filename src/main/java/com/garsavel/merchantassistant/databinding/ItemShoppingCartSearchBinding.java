/*
 * Holds references to the ConstraintLayout root of the item_shopping_cart_search layout and its
 * twelve children: ten TextViews, one ImageView and one EditText. bind looks up each child in a
 * fixed order and stops at the first one that is absent, throwing with that child's resource name.
 * The inflate overloads only create the tree and delegate to bind. Because every lookup must
 * succeed before the constructor runs, a returned binding never holds a null field.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemShoppingCartSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clMain;

  /**
   * Declared as a TextView in spite of the iv prefix, so the layout must supply a TextView or a
   * subclass under iv_plus, or the cast in bind throws ClassCastException. The same holds for
   * ivSubtract.
   */
  public final TextView ivPlus;

  public final TextView ivSubtract;

  public final ImageView ivV1;

  public final TextView piece;

  public final TextView tvCanOrderNum;

  public final TextView tvDailySales;

  public final TextView tvInventory;

  public final TextView tvName;

  /**
   * This is the only editable child. Its text can change through user input after binding, so a
   * read reflects its content at that moment.
   */
  public final EditText tvNum;

  public final TextView tvRetailPrice;

  public final TextView tvSize;

  public final TextView tvUnit;

  private ItemShoppingCartSearchBinding(ConstraintLayout rootView, ConstraintLayout clMain,
      TextView ivPlus, TextView ivSubtract, ImageView ivV1, TextView piece, TextView tvCanOrderNum,
      TextView tvDailySales, TextView tvInventory, TextView tvName, EditText tvNum,
      TextView tvRetailPrice, TextView tvSize, TextView tvUnit) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivPlus = ivPlus;
    this.ivSubtract = ivSubtract;
    this.ivV1 = ivV1;
    this.piece = piece;
    this.tvCanOrderNum = tvCanOrderNum;
    this.tvDailySales = tvDailySales;
    this.tvInventory = tvInventory;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvRetailPrice = tvRetailPrice;
    this.tvSize = tvSize;
    this.tvUnit = tvUnit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The twelve lookups run in field order. For example, if both iv_v1 and tv_unit are absent, the
   * exception names iv_v1, because it is checked earlier.
   */
  public static ItemShoppingCartSearchBinding bind(View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.iv_plus;
      TextView ivPlus = (TextView) ViewBindings.findChildViewById(rootView, R.id.iv_plus);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_subtract;
      TextView ivSubtract = (TextView) ViewBindings.findChildViewById(rootView, R.id.iv_subtract);
      if (ivSubtract == null) {
        break missingId;
      }

      id = R.id.iv_v1;
      ImageView ivV1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_v1);
      if (ivV1 == null) {
        break missingId;
      }

      // piece has a bare id with no prefix, and the lookup must match that spelling in the layout
      // exactly.
      id = R.id.piece;
      TextView piece = (TextView) ViewBindings.findChildViewById(rootView, R.id.piece);
      if (piece == null) {
        break missingId;
      }

      id = R.id.tv_can_order_num;
      TextView tvCanOrderNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_can_order_num);
      if (tvCanOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_daily_sales;
      TextView tvDailySales = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_daily_sales);
      if (tvDailySales == null) {
        break missingId;
      }

      id = R.id.tv_inventory;
      TextView tvInventory = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_inventory);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The cast to EditText fails with ClassCastException if tv_num is a plain TextView in the
      // layout.
      id = R.id.tv_num;
      EditText tvNum = (EditText) ViewBindings.findChildViewById(rootView, R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_retail_price;
      TextView tvRetailPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_retail_price);
      if (tvRetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_size);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_unit);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot and once as clMain.
      return new ItemShoppingCartSearchBinding((ConstraintLayout) rootView, clMain, ivPlus,
          ivSubtract, ivV1, piece, tvCanOrderNum, tvDailySales, tvInventory, tvName, tvNum,
          tvRetailPrice, tvSize, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemShoppingCartSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemShoppingCartSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here. Attachment is left to the addView call
    // below, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.item_shopping_cart_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
