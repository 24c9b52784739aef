/*
 * Binds the views of the dialog_delivery_in_order layout to typed fields, so callers can reach
 * them without looking each one up. inflate builds the view tree from that layout, optionally adds
 * it to a parent, and passes the root to bind. bind can also be called on its own for a tree that
 * was inflated elsewhere. bind looks up every child id under the root and throws a
 * NullPointerException naming the first required id it cannot find; otherwise it hands every view
 * to the private constructor. Three views (clScrollContent, contentContainer and vDV1) may be
 * absent and are then null; every other field is non-null once an instance exists.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life; it never looks them up again.
 */
public final class DialogDeliveryInOrderBinding implements ViewBinding {
  /**
   * Fields marked NonNull are backed by a null check in bind, so callers can use them without
   * checking.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * May be null when the inflated layout has no view with this id; callers must check before using
   * it.
   */
  @Nullable
  public final ConstraintLayout clScrollContent;

  @NonNull
  public final ConstraintLayout clWarining;

  /**
   * Like clScrollContent, this is looked up without a null check and may be null, so guard every
   * access.
   */
  @Nullable
  public final NestedScrollView contentContainer;

  @NonNull
  public final EditText edDiscount;

  @NonNull
  public final EditText edNum;

  @NonNull
  public final EditText edPiece;

  @NonNull
  public final EditText edPrice;

  @NonNull
  public final EditText etMemo;

  /**
   * Group and Guideline are ConstraintLayout helper views, yet bind still treats both as required
   * and fails if either is missing.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final ImageView ivGiving;

  @NonNull
  public final TextView piece;

  @NonNull
  public final TextView psSpec;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateText;

  @NonNull
  public final TextView tvHasPickedQty;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvOriginalNum;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPsSpec;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvShelf;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeView;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvV1;

  @NonNull
  public final TextView tvV3;

  @NonNull
  public final TextView tvV4;

  @NonNull
  public final TextView tvV5;

  @NonNull
  public final TextView tvWarningName;

  /**
   * May be null. It is typed as a plain View because bind never casts it to anything narrower.
   */
  @Nullable
  public final View vDV1;

  /**
   * Required, and kept as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View vV1;

  /**
   * Private, so an instance can only come from bind, and only after every required view was found.
   * The argument order must match the call at the end of bind exactly, because many parameters
   * share a type and a swap would still compile.
   */
  private DialogDeliveryInOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @Nullable ConstraintLayout clScrollContent,
      @NonNull ConstraintLayout clWarining, @Nullable NestedScrollView contentContainer,
      @NonNull EditText edDiscount, @NonNull EditText edNum, @NonNull EditText edPiece,
      @NonNull EditText edPrice, @NonNull EditText etMemo, @NonNull Group group,
      @NonNull Guideline guideline1, @NonNull ImageView imgClose, @NonNull ImageView imgWarning,
      @NonNull ImageView ivGiving, @NonNull TextView piece, @NonNull TextView psSpec,
      @NonNull TextView tv7, @NonNull TextView tvCancel, @NonNull TextView tvDate,
      @NonNull TextView tvDateText, @NonNull TextView tvHasPickedQty, @NonNull TextView tvId,
      @NonNull TextView tvMemo, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvOk, @NonNull TextView tvOriginal, @NonNull TextView tvOriginalNum,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView tvPsSpec,
      @NonNull TextView tvSalePrice, @NonNull TextView tvShelf, @NonNull TextView tvSize,
      @NonNull TextView tvSizeView, @NonNull TextView tvUnit, @NonNull TextView tvV1,
      @NonNull TextView tvV3, @NonNull TextView tvV4, @NonNull TextView tvV5,
      @NonNull TextView tvWarningName, @Nullable View vDV1, @NonNull View vV1) {
    // Plain reference copies; nothing is validated here, since bind has already done the null
    // checks.
    this.rootView = rootView;
    this.clContent = clContent;
    this.clScrollContent = clScrollContent;
    this.clWarining = clWarining;
    this.contentContainer = contentContainer;
    this.edDiscount = edDiscount;
    this.edNum = edNum;
    this.edPiece = edPiece;
    this.edPrice = edPrice;
    this.etMemo = etMemo;
    this.group = group;
    this.guideline1 = guideline1;
    this.imgClose = imgClose;
    this.imgWarning = imgWarning;
    this.ivGiving = ivGiving;
    this.piece = piece;
    this.psSpec = psSpec;
    this.tv7 = tv7;
    this.tvCancel = tvCancel;
    this.tvDate = tvDate;
    this.tvDateText = tvDateText;
    this.tvHasPickedQty = tvHasPickedQty;
    this.tvId = tvId;
    this.tvMemo = tvMemo;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOk = tvOk;
    this.tvOriginal = tvOriginal;
    this.tvOriginalNum = tvOriginalNum;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvPsSpec = tvPsSpec;
    this.tvSalePrice = tvSalePrice;
    this.tvShelf = tvShelf;
    this.tvSize = tvSize;
    this.tvSizeView = tvSizeView;
    this.tvUnit = tvUnit;
    this.tvV1 = tvV1;
    this.tvV3 = tvV3;
    this.tvV4 = tvV4;
    this.tvV5 = tvV5;
    this.tvWarningName = tvWarningName;
    this.vDV1 = vDV1;
    this.vV1 = vV1;
  }

  /**
   * Returns the same ConstraintLayout that bind received as rootView. Callers pass it to
   * setContentView or a dialog to show the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Declared with the other fields but set first in the constructor; bind casts the root to
   * ConstraintLayout, which is why this type is used.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Inflates without a parent, so the layout's own root layout parameters are resolved against
   * nothing, and the result is not attached anywhere.
   */
  @NonNull
  public static DialogDeliveryInOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the layout params of the root are computed from that parent even when
   * attachToParent is false, so the views size correctly once added later.
   */
  @NonNull
  public static DialogDeliveryInOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. LayoutInflater returns the parent instead of the layout
    // root when attaching, and bind needs the layout root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_delivery_in_order, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw here, after the tree may already have been added
    // to the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree whose root is a ConstraintLayout holding the expected ids.
   * For example, a root lacking ed_num gets through the cl_content through ed_discount checks and
   * then throws, naming ed_num.
   */
  @NonNull
  public static DialogDeliveryInOrderBinding bind(@NonNull View rootView) {
    // Views without a null check are optional in some layout variants.
    int id;
    // Each failed check leaves this labeled block with break. The only normal exit is the return
    // at its end, so falling out of the block always means a required view was missing.
    missingId: {
      // id is set before each required lookup, so when a check breaks out, id still holds the id
      // that failed, and the error message names that view.
      id = R.ViewIds.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_content);
      if (clContent == null) {
        break missingId;
      }

      // This lookup does not update id and has no null check: a missing view here just yields null
      // and never causes the exception.
      ConstraintLayout clScrollContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_scroll_content);

      id = R.ViewIds.cl_warining;
      ConstraintLayout clWarining = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_warining);
      if (clWarining == null) {
        break missingId;
      }

      // Another lookup that may yield null; id keeps the value from cl_warining, which is harmless
      // because no break follows this line.
      NestedScrollView contentContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.ViewIds.contentContainer);

      id = R.ViewIds.ed_discount;
      // Each cast assumes the view with this id has the stated type. A view of another class under
      // the same id throws ClassCastException instead of the missing-view error.
      EditText edDiscount = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.ed_discount);
      if (edDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.ed_num;
      EditText edNum = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.ed_num);
      if (edNum == null) {
        break missingId;
      }

      id = R.ViewIds.ed_piece;
      EditText edPiece = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.ed_piece);
      if (edPiece == null) {
        break missingId;
      }

      id = R.ViewIds.ed_price;
      EditText edPrice = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.ed_price);
      if (edPrice == null) {
        break missingId;
      }

      id = R.ViewIds.et_memo;
      EditText etMemo = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.et_memo);
      if (etMemo == null) {
        break missingId;
      }

      id = R.ViewIds.group;
      Group group = (Group) ViewBindings.findChildViewById(rootView, R.ViewIds.group);
      if (group == null) {
        break missingId;
      }

      id = R.ViewIds.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, R.ViewIds.guideline1);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.ViewIds.imgClose;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.imgClose);
      if (imgClose == null) {
        break missingId;
      }

      id = R.ViewIds.imgWarning;
      ImageView imgWarning = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.imgWarning);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.ViewIds.iv_giving;
      ImageView ivGiving = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_giving);
      if (ivGiving == null) {
        break missingId;
      }

      id = R.ViewIds.piece;
      TextView piece = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.piece);
      if (piece == null) {
        break missingId;
      }

      id = R.ViewIds.ps_spec;
      TextView psSpec = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.ps_spec);
      if (psSpec == null) {
        break missingId;
      }

      id = R.ViewIds.tv_7;
      TextView tv7 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_7);
      if (tv7 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date_text;
      TextView tvDateText = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_date_text);
      if (tvDateText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_has_picked_qty;
      TextView tvHasPickedQty = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_has_picked_qty);
      if (tvHasPickedQty == null) {
        break missingId;
      }

      id = R.ViewIds.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_id);
      if (tvId == null) {
        break missingId;
      }

      id = R.ViewIds.tv_memo;
      TextView tvMemo = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_memo);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tvOriginal;
      TextView tvOriginal = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvOriginal);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.ViewIds.tv_original_num;
      TextView tvOriginalNum = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_original_num);
      if (tvOriginalNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_original_price;
      TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_original_price);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ps_spec;
      TextView tvPsSpec = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_ps_spec);
      if (tvPsSpec == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sale_price;
      TextView tvSalePrice = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_sale_price);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_shelf;
      TextView tvShelf = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_shelf);
      if (tvShelf == null) {
        break missingId;
      }

      id = R.ViewIds.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_size);
      if (tvSize == null) {
        break missingId;
      }

      id = R.ViewIds.tv_size_view;
      TextView tvSizeView = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_size_view);
      if (tvSizeView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_unit);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v1;
      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v1);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v3;
      TextView tvV3 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v3);
      if (tvV3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v4;
      TextView tvV4 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v4);
      if (tvV4 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v5;
      TextView tvV5 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v5);
      if (tvV5 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_warning_name;
      TextView tvWarningName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_warning_name);
      if (tvWarningName == null) {
        break missingId;
      }

      // The third lookup that may return null, and it is not cast: whatever view class has this id
      // is accepted.
      View vDV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_d_v1);

      id = R.ViewIds.v_v1;
      // Not cast, so a view of any class with this id passes; only its absence fails.
      View vV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v1);
      if (vV1 == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even when every child was found.
      return new DialogDeliveryInOrderBinding((ConstraintLayout) rootView, clContent,
          clScrollContent, clWarining, contentContainer, edDiscount, edNum, edPiece, edPrice, etMemo,
          group, guideline1, imgClose, imgWarning, ivGiving, piece, psSpec, tv7, tvCancel, tvDate,
          tvDateText, tvHasPickedQty, tvId, tvMemo, tvName, tvNum, tvOk, tvOriginal, tvOriginalNum,
          tvOriginalPrice, tvPrice, tvPsSpec, tvSalePrice, tvShelf, tvSize, tvSizeView, tvUnit,
          tvV1, tvV3, tvV4, tvV5, tvWarningName, vDV1, vV1);
    }
    // Reached only through a break, so id is the required id whose lookup returned null.
    // getResourceName turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so a layout that lacks a required
    // view fails at bind time instead of later, when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
