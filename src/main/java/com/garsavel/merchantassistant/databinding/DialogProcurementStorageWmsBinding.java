/*
 * Links the dialog_procurement_storage_wms layout to typed, final references for its child views,
 * so callers read fields instead of searching the view tree. Both inflate overloads build the
 * hierarchy and pass its root to bind. bind looks up every required child in a fixed order, then
 * calls the private constructor once with all of them. If a lookup returns null, bind stops and
 * throws a NullPointerException naming that first missing id, so a binding object exists only when
 * every child was found.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root plus one reference per required child view. Every field is final and set only in
 * the constructor, so a binding never changes which views it points to.
 */
public final class DialogProcurementStorageWmsBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText edNum;

  @NonNull
  public final EditText edPiece;

  @NonNull
  public final EditText etMemo;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivV1;

  @NonNull
  public final LinearLayout llProduced;

  @NonNull
  public final TextView tvCgSpec;

  @NonNull
  public final TextView tvDateInProduced;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvItemLocation;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemSubNo;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPiece;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitView;

  @NonNull
  public final TextView tvV1;

  @NonNull
  public final TextView tvV2;

  @NonNull
  public final TextView tvV4;

  @NonNull
  public final TextView tvV5;

  @NonNull
  public final TextView tvV9;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWidth;

  /**
   * Declared as plain View, so a widget of any class carrying the view_num id satisfies the lookup
   * in bind.
   */
  @NonNull
  public final View viewNum;

  /**
   * Private, so instances come only from bind, which has already rejected any null lookup. Its
   * parameter order must match the argument order of the call at the end of bind.
   */
  private DialogProcurementStorageWmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull EditText edNum, @NonNull EditText edPiece,
      @NonNull EditText etMemo, @NonNull Guideline guideline1, @NonNull ImageView ivV1,
      @NonNull LinearLayout llProduced, @NonNull TextView tvCgSpec,
      @NonNull TextView tvDateInProduced, @NonNull TextView tvHeight, @NonNull TextView tvInventory,
      @NonNull TextView tvItemLocation, @NonNull TextView tvItemName, @NonNull TextView tvItemSubNo,
      @NonNull TextView tvLength, @NonNull TextView tvMemo, @NonNull TextView tvNum,
      @NonNull TextView tvOrderNum, @NonNull TextView tvPiece, @NonNull TextView tvSize,
      @NonNull TextView tvUnit, @NonNull TextView tvUnitView, @NonNull TextView tvV1,
      @NonNull TextView tvV2, @NonNull TextView tvV4, @NonNull TextView tvV5, @NonNull TextView tvV9,
      @NonNull TextView tvWeight, @NonNull TextView tvWidth, @NonNull View viewNum) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.edNum = edNum;
    this.edPiece = edPiece;
    this.etMemo = etMemo;
    this.guideline1 = guideline1;
    this.ivV1 = ivV1;
    this.llProduced = llProduced;
    this.tvCgSpec = tvCgSpec;
    this.tvDateInProduced = tvDateInProduced;
    this.tvHeight = tvHeight;
    this.tvInventory = tvInventory;
    this.tvItemLocation = tvItemLocation;
    this.tvItemName = tvItemName;
    this.tvItemSubNo = tvItemSubNo;
    this.tvLength = tvLength;
    this.tvMemo = tvMemo;
    this.tvNum = tvNum;
    this.tvOrderNum = tvOrderNum;
    this.tvPiece = tvPiece;
    this.tvSize = tvSize;
    this.tvUnit = tvUnit;
    this.tvUnitView = tvUnitView;
    this.tvV1 = tvV1;
    this.tvV2 = tvV2;
    this.tvV4 = tvV4;
    this.tvV5 = tvV5;
    this.tvV9 = tvV9;
    this.tvWeight = tvWeight;
    this.tvWidth = tvWidth;
    this.viewNum = viewNum;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so the root element's
   * layout_ attributes take effect only once the caller attaches it somewhere.
   */
  @NonNull
  public static DialogProcurementStorageWmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcurementStorageWmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view. Attaching is left to the step below.
    View root = inflater.inflate(R.layout.dialog_procurement_storage_wms, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child fails the same way in
    // both paths.
    return bind(root);
  }

  @NonNull
  public static DialogProcurementStorageWmsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds exactly the id whose lookup failed.
    int id;
    // Each null lookup breaks out of this labelled block to the throw below. Only a complete set
    // of views reaches the return inside it.
    missingId: {
      id = R.ViewIds.cl_content;
      // The generic result type comes from the variable being assigned. A view with this id but
      // the wrong class therefore fails with ClassCastException here rather than taking the break.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, R.ViewIds.cl_content);
      if (clContent == null) {
        break missingId;
      }

      id = R.ViewIds.ed_num;
      EditText edNum = ViewBindings.findChildViewById(rootView, R.ViewIds.ed_num);
      if (edNum == null) {
        break missingId;
      }

      // Example: if cl_content and ed_num are found but ed_piece is not, id keeps ed_piece's value
      // and the exception names ed_piece. No later id is checked.
      id = R.ViewIds.ed_piece;
      EditText edPiece = ViewBindings.findChildViewById(rootView, R.ViewIds.ed_piece);
      if (edPiece == null) {
        break missingId;
      }

      id = R.ViewIds.et_memo;
      EditText etMemo = ViewBindings.findChildViewById(rootView, R.ViewIds.et_memo);
      if (etMemo == null) {
        break missingId;
      }

      id = R.ViewIds.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, R.ViewIds.guideline1);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_v1;
      ImageView ivV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_v1);
      if (ivV1 == null) {
        break missingId;
      }

      id = R.ViewIds.ll_produced;
      LinearLayout llProduced = ViewBindings.findChildViewById(rootView, R.ViewIds.ll_produced);
      if (llProduced == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cg_spec;
      TextView tvCgSpec = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_cg_spec);
      if (tvCgSpec == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date_in_produced;
      TextView tvDateInProduced = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_date_in_produced);
      if (tvDateInProduced == null) {
        break missingId;
      }

      id = R.ViewIds.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, R.ViewIds.tvHeight);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.ViewIds.tv_inventory;
      TextView tvInventory = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_inventory);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item_location;
      TextView tvItemLocation = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_item_location);
      if (tvItemLocation == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_item_name);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item_sub_no;
      TextView tvItemSubNo = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_item_sub_no);
      if (tvItemSubNo == null) {
        break missingId;
      }

      id = R.ViewIds.tvLength;
      TextView tvLength = ViewBindings.findChildViewById(rootView, R.ViewIds.tvLength);
      if (tvLength == null) {
        break missingId;
      }

      id = R.ViewIds.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_memo);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_order_num);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_piece;
      TextView tvPiece = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_piece);
      if (tvPiece == null) {
        break missingId;
      }

      id = R.ViewIds.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_size);
      if (tvSize == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_unit);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit_view;
      TextView tvUnitView = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_unit_view);
      if (tvUnitView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v1;
      TextView tvV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v1);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v2;
      TextView tvV2 = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v2);
      if (tvV2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v4;
      TextView tvV4 = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v4);
      if (tvV4 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v5;
      TextView tvV5 = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v5);
      if (tvV5 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v9;
      TextView tvV9 = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v9);
      if (tvV9 == null) {
        break missingId;
      }

      id = R.ViewIds.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, R.ViewIds.tvWeight);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.ViewIds.tvWidth;
      TextView tvWidth = ViewBindings.findChildViewById(rootView, R.ViewIds.tvWidth);
      if (tvWidth == null) {
        break missingId;
      }

      id = R.ViewIds.view_num;
      // Last lookup: reaching the return below means all children, from cl_content through
      // view_num, were found.
      View viewNum = ViewBindings.findChildViewById(rootView, R.ViewIds.view_num);
      if (viewNum == null) {
        break missingId;
      }

      // The cast expects the layout's root element to be a ConstraintLayout; any other root class
      // throws ClassCastException even when every child was found.
      return new DialogProcurementStorageWmsBinding((ConstraintLayout) rootView, clContent, edNum,
          edPiece, etMemo, guideline1, ivV1, llProduced, tvCgSpec, tvDateInProduced, tvHeight,
          tvInventory, tvItemLocation, tvItemName, tvItemSubNo, tvLength, tvMemo, tvNum, tvOrderNum,
          tvPiece, tvSize, tvUnit, tvUnitView, tvV1, tvV2, tvV4, tvV5, tvV9, tvWeight, tvWidth,
          viewNum);
    }
    // This line runs only after a break. getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is reported per call, because bind stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
