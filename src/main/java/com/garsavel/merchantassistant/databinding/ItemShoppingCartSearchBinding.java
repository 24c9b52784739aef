package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import kotlin.collections.q_2;

import binding.ViewBinding;

/**
 * Views of item_shopping_cart_search. Every field is non-null once bind returns, and clMain is the
 * root.
 */
public final class ItemShoppingCartSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clMain;

  /**
   * Despite the iv prefix this field is declared TextView, so the view with this id must be a
   * TextView or a subclass.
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
   * This field is declared EditText, so the tv_num view must be an EditText; a plain TextView
   * fails the cast in bind.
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
   * Twelve child lookups run in field order. The first one that returns null stops the rest, and
   * only that id is reported.
   */
  public static ItemShoppingCartSearchBinding bind(View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.iv_plus;
      // If the view with this id has the wrong type, this throws ClassCastException instead of the
      // missing-view message.
      TextView ivPlus = (TextView) q_2.y(R.id.iv_plus, rootView);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_subtract;
      TextView ivSubtract = (TextView) q_2.y(R.id.iv_subtract, rootView);
      if (ivSubtract == null) {
        break missingId;
      }

      id = R.id.iv_v1;
      ImageView ivV1 = (ImageView) q_2.y(R.id.iv_v1, rootView);
      if (ivV1 == null) {
        break missingId;
      }

      id = R.id.piece;
      TextView piece = (TextView) q_2.y(R.id.piece, rootView);
      if (piece == null) {
        break missingId;
      }

      id = R.id.tv_can_order_num;
      TextView tvCanOrderNum = (TextView) q_2.y(R.id.tv_can_order_num, rootView);
      if (tvCanOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_daily_sales;
      TextView tvDailySales = (TextView) q_2.y(R.id.tv_daily_sales, rootView);
      if (tvDailySales == null) {
        break missingId;
      }

      id = R.id.tv_inventory;
      TextView tvInventory = (TextView) q_2.y(R.id.tv_inventory, rootView);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) q_2.y(R.id.tv_name, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      // If tv_num is a plain TextView, this cast throws ClassCastException, not
      // NullPointerException.
      EditText tvNum = (EditText) q_2.y(R.id.tv_num, rootView);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_retail_price;
      TextView tvRetailPrice = (TextView) q_2.y(R.id.tv_retail_price, rootView);
      if (tvRetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) q_2.y(R.id.tv_size, rootView);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) q_2.y(R.id.tv_unit, rootView);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object as clMain.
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
    // Passing true would make inflate return parent rather than the new row, so attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_shopping_cart_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
