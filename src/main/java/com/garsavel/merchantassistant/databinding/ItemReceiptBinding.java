/*
 * Holds direct references to the views of the item_receipt layout so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated view to bind. bind looks up each required
 * child by ID in a fixed order. If one is absent, it throws a NullPointerException naming the
 * first such ID. Otherwise it hands all views to the private constructor, so every public field of
 * a returned binding is non-null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemReceiptBinding implements ViewBinding {
  /**
   * The inflated top-level view, returned by getRoot; it is the same object stored in mainLayout,
   * since bind casts the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkSheet;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView ivV1;

  @NonNull
  public final LinearLayout linCheck;

  @NonNull
  public final LinearLayout linEdit;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView sheetDate;

  @NonNull
  public final TextView sheetDebt;

  @NonNull
  public final TextView sheetMoney;

  @NonNull
  public final TextView sheetNo;

  @NonNull
  public final TextView sheetTotal;

  @NonNull
  public final TextView sheetType;

  @NonNull
  public final TextView sheetZeroMoney;

  @NonNull
  public final TextView tvSettle;

  @NonNull
  public final TextView tvZero;

  /**
   * Private so that instances come only from bind, which has already checked every looked-up
   * argument against null.
   */
  private ItemReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkSheet, @NonNull ImageView imgEdit,
      @NonNull ImageView ivV1, @NonNull LinearLayout linCheck, @NonNull LinearLayout linEdit,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView sheetDate,
      @NonNull TextView sheetDebt, @NonNull TextView sheetMoney, @NonNull TextView sheetNo,
      @NonNull TextView sheetTotal, @NonNull TextView sheetType, @NonNull TextView sheetZeroMoney,
      @NonNull TextView tvSettle, @NonNull TextView tvZero) {
    this.rootView = rootView;
    this.checkSheet = checkSheet;
    this.imgEdit = imgEdit;
    this.ivV1 = ivV1;
    this.linCheck = linCheck;
    this.linEdit = linEdit;
    this.mainLayout = mainLayout;
    this.sheetDate = sheetDate;
    this.sheetDebt = sheetDebt;
    this.sheetMoney = sheetMoney;
    this.sheetNo = sheetNo;
    this.sheetTotal = sheetTotal;
    this.sheetType = sheetType;
    this.sheetZeroMoney = sheetZeroMoney;
    this.tvSettle = tvSettle;
    this.tvZero = tvZero;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is detached and the caller must
   * add it to a container itself.
   */
  @NonNull
  public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout's own top view rather than parent,
    // which bind needs; parent still supplies layout params, and when attachToParent is true
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching, so when a break leaves the labelled block,
    // id still holds the ID of the view that was not found.
    int id;
    missingId: {
      id = R.ViewIds.check_sheet;
      // findChildViewById searches the root's children and returns null when none has the ID; if
      // the view with that ID is of another type, the cast throws ClassCastException instead.
      AppCompatCheckBox checkSheet = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.ViewIds.check_sheet);
      if (checkSheet == null) {
        break missingId;
      }

      id = R.ViewIds.img_edit;
      ImageView imgEdit = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.img_edit);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.ViewIds.iv_v1;
      ImageView ivV1 = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_v1);
      if (ivV1 == null) {
        break missingId;
      }

      id = R.ViewIds.lin_check;
      LinearLayout linCheck = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.lin_check);
      if (linCheck == null) {
        break missingId;
      }

      id = R.ViewIds.lin_edit;
      LinearLayout linEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.lin_edit);
      if (linEdit == null) {
        break missingId;
      }

      // The root itself is not matched by findChildViewById, so mainLayout is taken from rootView
      // directly; a layout whose top element is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.ViewIds.sheet_date;
      TextView sheetDate = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.sheet_date);
      if (sheetDate == null) {
        break missingId;
      }

      id = R.ViewIds.sheet_debt;
      TextView sheetDebt = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.sheet_debt);
      if (sheetDebt == null) {
        break missingId;
      }

      id = R.ViewIds.sheet_money;
      TextView sheetMoney = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.sheet_money);
      if (sheetMoney == null) {
        break missingId;
      }

      id = R.ViewIds.sheet_no;
      TextView sheetNo = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.sheet_no);
      if (sheetNo == null) {
        break missingId;
      }

      id = R.ViewIds.sheet_total;
      TextView sheetTotal = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.sheet_total);
      if (sheetTotal == null) {
        break missingId;
      }

      id = R.ViewIds.sheet_type;
      TextView sheetType = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.sheet_type);
      if (sheetType == null) {
        break missingId;
      }

      id = R.ViewIds.sheet_zero_money;
      TextView sheetZeroMoney = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.sheet_zero_money);
      if (sheetZeroMoney == null) {
        break missingId;
      }

      id = R.ViewIds.tv_settle;
      TextView tvSettle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_settle);
      if (tvSettle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_zero;
      TextView tvZero = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_zero);
      if (tvZero == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ItemReceiptBinding((ConstraintLayout) rootView, checkSheet, imgEdit, ivV1,
          linCheck, linEdit, mainLayout, sheetDate, sheetDebt, sheetMoney, sheetNo, sheetTotal,
          sheetType, sheetZeroMoney, tvSettle, tvZero);
    }
    // Example: if sheet_money is absent, id was set to R.ViewIds.sheet_money just before its
    // lookup, and the break skips the remaining lookups. getResourceName turns that ID into its
    // full resource name, in package:type/entry form, for the message. Only the first missing view
    // in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
