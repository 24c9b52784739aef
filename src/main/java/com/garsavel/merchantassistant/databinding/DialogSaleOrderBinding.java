/*
 * Binds the views of the dialog_sale_order layout to typed, final fields, so callers can reach
 * them without repeated id lookups. Either inflate overload inflates the layout and hands its root
 * to bind, or a caller can call bind directly on a hierarchy it already holds. bind looks up each
 * id in a fixed order, casts each hit to its declared type and throws as soon as a required view
 * is absent. guidelineCenter, scrollView, topLine and vV1 are stored as found, so those fields can
 * be null. The constructor is private, so bind is the only way to get an instance.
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
import androidx.core.widget.NestedScrollView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.PriceEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Holds view references only and keeps no other state; every field is set once by the constructor
 * and never changes afterwards.
 */
public final class DialogSaleOrderBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; for the inflate overloads it is the inflated
   * layout root, whether or not it was added to a parent.
   */
  private final View rootView;

  public final EditText edDiscount;

  public final EditText edNum;

  public final EditText edPiece;

  public final PriceEditText edPrice;

  public final EditText etMemo;

  /**
   * Setting visibility on this ConstraintLayout Group applies it to every view the group
   * references in the layout, so callers toggle the discount views through this one field.
   */
  public final Group groupDiscount;

  public final Guideline guideline1;

  /**
   * May be null: bind stores whatever the lookup returns without a check, so this is null when the
   * layout has no view with this id.
   */
  public final Guideline guidelineCenter;

  public final ImageView ivGiving;

  public final ImageView ivV1;

  /**
   * May be null for the same reason as guidelineCenter; callers must check before use.
   */
  public final NestedScrollView scrollView;

  /**
   * May be null; bind does not require this view.
   */
  public final View topLine;

  public final TextView tvCancel;

  public final TextView tvId;

  public final TextView tvInventory;

  public final TextView tvName;

  public final TextView tvNum;

  public final TextView tvOk;

  public final TextView tvOriginalPrice;

  public final TextView tvPfFactory;

  public final TextView tvPiece;

  public final TextView tvPrice;

  public final TextView tvSalePrice;

  public final TextView tvSales;

  public final TextView tvSize;

  public final TextView tvSizeView;

  public final TextView tvUnit;

  public final TextView tvV1;

  public final TextView tvV3;

  public final TextView tvV4;

  public final TextView tvV5;

  public final TextView tvV6;

  public final TextView tvV7;

  public final TextView tvV8;

  public final TextView tvV9;

  /**
   * May be null; this is the last lookup in bind and it is not checked.
   */
  public final View vV1;

  /**
   * Only bind calls this, after every required view has been found; it stores the arguments as
   * given, including nulls for the optional views, and does no checks of its own.
   */
  private DialogSaleOrderBinding(View rootView, EditText edDiscount,
      EditText edNum, EditText edPiece, PriceEditText edPrice,
      EditText etMemo, Group groupDiscount, Guideline guideline1,
      Guideline guidelineCenter, ImageView ivGiving, ImageView ivV1,
      NestedScrollView scrollView, View topLine, TextView tvCancel,
      TextView tvId, TextView tvInventory, TextView tvName,
      TextView tvNum, TextView tvOk, TextView tvOriginalPrice,
      TextView tvPfFactory, TextView tvPiece, TextView tvPrice,
      TextView tvSalePrice, TextView tvSales, TextView tvSize,
      TextView tvSizeView, TextView tvUnit, TextView tvV1,
      TextView tvV3, TextView tvV4, TextView tvV5,
      TextView tvV6, TextView tvV7, TextView tvV8,
      TextView tvV9, View vV1) {
    this.rootView = rootView;
    this.edDiscount = edDiscount;
    this.edNum = edNum;
    this.edPiece = edPiece;
    this.edPrice = edPrice;
    this.etMemo = etMemo;
    this.groupDiscount = groupDiscount;
    this.guideline1 = guideline1;
    this.guidelineCenter = guidelineCenter;
    this.ivGiving = ivGiving;
    this.ivV1 = ivV1;
    this.scrollView = scrollView;
    this.topLine = topLine;
    this.tvCancel = tvCancel;
    this.tvId = tvId;
    this.tvInventory = tvInventory;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOk = tvOk;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPfFactory = tvPfFactory;
    this.tvPiece = tvPiece;
    this.tvPrice = tvPrice;
    this.tvSalePrice = tvSalePrice;
    this.tvSales = tvSales;
    this.tvSize = tvSize;
    this.tvSizeView = tvSizeView;
    this.tvUnit = tvUnit;
    this.tvV1 = tvV1;
    this.tvV3 = tvV3;
    this.tvV4 = tvV4;
    this.tvV5 = tvV5;
    this.tvV6 = tvV6;
    this.tvV7 = tvV7;
    this.tvV8 = tvV8;
    this.tvV9 = tvV9;
    this.vV1 = vV1;
  }

  /**
   * Returns the same root held since construction, so code that works through the ViewBinding
   * interface can reach the whole hierarchy.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached;
   * the caller must place it somewhere itself.
   */
  public static DialogSaleOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * called directly and would throw NullPointerException on null.
   */
  public static DialogSaleOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching; with a non-null parent it still uses it to
    // build layout params for the root, and attaching is done by hand below so that this method
    // returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_sale_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a required view is missing the exception is thrown
    // after the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any hierarchy, not just one from inflate, by looking up each id under rootView.
   * Throws NullPointerException naming the first required id not found, and a cast throws
   * ClassCastException if a found view is not of its field's type.
   */
  public static DialogSaleOrderBinding bind(View rootView) {
    // Required views break out with their id when missing; optional views may stay null.
    int id;
    // The success path returns from inside this labeled block, so control only falls through to
    // the throw below after a failed required lookup. Checks run in field order, so when several
    // views are missing only the first one, for example ed_discount before ed_num, is reported.
    missingId: {
      // id is assigned before each lookup instead of being passed inline, so the value left in it
      // at a break names the view that was missing.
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

      id = R.ViewIds.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      // No null check: guidelineCenter is optional and goes to the constructor as null when
      // absent, and id is not updated because a miss here never reaches the throw.
      Guideline guidelineCenter = (Guideline) ViewBindings.findChildViewById(rootView, R.ViewIds.guideline_center);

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

      // Also optional; casting a null result gives null, so a missing scroll view raises no
      // exception.
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.ViewIds.scrollView);

      // Kept as a plain View, so no cast is needed and any view type with this id is accepted.
      View topLine = ViewBindings.findChildViewById(rootView, R.ViewIds.topLine);

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.ViewIds.tv_inventory;
      TextView tvInventory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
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

      id = R.ViewIds.tv_original_price;
      TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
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

      id = R.ViewIds.tv_sales;
      TextView tvSales = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.ViewIds.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.ViewIds.tv_size_view;
      TextView tvSizeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSizeView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v1;
      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV1 == null) {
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

      id = R.ViewIds.tv_v5;
      TextView tvV5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV5 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v6;
      TextView tvV6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV6 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v7;
      TextView tvV7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV7 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v8;
      TextView tvV8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV8 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v9;
      TextView tvV9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV9 == null) {
        break missingId;
      }

      // Optional and last, so once tv_v9 has been found nothing else can make bind fail.
      View vV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v1);

      // Reached only when every required lookup returned non-null. The arguments must follow the
      // constructor's parameter order exactly, since many neighbouring parameters share the type
      // TextView and a swap would still compile while binding the wrong views.
      return new DialogSaleOrderBinding(rootView, edDiscount, edNum, edPiece, edPrice, etMemo,
          groupDiscount, guideline1, guidelineCenter, ivGiving, ivV1, scrollView, topLine, tvCancel,
          tvId, tvInventory, tvName, tvNum, tvOk, tvOriginalPrice, tvPfFactory, tvPiece, tvPrice,
          tvSalePrice, tvSales, tvSize, tvSizeView, tvUnit, tvV1, tvV3, tvV4, tvV5, tvV6, tvV7,
          tvV8, tvV9, vV1);
    }
    // Turns the numeric id left by the break into its resource name of the form package:id/entry,
    // for example ending in id/tv_ok when tv_ok was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries that name, so the failure points at the absent layout id instead of
    // surfacing later as an unexplained null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
