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

import kotlin.collections.q_2;

import u4.ViewBinding;

public final class DialogDeliveryInOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Null when the inflated layout has no such view, so callers must check before using it. The
   * same applies to contentContainer and vDV1.
   */
  @Nullable
  public final ConstraintLayout clScrollContent;

  @NonNull
  public final ConstraintLayout clWarining;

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

  @Nullable
  public final View vDV1;

  @NonNull
  public final View vV1;

  /**
   * All arguments are positional and many share a type, so swapping two TextViews still compiles
   * and binds the wrong view. The order must match the call in bind.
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed to bind, kept so getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * With no parent, the root's layout_* attributes have no parent to produce LayoutParams, so they
   * are dropped. Use the three-argument form when those sizes matter.
   */
  @NonNull
  public static DialogDeliveryInOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. If it is true with a null parent,
   * the addView call throws NullPointerException.
   */
  @NonNull
  public static DialogDeliveryInOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding by hand means the returned root is always
    // the layout's own root. The parent is still passed so LayoutParams come from it.
    View root = inflater.inflate(R.layout.dialog_delivery_in_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view that is missing, and
   * ClassCastException if rootView is not a ConstraintLayout. Only the first missing ID is
   * reported, so a layout lacking several views fails one at a time.
   */
  @NonNull
  public static DialogDeliveryInOrderBinding bind(@NonNull View rootView) {
    // Views without a null check are optional in some layout variants.
    int id;
    // Any break out of this block lands on the throw below. The block returns normally only after
    // every required view has been found.
    missingId: {
      // Each `id` assignment must come before its lookup. The throw reads whichever ID was
      // assigned last, so moving or dropping one makes the message name the wrong view.
      id = R.ViewIds.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) q_2.y(R.ViewIds.cl_content, rootView);
      if (clContent == null) {
        break missingId;
      }

      // This lookup does not update `id`, so a failure after it still reports the previous
      // required ID.
      ConstraintLayout clScrollContent = (ConstraintLayout) q_2.y(R.ViewIds.cl_scroll_content, rootView);

      id = R.ViewIds.cl_warining;
      ConstraintLayout clWarining = (ConstraintLayout) q_2.y(R.ViewIds.cl_warining, rootView);
      if (clWarining == null) {
        break missingId;
      }

      NestedScrollView contentContainer = (NestedScrollView) q_2.y(R.ViewIds.contentContainer, rootView);

      id = R.ViewIds.ed_discount;
      EditText edDiscount = (EditText) q_2.y(R.ViewIds.ed_discount, rootView);
      if (edDiscount == null) {
        break missingId;
      }

      id = R.ViewIds.ed_num;
      EditText edNum = (EditText) q_2.y(R.ViewIds.ed_num, rootView);
      if (edNum == null) {
        break missingId;
      }

      id = R.ViewIds.ed_piece;
      EditText edPiece = (EditText) q_2.y(R.ViewIds.ed_piece, rootView);
      if (edPiece == null) {
        break missingId;
      }

      id = R.ViewIds.ed_price;
      EditText edPrice = (EditText) q_2.y(R.ViewIds.ed_price, rootView);
      if (edPrice == null) {
        break missingId;
      }

      id = R.ViewIds.et_memo;
      EditText etMemo = (EditText) q_2.y(R.ViewIds.et_memo, rootView);
      if (etMemo == null) {
        break missingId;
      }

      id = R.ViewIds.group;
      Group group = (Group) q_2.y(R.ViewIds.group, rootView);
      if (group == null) {
        break missingId;
      }

      id = R.ViewIds.guideline1;
      Guideline guideline1 = (Guideline) q_2.y(R.ViewIds.guideline1, rootView);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.ViewIds.imgClose;
      ImageView imgClose = (ImageView) q_2.y(R.ViewIds.imgClose, rootView);
      if (imgClose == null) {
        break missingId;
      }

      id = R.ViewIds.imgWarning;
      ImageView imgWarning = (ImageView) q_2.y(R.ViewIds.imgWarning, rootView);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.ViewIds.iv_giving;
      ImageView ivGiving = (ImageView) q_2.y(R.ViewIds.iv_giving, rootView);
      if (ivGiving == null) {
        break missingId;
      }

      id = R.ViewIds.piece;
      TextView piece = (TextView) q_2.y(R.ViewIds.piece, rootView);
      if (piece == null) {
        break missingId;
      }

      id = R.ViewIds.ps_spec;
      TextView psSpec = (TextView) q_2.y(R.ViewIds.ps_spec, rootView);
      if (psSpec == null) {
        break missingId;
      }

      id = R.ViewIds.tv_7;
      TextView tv7 = (TextView) q_2.y(R.ViewIds.tv_7, rootView);
      if (tv7 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = (TextView) q_2.y(R.ViewIds.tv_cancel, rootView);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date;
      TextView tvDate = (TextView) q_2.y(R.ViewIds.tv_date, rootView);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date_text;
      TextView tvDateText = (TextView) q_2.y(R.ViewIds.tv_date_text, rootView);
      if (tvDateText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_has_picked_qty;
      TextView tvHasPickedQty = (TextView) q_2.y(R.ViewIds.tv_has_picked_qty, rootView);
      if (tvHasPickedQty == null) {
        break missingId;
      }

      id = R.ViewIds.tv_id;
      TextView tvId = (TextView) q_2.y(R.ViewIds.tv_id, rootView);
      if (tvId == null) {
        break missingId;
      }

      id = R.ViewIds.tv_memo;
      TextView tvMemo = (TextView) q_2.y(R.ViewIds.tv_memo, rootView);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) q_2.y(R.ViewIds.tv_name, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_num;
      TextView tvNum = (TextView) q_2.y(R.ViewIds.tv_num, rootView);
      if (tvNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      TextView tvOk = (TextView) q_2.y(R.ViewIds.tv_ok, rootView);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tvOriginal;
      TextView tvOriginal = (TextView) q_2.y(R.ViewIds.tvOriginal, rootView);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.ViewIds.tv_original_num;
      TextView tvOriginalNum = (TextView) q_2.y(R.ViewIds.tv_original_num, rootView);
      if (tvOriginalNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_original_price;
      TextView tvOriginalPrice = (TextView) q_2.y(R.ViewIds.tv_original_price, rootView);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price;
      TextView tvPrice = (TextView) q_2.y(R.ViewIds.tv_price, rootView);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ps_spec;
      TextView tvPsSpec = (TextView) q_2.y(R.ViewIds.tv_ps_spec, rootView);
      if (tvPsSpec == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sale_price;
      TextView tvSalePrice = (TextView) q_2.y(R.ViewIds.tv_sale_price, rootView);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_shelf;
      TextView tvShelf = (TextView) q_2.y(R.ViewIds.tv_shelf, rootView);
      if (tvShelf == null) {
        break missingId;
      }

      id = R.ViewIds.tv_size;
      TextView tvSize = (TextView) q_2.y(R.ViewIds.tv_size, rootView);
      if (tvSize == null) {
        break missingId;
      }

      id = R.ViewIds.tv_size_view;
      TextView tvSizeView = (TextView) q_2.y(R.ViewIds.tv_size_view, rootView);
      if (tvSizeView == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit;
      TextView tvUnit = (TextView) q_2.y(R.ViewIds.tv_unit, rootView);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v1;
      TextView tvV1 = (TextView) q_2.y(R.ViewIds.tv_v1, rootView);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v3;
      TextView tvV3 = (TextView) q_2.y(R.ViewIds.tv_v3, rootView);
      if (tvV3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v4;
      TextView tvV4 = (TextView) q_2.y(R.ViewIds.tv_v4, rootView);
      if (tvV4 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v5;
      TextView tvV5 = (TextView) q_2.y(R.ViewIds.tv_v5, rootView);
      if (tvV5 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_warning_name;
      TextView tvWarningName = (TextView) q_2.y(R.ViewIds.tv_warning_name, rootView);
      if (tvWarningName == null) {
        break missingId;
      }

      // This has no `id` assignment and no check, so it passes to the constructor as is, possibly
      // null.
      View vDV1 = q_2.y(R.ViewIds.v_d_v1, rootView);

      id = R.ViewIds.v_v1;
      View vV1 = q_2.y(R.ViewIds.v_v1, rootView);
      if (vV1 == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a ConstraintLayout. bind is public, so
      // any other root fails here rather than earlier.
      return new DialogDeliveryInOrderBinding((ConstraintLayout) rootView, clContent,
          clScrollContent, clWarining, contentContainer, edDiscount, edNum, edPiece, edPrice, etMemo,
          group, guideline1, imgClose, imgWarning, ivGiving, piece, psSpec, tv7, tvCancel, tvDate,
          tvDateText, tvHasPickedQty, tvId, tvMemo, tvName, tvNum, tvOk, tvOriginal, tvOriginalNum,
          tvOriginalPrice, tvPrice, tvPsSpec, tvSalePrice, tvShelf, tvSize, tvSizeView, tvUnit,
          tvV1, tvV3, tvV4, tvV5, tvWarningName, vDV1, vV1);
    }
    // getResourceName turns the numeric ID into its resource name for the message. It runs only on
    // the failure path, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
