/*
 * Binds the views of the dialog_sale_return layout to typed, final fields for the return dialog's
 * code. The two inflate overloads inflate that layout and pass its root to bind, and bind can also
 * be called on an existing hierarchy. bind looks up every id in a fixed order and stops with an
 * exception at the first required view that is absent. guideline2, vDV2, vHeaderDivider and vV1
 * are stored as found and may be null; every other field is non-null once an instance exists. The
 * private constructor leaves bind as the only way to create one.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.PriceEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * A holder of view references with no behaviour beyond getRoot and the factory methods; its fields
 * are fixed once bind has built it.
 */
public final class DialogSaleReturnBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot hands it back, and after inflate it is the layout root even
   * when it was attached to a parent.
   */
  private final View rootView;

  public final EditText edDiscount;

  public final EditText edNum;

  public final EditText edPiece;

  public final PriceEditText edPrice;

  /**
   * Typed as TextView, and bind casts to TextView, so any TextView subclass with this id is
   * accepted.
   */
  public final TextView etDate;

  public final EditText etMemo;

  /**
   * Visibility set on this Group applies to every view it references in the layout.
   */
  public final Group groupDiscount;

  /**
   * Like groupDiscount, one visibility change here shows or hides all the views this group
   * references.
   */
  public final Group groupOriginalPrice;

  public final Guideline guideline1;

  /**
   * May be null: bind does not check this lookup, so it is null when the layout lacks this id.
   */
  public final Guideline guideline2;

  public final ImageView ivGiving;

  public final ImageView ivV1;

  public final TextView tvCancel;

  public final TextView tvDate;

  public final TextView tvId;

  public final TextView tvMemo;

  public final TextView tvName;

  public final TextView tvNum;

  public final TextView tvOk;

  public final TextView tvOriginalNum;

  public final TextView tvOriginalPrice;

  public final TextView tvOriginalTitle;

  public final TextView tvPfFactory;

  public final TextView tvPiece;

  public final TextView tvPrice;

  public final TextView tvSalePrice;

  public final TextView tvSize;

  public final TextView tvUnit;

  public final TextView tvUnitView;

  public final TextView tvV1;

  public final TextView tvV2;

  public final TextView tvV3;

  public final TextView tvV4;

  public final TextView tvV9;

  /**
   * May be null; bind stores the lookup result unchecked.
   */
  public final View vDV2;

  /**
   * May be null; optional in bind like vDV2.
   */
  public final View vHeaderDivider;

  /**
   * May be null; the final, unchecked lookup in bind.
   */
  public final View vV1;

  /**
   * Called only from bind once every required view is found; it assigns the arguments unchanged,
   * nulls for optional views included, and validates nothing.
   */
  private DialogSaleReturnBinding(View rootView, EditText edDiscount,
      EditText edNum, EditText edPiece, PriceEditText edPrice,
      TextView etDate, EditText etMemo, Group groupDiscount,
      Group groupOriginalPrice, Guideline guideline1,
      Guideline guideline2, ImageView ivGiving, ImageView ivV1,
      TextView tvCancel, TextView tvDate, TextView tvId,
      TextView tvMemo, TextView tvName, TextView tvNum,
      TextView tvOk, TextView tvOriginalNum, TextView tvOriginalPrice,
      TextView tvOriginalTitle, TextView tvPfFactory, TextView tvPiece,
      TextView tvPrice, TextView tvSalePrice, TextView tvSize,
      TextView tvUnit, TextView tvUnitView, TextView tvV1,
      TextView tvV2, TextView tvV3, TextView tvV4,
      TextView tvV9, View vDV2, View vHeaderDivider, View vV1) {
    this.rootView = rootView;
    this.edDiscount = edDiscount;
    this.edNum = edNum;
    this.edPiece = edPiece;
    this.edPrice = edPrice;
    this.etDate = etDate;
    this.etMemo = etMemo;
    this.groupDiscount = groupDiscount;
    this.groupOriginalPrice = groupOriginalPrice;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivGiving = ivGiving;
    this.ivV1 = ivV1;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvId = tvId;
    this.tvMemo = tvMemo;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOk = tvOk;
    this.tvOriginalNum = tvOriginalNum;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalTitle = tvOriginalTitle;
    this.tvPfFactory = tvPfFactory;
    this.tvPiece = tvPiece;
    this.tvPrice = tvPrice;
    this.tvSalePrice = tvSalePrice;
    this.tvSize = tvSize;
    this.tvUnit = tvUnit;
    this.tvUnitView = tvUnitView;
    this.tvV1 = tvV1;
    this.tvV2 = tvV2;
    this.tvV3 = tvV3;
    this.tvV4 = tvV4;
    this.tvV9 = tvV9;
    this.vDV2 = vDV2;
    this.vHeaderDivider = vHeaderDivider;
    this.vV1 = vV1;
  }

  /**
   * Always the root stored at construction, letting code that only knows ViewBinding reach the
   * dialog's hierarchy.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent and no attaching; the returned root has no parent layout params until
   * the caller adds it somewhere.
   */
  public static DialogSaleReturnBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since the attach step calls
   * parent.addView without a check.
   */
  public static DialogSaleReturnBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that the inflater returns the layout root; a non-null parent
    // is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.dialog_sale_return, parent, false);
    // The manual attach replaces the inflater's own attaching, which would have returned the
    // parent instead of the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the attach, so a missing required view throws while the root is already in the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any hierarchy; ids are looked up under rootView. Throws NullPointerException naming
   * the first required id not found, or ClassCastException if a found view has a different type
   * than its field.
   */
  public static DialogSaleReturnBinding bind(View rootView) {
    // Required views break out with their id when missing; optional views may stay null.
    int id;
    // Every required miss breaks out of this block to the throw below, while success returns from
    // inside, so falling through always means a required view was absent. Only the first miss in
    // lookup order is reported, for example et_date ahead of et_memo.
    missingId: {
      // Assigning id before each lookup leaves it holding the failing view's id at the break,
      // which the error message then uses.
      id = R.ViewIds.ed_discount;
      EditText edDiscount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.ed_num;
      EditText edNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.ViewIds.ed_piece;
      EditText edPiece = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edPiece == null) {
        break missingId;
      }

      id = R.ViewIds.ed_price;
      PriceEditText edPrice = (PriceEditText) ViewBindings.findChildViewById(rootView, id);
      if (edPrice == null) {
        break missingId;
      }

      // The lookup is cast to TextView to match the etDate field.
      id = R.ViewIds.et_date;
      TextView etDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.ViewIds.et_memo;
      EditText etMemo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.ViewIds.groupDiscount;
      Group groupDiscount = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.groupOriginalPrice;
      Group groupOriginalPrice = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupOriginalPrice == null) {
        break missingId;
      }

      id = R.ViewIds.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      // Optional: no check, and id is left unchanged because a miss here never leads to the throw.
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, R.ViewIds.guideline2);

      id = R.ViewIds.iv_giving;
      ImageView ivGiving = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiving == null) {
        break missingId;
      }

      id = R.ViewIds.iv_v1;
      ImageView ivV1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivV1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.ViewIds.tv_memo;
      TextView tvMemo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_original_num;
      TextView tvOriginalNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalNum == null) {
        break missingId;
      }

      id = R.ViewIds.tvOriginalPrice;
      TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tvOriginalTitle;
      TextView tvOriginalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pf_factory;
      TextView tvPfFactory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPfFactory == null) {
        break missingId;
      }

      id = R.ViewIds.tv_piece;
      TextView tvPiece = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPiece == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sale_price;
      TextView tvSalePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit_view;
      TextView tvUnitView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v1;
      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v2;
      TextView tvV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v3;
      TextView tvV3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v4;
      TextView tvV4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV4 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v9;
      TextView tvV9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV9 == null) {
        break missingId;
      }

      // Optional and untyped, so no cast applies and a missing view just passes null on.
      View vDV2 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_d_v2);

      // Optional like vDV2.
      View vHeaderDivider = ViewBindings.findChildViewById(rootView, R.ViewIds.v_header_divider);

      // Last lookup and optional, so once tv_v9 is found bind can no longer fail.
      View vV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v1);

      // Reached only when all required lookups succeeded. The argument order has to match the
      // constructor's parameters one for one; most of them are TextView, so a swap would compile
      // yet bind the wrong views.
      return new DialogSaleReturnBinding(rootView, edDiscount, edNum, edPiece, edPrice, etDate,
          etMemo, groupDiscount, groupOriginalPrice, guideline1, guideline2, ivGiving, ivV1,
          tvCancel, tvDate, tvId, tvMemo, tvName, tvNum, tvOk, tvOriginalNum, tvOriginalPrice,
          tvOriginalTitle, tvPfFactory, tvPiece, tvPrice, tvSalePrice, tvSize, tvUnit, tvUnitView,
          tvV1, tvV2, tvV3, tvV4, tvV9, vDV2, vHeaderDivider, vV1);
    }
    // Converts the id left by the break into a resource name like package:id/entry, for example
    // ending in id/tv_memo when tv_memo was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message ends with that name, making the absent layout id visible at the point of
    // binding instead of at a later null use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
