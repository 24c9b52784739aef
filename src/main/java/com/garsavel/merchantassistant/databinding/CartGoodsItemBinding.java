/*
 * Binds the cart_goods_item layout, a row with a quantity field, plus and minus controls, and
 * unit, stock and name text, to typed fields. Unlike the other bindings, clMain comes from no
 * child lookup: bind casts the root itself, so clMain and getRoot() return the same
 * ConstraintLayout. inflate builds the tree and defers to bind, which checks the other 23 required
 * children in order and throws on the first missing one, naming it.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CartGoodsItemBinding implements ViewBinding {
  /**
   * Refers to the same object as clMain; both come from the one root passed to bind.
   */
  private final ConstraintLayout rootView;

  /**
   * Not found by id: it is the root cast to ConstraintLayout, so changing the layout's root type
   * breaks this field.
   */
  public final ConstraintLayout clMain;

  /**
   * Named like a ConstraintLayout but bound as a LinearLayout; the cast in bind must match the
   * layout element.
   */
  public final LinearLayout clMultipleItems;

  public final ConstraintLayout clOther;

  public final ConstraintLayout clV1;

  public final ConstraintLayout clV2;

  /**
   * The only editable view in this binding.
   */
  public final EditText etNum;

  /**
   * Bound as a TextView, as is ivSubtract, despite the iv prefix, so ImageView methods are not
   * available on either.
   */
  public final TextView ivPlus;

  public final TextView ivSubtract;

  public final ImageView ivV2;

  public final ImageView ivV3;

  public final LinearLayout llMsg;

  public final LinearLayout llUnit;

  public final TextView piece;

  public final TextView tvCanOrderNum;

  public final TextView tvDailySales;

  public final TextView tvInventory;

  public final TextView tvItemSubNo;

  public final TextView tvMultipleItems;

  public final TextView tvName;

  public final TextView tvPsSpec;

  public final TextView tvSize;

  public final TextView tvSmallUnitNum;

  public final TextView tvSupName;

  public final TextView tvUnit;

  /**
   * Private; bind passes clMain and rootView as the same object.
   */
  private CartGoodsItemBinding(ConstraintLayout rootView, ConstraintLayout clMain,
      LinearLayout clMultipleItems, ConstraintLayout clOther, ConstraintLayout clV1,
      ConstraintLayout clV2, EditText etNum, TextView ivPlus, TextView ivSubtract, ImageView ivV2,
      ImageView ivV3, LinearLayout llMsg, LinearLayout llUnit, TextView piece,
      TextView tvCanOrderNum, TextView tvDailySales, TextView tvInventory, TextView tvItemSubNo,
      TextView tvMultipleItems, TextView tvName, TextView tvPsSpec, TextView tvSize,
      TextView tvSmallUnitNum, TextView tvSupName, TextView tvUnit) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.clMultipleItems = clMultipleItems;
    this.clOther = clOther;
    this.clV1 = clV1;
    this.clV2 = clV2;
    this.etNum = etNum;
    this.ivPlus = ivPlus;
    this.ivSubtract = ivSubtract;
    this.ivV2 = ivV2;
    this.ivV3 = ivV3;
    this.llMsg = llMsg;
    this.llUnit = llUnit;
    this.piece = piece;
    this.tvCanOrderNum = tvCanOrderNum;
    this.tvDailySales = tvDailySales;
    this.tvInventory = tvInventory;
    this.tvItemSubNo = tvItemSubNo;
    this.tvMultipleItems = tvMultipleItems;
    this.tvName = tvName;
    this.tvPsSpec = tvPsSpec;
    this.tvSize = tvSize;
    this.tvSmallUnitNum = tvSmallUnitNum;
    this.tvSupName = tvSupName;
    this.tvUnit = tvUnit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CartGoodsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CartGoodsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the layout root is returned; if attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.cart_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the root first, then runs the single-exit lookup pattern over the 23 children. Each
   * lookup stores its id before searching, so a break leaves id naming the failed view. For
   * example, if every view through iv_subtract is found but iv_v2 is absent, id holds
   * R.ViewIds.iv_v2 and later views are never searched.
   */
  public static CartGoodsItemBinding bind(View rootView) {
    // The root view itself is the main container
    ConstraintLayout clMain = (ConstraintLayout) rootView;

    // Declared after clMain because the root cast needs no id; every lookup below overwrites it.
    int id;
    missingId: {
      id = R.ViewIds.cl_multiple_items;
      LinearLayout clMultipleItems = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMultipleItems == null) {
        break missingId;
      }

      id = R.ViewIds.cl_other;
      ConstraintLayout clOther = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOther == null) {
        break missingId;
      }

      id = R.ViewIds.cl_v1;
      ConstraintLayout clV1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV1 == null) {
        break missingId;
      }

      id = R.ViewIds.cl_v2;
      ConstraintLayout clV2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV2 == null) {
        break missingId;
      }

      id = R.ViewIds.et_num;
      EditText etNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.ViewIds.iv_plus;
      TextView ivPlus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.ViewIds.iv_subtract;
      TextView ivSubtract = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivSubtract == null) {
        break missingId;
      }

      id = R.ViewIds.iv_v2;
      ImageView ivV2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivV2 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_v3;
      ImageView ivV3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivV3 == null) {
        break missingId;
      }

      // Unlike most neighbours this id constant is camelCase, as are tvItemSubNo and tvPsSpec;
      // each reference must match the id name declared in the layout exactly.
      id = R.ViewIds.llMsg;
      LinearLayout llMsg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.ViewIds.ll_unit;
      LinearLayout llUnit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.ViewIds.piece;
      TextView piece = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (piece == null) {
        break missingId;
      }

      id = R.ViewIds.tv_can_order_num;
      TextView tvCanOrderNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCanOrderNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_daily_sales;
      TextView tvDailySales = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDailySales == null) {
        break missingId;
      }

      id = R.ViewIds.tv_inventory;
      TextView tvInventory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.ViewIds.tvItemSubNo;
      TextView tvItemSubNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubNo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_multiple_items;
      TextView tvMultipleItems = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMultipleItems == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tvPsSpec;
      TextView tvPsSpec = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPsSpec == null) {
        break missingId;
      }

      id = R.ViewIds.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.ViewIds.tv_small_unit_num;
      TextView tvSmallUnitNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmallUnitNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sup_name;
      TextView tvSupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSupName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout again here and passed alongside clMain, so both
      // parameters refer to one object.
      return new CartGoodsItemBinding((ConstraintLayout) rootView, clMain, clMultipleItems, clOther, clV1, clV2, etNum, ivPlus, ivSubtract, ivV2, ivV3, llMsg, llUnit, piece, tvCanOrderNum, tvDailySales, tvInventory, tvItemSubNo, tvMultipleItems, tvName, tvPsSpec, tvSize, tvSmallUnitNum, tvSupName, tvUnit);
    }
    // Reached only through a break; id still holds the last id looked up, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
