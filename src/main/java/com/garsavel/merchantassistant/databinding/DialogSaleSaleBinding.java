/*
 * Binds the views of the dialog_sale_sale layout to typed fields so callers can reach each view
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up every view by ID under the root and lets only clTop and vDV1 be absent. Otherwise it stops at
 * the first missing view with a NullPointerException that names it. On success it passes every
 * found view to the private constructor, which stores them in final fields that never change
 * afterwards.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.PriceEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, since the constructor is private. Each one holds references into
 * a single inflated view tree, so a new tree needs a new binding.
 */
public final class DialogSaleSaleBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Besides vDV1, this is the only field that bind leaves unchecked, so it is null whenever the
   * layout in use has no view with this ID. Callers must test it before use.
   */
  @Nullable
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clWarining;

  @NonNull
  public final EditText edDiscount;

  /**
   * Typed as the app's PriceEditText, so if the view under this ID has another class, bind fails
   * with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final PriceEditText edMoney;

  @NonNull
  public final EditText edNum;

  @NonNull
  public final EditText edPiece;

  @NonNull
  public final PriceEditText edPrice;

  @NonNull
  public final TextView etDate;

  @NonNull
  public final EditText etMemo;

  @NonNull
  public final FrameLayout flDiscount;

  /**
   * A ConstraintLayout Group applies visibility and similar properties to all the views it
   * references at once. Toggling it therefore changes those views together, not just one field.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group groupControl;

  /**
   * A ConstraintLayout Guideline is not drawn and only serves as an anchor for constraints, yet
   * bind still treats it as required.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final ImageView ivGiving;

  @NonNull
  public final ImageView ivV1;

  /**
   * bind only finds this list, so the caller must attach an adapter and a layout manager before it
   * shows anything.
   */
  @NonNull
  public final RecyclerView rvSaleRecords;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHasPickedQty;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvLastPurchasePrice;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOriginalNum;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPercentSign;

  @NonNull
  public final TextView tvPfFactory;

  @NonNull
  public final TextView tvPiece;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvShelf;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitView;

  @NonNull
  public final TextView tvV1;

  @NonNull
  public final TextView tvV10;

  @NonNull
  public final TextView tvV2;

  @NonNull
  public final TextView tvV3;

  @NonNull
  public final TextView tvV4;

  @NonNull
  public final TextView tvV6;

  @NonNull
  public final TextView tvV7;

  @NonNull
  public final TextView tvV8;

  @NonNull
  public final TextView tvV9;

  @NonNull
  public final TextView tvWarningName;

  /**
   * Declared as a plain View and, like clTop, may be null.
   */
  @Nullable
  public final View vDV1;

  /**
   * Only stores its arguments. All lookups and null checks happen in bind before this runs, so
   * only clTop and vDV1 can arrive null.
   */
  private DialogSaleSaleBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout clTop, @NonNull ConstraintLayout clWarining,
      @NonNull EditText edDiscount, @NonNull PriceEditText edMoney, @NonNull EditText edNum,
      @NonNull EditText edPiece, @NonNull PriceEditText edPrice, @NonNull TextView etDate,
      @NonNull EditText etMemo, @NonNull FrameLayout flDiscount, @NonNull Group group,
      @NonNull Group groupControl, @NonNull Guideline guideline1, @NonNull ImageView imgClose,
      @NonNull ImageView imgWarning, @NonNull ImageView ivGiving, @NonNull ImageView ivV1,
      @NonNull RecyclerView rvSaleRecords, @NonNull TextView tvDate,
      @NonNull TextView tvHasPickedQty, @NonNull TextView tvId, @NonNull TextView tvInventory,
      @NonNull TextView tvLastPurchasePrice, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvOriginalNum,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPercentSign,
      @NonNull TextView tvPfFactory, @NonNull TextView tvPiece, @NonNull TextView tvPrice,
      @NonNull TextView tvSalePrice, @NonNull TextView tvSales, @NonNull TextView tvShelf,
      @NonNull TextView tvSize, @NonNull TextView tvUnit, @NonNull TextView tvUnitView,
      @NonNull TextView tvV1, @NonNull TextView tvV10, @NonNull TextView tvV2,
      @NonNull TextView tvV3, @NonNull TextView tvV4, @NonNull TextView tvV6,
      @NonNull TextView tvV7, @NonNull TextView tvV8, @NonNull TextView tvV9,
      @NonNull TextView tvWarningName, @Nullable View vDV1) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.clWarining = clWarining;
    this.edDiscount = edDiscount;
    this.edMoney = edMoney;
    this.edNum = edNum;
    this.edPiece = edPiece;
    this.edPrice = edPrice;
    this.etDate = etDate;
    this.etMemo = etMemo;
    this.flDiscount = flDiscount;
    this.group = group;
    this.groupControl = groupControl;
    this.guideline1 = guideline1;
    this.imgClose = imgClose;
    this.imgWarning = imgWarning;
    this.ivGiving = ivGiving;
    this.ivV1 = ivV1;
    this.rvSaleRecords = rvSaleRecords;
    this.tvDate = tvDate;
    this.tvHasPickedQty = tvHasPickedQty;
    this.tvId = tvId;
    this.tvInventory = tvInventory;
    this.tvLastPurchasePrice = tvLastPurchasePrice;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOriginalNum = tvOriginalNum;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPercentSign = tvPercentSign;
    this.tvPfFactory = tvPfFactory;
    this.tvPiece = tvPiece;
    this.tvPrice = tvPrice;
    this.tvSalePrice = tvSalePrice;
    this.tvSales = tvSales;
    this.tvShelf = tvShelf;
    this.tvSize = tvSize;
    this.tvUnit = tvUnit;
    this.tvUnitView = tvUnitView;
    this.tvV1 = tvV1;
    this.tvV10 = tvV10;
    this.tvV2 = tvV2;
    this.tvV3 = tvV3;
    this.tvV4 = tvV4;
    this.tvV6 = tvV6;
    this.tvV7 = tvV7;
    this.tvV8 = tvV8;
    this.tvV9 = tvV9;
    this.tvWarningName = tvWarningName;
    this.vDV1 = vDV1;
  }

  /**
   * Returns the same root that bind received, typed here as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaleSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container. This suits a
    // view that becomes a dialog's content or is added somewhere later.
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because the parent is dereferenced
   * to add the root.
   */
  @NonNull
  public static DialogSaleSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build the root's LayoutParams
    // from the parent without adding it, so the root is added at most once, by the step below.
    View root = inflater.inflate(R.layout.dialog_sale_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the dialog_sale_sale views, not only one inflated here. The
   * root itself must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static DialogSaleSaleBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was not
    // found, and the error message uses it.
    int id;
    // Each failed required lookup breaks out of this labeled block, skipping the return and
    // falling through to the throw after it. Lookups run in the order written, so the first absent
    // view in that order is the one reported. For example, if both ed_num and tv_name are absent,
    // the message names ed_num.
    missingId: {
      // Optional view: may be absent from the layout
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, R.ViewIds.clTop);

      // Each required lookup sets id before searching, so a break leaves id pointing at the one
      // that failed. The optional lookups at the start and end skip this because they never break.
      id = R.ViewIds.cl_warining;
      ConstraintLayout clWarining = ViewBindings.findChildViewById(rootView, id);
      if (clWarining == null) {
        break missingId;
      }

      id = R.ViewIds.ed_discount;
      EditText edDiscount = ViewBindings.findChildViewById(rootView, id);
      if (edDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.ed_money;
      PriceEditText edMoney = ViewBindings.findChildViewById(rootView, id);
      if (edMoney == null) {
        break missingId;
      }

      id = R.ViewIds.ed_num;
      EditText edNum = ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.ViewIds.ed_piece;
      EditText edPiece = ViewBindings.findChildViewById(rootView, id);
      if (edPiece == null) {
        break missingId;
      }

      id = R.ViewIds.ed_price;
      PriceEditText edPrice = ViewBindings.findChildViewById(rootView, id);
      if (edPrice == null) {
        break missingId;
      }

      id = R.ViewIds.et_date;
      TextView etDate = ViewBindings.findChildViewById(rootView, id);
      if (etDate == null) {
        break missingId;
      }

      id = R.ViewIds.et_memo;
      EditText etMemo = ViewBindings.findChildViewById(rootView, id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.ViewIds.flDiscount;
      FrameLayout flDiscount = ViewBindings.findChildViewById(rootView, id);
      if (flDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.ViewIds.groupControl;
      Group groupControl = ViewBindings.findChildViewById(rootView, id);
      if (groupControl == null) {
        break missingId;
      }

      id = R.ViewIds.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.ViewIds.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.ViewIds.imgWarning;
      ImageView imgWarning = ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.ViewIds.iv_giving;
      ImageView ivGiving = ViewBindings.findChildViewById(rootView, id);
      if (ivGiving == null) {
        break missingId;
      }

      id = R.ViewIds.iv_v1;
      ImageView ivV1 = ViewBindings.findChildViewById(rootView, id);
      if (ivV1 == null) {
        break missingId;
      }

      id = R.ViewIds.rv_sale_records;
      RecyclerView rvSaleRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvSaleRecords == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_has_picked_qty;
      TextView tvHasPickedQty = ViewBindings.findChildViewById(rootView, id);
      if (tvHasPickedQty == null) {
        break missingId;
      }

      id = R.ViewIds.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.ViewIds.tv_inventory;
      TextView tvInventory = ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.ViewIds.tv_last_purchase_price;
      TextView tvLastPurchasePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPurchasePrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_original_num;
      TextView tvOriginalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tvPercentSign;
      TextView tvPercentSign = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentSign == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pf_factory;
      TextView tvPfFactory = ViewBindings.findChildViewById(rootView, id);
      if (tvPfFactory == null) {
        break missingId;
      }

      id = R.ViewIds.tv_piece;
      TextView tvPiece = ViewBindings.findChildViewById(rootView, id);
      if (tvPiece == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sales;
      TextView tvSales = ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.ViewIds.tvShelf;
      TextView tvShelf = ViewBindings.findChildViewById(rootView, id);
      if (tvShelf == null) {
        break missingId;
      }

      id = R.ViewIds.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit_view;
      TextView tvUnitView = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v1;
      // tv_v10 is looked up between tv_v1 and tv_v2. This only affects which ID is reported when
      // several are missing.
      TextView tvV1 = ViewBindings.findChildViewById(rootView, id);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v10;
      TextView tvV10 = ViewBindings.findChildViewById(rootView, id);
      if (tvV10 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v2;
      TextView tvV2 = ViewBindings.findChildViewById(rootView, id);
      if (tvV2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v3;
      TextView tvV3 = ViewBindings.findChildViewById(rootView, id);
      if (tvV3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v4;
      TextView tvV4 = ViewBindings.findChildViewById(rootView, id);
      if (tvV4 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v6;
      TextView tvV6 = ViewBindings.findChildViewById(rootView, id);
      if (tvV6 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v7;
      TextView tvV7 = ViewBindings.findChildViewById(rootView, id);
      if (tvV7 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v8;
      TextView tvV8 = ViewBindings.findChildViewById(rootView, id);
      if (tvV8 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v9;
      TextView tvV9 = ViewBindings.findChildViewById(rootView, id);
      if (tvV9 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_warning_name;
      // Last required check; reaching the lines after it means every required view exists.
      TextView tvWarningName = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningName == null) {
        break missingId;
      }

      // Optional view: may be absent from the layout
      View vDV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_d_v1);

      // This cast throws ClassCastException, not the missing-view error, if the root is a
      // different ViewGroup type.
      return new DialogSaleSaleBinding((ConstraintLayout) rootView, clTop, clWarining, edDiscount,
          edMoney, edNum, edPiece, edPrice, etDate, etMemo, flDiscount, group, groupControl,
          guideline1, imgClose, imgWarning, ivGiving, ivV1, rvSaleRecords, tvDate, tvHasPickedQty,
          tvId, tvInventory, tvLastPurchasePrice, tvMoney, tvName, tvNum, tvOriginalNum,
          tvOriginalPrice, tvPercentSign, tvPfFactory, tvPiece, tvPrice, tvSalePrice, tvSales,
          tvShelf, tvSize, tvUnit, tvUnitView, tvV1, tvV10, tvV2, tvV3, tvV4, tvV6, tvV7, tvV8, tvV9,
          tvWarningName, vDV1);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name resource form, so the message shows the layout name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so a layout without a required ID fails when bind is
    // called rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
