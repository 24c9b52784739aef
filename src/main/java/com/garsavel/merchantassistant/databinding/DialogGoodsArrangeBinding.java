/*
 * Binds the goods arrange dialog layout, whose root is a ConstraintLayout, to twenty-three typed
 * fields: seven EditTexts, a Guideline, a LinearLayout, thirteen TextViews and one plain View.
 * inflate creates the layout and delegates to bind. bind looks up each child in a fixed order and
 * calls the private constructor only after all twenty-three are found, so a returned binding never
 * has a null field. If any id is absent from the layout, bind stops at the first one and throws,
 * and no partial binding is produced.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogGoodsArrangeBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted dialog bindings, this root is a ConstraintLayout, and getRoot
   * returns it with that type.
   */
  private final ConstraintLayout rootView;

  public final EditText etDeep;

  public final EditText etLayer;

  public final EditText etMaxStock;

  public final EditText etMinStock;

  public final EditText etRealStock;

  public final EditText etReturnNum;

  public final EditText etSide;

  /**
   * The Guideline is bound like any other child. It must exist in the layout under this id, or
   * bind fails.
   */
  public final Guideline guideline1;

  public final LinearLayout llArrange;

  public final TextView tvCancel;

  public final TextView tvCheckStock;

  public final TextView tvClear;

  public final TextView tvId;

  public final TextView tvMaxStock;

  public final TextView tvMinStock;

  public final TextView tvName;

  public final TextView tvOk;

  public final TextView tvRealStock;

  public final TextView tvReturnNum;

  public final TextView tvSystemStock;

  public final TextView tvSystemStockUnit;

  public final TextView tvSystemStockValue;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  public final View vV1;

  /**
   * bind passes its twenty-three views in exactly this order. Many neighbours share a type, such
   * as the seven EditTexts and thirteen TextViews. Swapping, say, etMaxStock and etMinStock would
   * compile, and each field would then refer to the other view.
   */
  private DialogGoodsArrangeBinding(ConstraintLayout rootView, EditText etDeep, EditText etLayer,
      EditText etMaxStock, EditText etMinStock, EditText etRealStock, EditText etReturnNum,
      EditText etSide, Guideline guideline1, LinearLayout llArrange, TextView tvCancel,
      TextView tvCheckStock, TextView tvClear, TextView tvId, TextView tvMaxStock,
      TextView tvMinStock, TextView tvName, TextView tvOk, TextView tvRealStock,
      TextView tvReturnNum, TextView tvSystemStock, TextView tvSystemStockUnit,
      TextView tvSystemStockValue, View vV1) {
    this.rootView = rootView;
    this.etDeep = etDeep;
    this.etLayer = etLayer;
    this.etMaxStock = etMaxStock;
    this.etMinStock = etMinStock;
    this.etRealStock = etRealStock;
    this.etReturnNum = etReturnNum;
    this.etSide = etSide;
    this.guideline1 = guideline1;
    this.llArrange = llArrange;
    this.tvCancel = tvCancel;
    this.tvCheckStock = tvCheckStock;
    this.tvClear = tvClear;
    this.tvId = tvId;
    this.tvMaxStock = tvMaxStock;
    this.tvMinStock = tvMinStock;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.tvRealStock = tvRealStock;
    this.tvReturnNum = tvReturnNum;
    this.tvSystemStock = tvSystemStock;
    this.tvSystemStockUnit = tvSystemStockUnit;
    this.tvSystemStockValue = tvSystemStockValue;
    this.vV1 = vV1;
  }

  /**
   * The narrower ConstraintLayout return type lets callers use ConstraintLayout methods on the
   * root without casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogGoodsArrangeBinding inflate(LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the root
    // gets no container layout params.
    return inflate(inflater, null, false);
  }

  public static DialogGoodsArrangeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and then calling addView means bind always receives the layout's own
    // root. If attachToParent were passed through to the inflater, the parent would be returned
    // instead. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_goods_arrange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGoodsArrangeBinding bind(View rootView) {
    int id;
    // Every step writes id before its lookup, so a break leaves id at the first missing view in
    // this sequence. For example, if both et_side and tv_ok were absent, the exception names
    // et_side, because it is checked earlier.
    missingId: {
      id = R.ViewIds.et_deep;
      EditText etDeep = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDeep == null) {
        break missingId;
      }

      id = R.ViewIds.et_layer;
      EditText etLayer = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etLayer == null) {
        break missingId;
      }

      id = R.ViewIds.et_max_stock;
      EditText etMaxStock = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMaxStock == null) {
        break missingId;
      }

      id = R.ViewIds.et_min_stock;
      EditText etMinStock = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMinStock == null) {
        break missingId;
      }

      id = R.ViewIds.et_real_stock;
      EditText etRealStock = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etRealStock == null) {
        break missingId;
      }

      id = R.ViewIds.et_return_num;
      EditText etReturnNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etReturnNum == null) {
        break missingId;
      }

      id = R.ViewIds.et_side;
      EditText etSide = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSide == null) {
        break missingId;
      }

      id = R.ViewIds.guideline1;
      // If the view under this id is not a Guideline, the cast throws ClassCastException rather
      // than reaching the missing-view path.
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.ViewIds.ll_arrange;
      // llArrange is a LinearLayout nested inside the ConstraintLayout root. Its id is searched
      // below the root like the others.
      LinearLayout llArrange = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llArrange == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_check_stock;
      TextView tvCheckStock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckStock == null) {
        break missingId;
      }

      id = R.ViewIds.tv_clear;
      TextView tvClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.ViewIds.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.ViewIds.tv_max_stock;
      TextView tvMaxStock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaxStock == null) {
        break missingId;
      }

      id = R.ViewIds.tv_min_stock;
      TextView tvMinStock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinStock == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_real_stock;
      TextView tvRealStock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRealStock == null) {
        break missingId;
      }

      id = R.ViewIds.tv_return_num;
      TextView tvReturnNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReturnNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_system_stock;
      TextView tvSystemStock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSystemStock == null) {
        break missingId;
      }

      id = R.ViewIds.tv_system_stock_unit;
      TextView tvSystemStockUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSystemStockUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_system_stock_value;
      TextView tvSystemStockValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSystemStockValue == null) {
        break missingId;
      }

      id = R.ViewIds.v_v1;
      // No cast is applied, so any view class carrying this id satisfies the check.
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children were found. A root of another
      // type throws ClassCastException here, not the missing-view exception.
      return new DialogGoodsArrangeBinding((ConstraintLayout) rootView, etDeep, etLayer, etMaxStock,
          etMinStock, etRealStock, etReturnNum, etSide, guideline1, llArrange, tvCancel,
          tvCheckStock, tvClear, tvId, tvMaxStock, tvMinStock, tvName, tvOk, tvRealStock,
          tvReturnNum, tvSystemStock, tvSystemStockUnit, tvSystemStockValue, vV1);
    }
    // The name comes from the root's Resources, in the form package:id/entry, so the message
    // identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
