/*
 * Gives typed access to the twenty-one children of the dialog_coupon_info layout under a
 * ConstraintLayout root: one EditText, one ImageView, two LinearLayouts, three plain Views and
 * fourteen TextViews. Both inflate overloads build the tree from that layout and always end in
 * bind. bind resolves all twenty-one IDs in order of their resource names and returns a binding
 * only if none is absent. Otherwise the first absent one is named in a thrown
 * NullPointerException. Every field is final and public, and the private constructor is reached
 * only from bind.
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

public final class DialogCouponInfoBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot. bind casts the view it is given to ConstraintLayout
   * only after every child lookup has succeeded.
   */
  private final ConstraintLayout rootView;

  public final EditText etCouponUseNum;

  public final ImageView ivClose;

  public final LinearLayout lin;

  public final View line;

  public final LinearLayout llBtn;

  public final TextView tvCancel;

  public final TextView tvCouponCode;

  public final TextView tvCouponCodeHint;

  public final TextView tvCouponDiscountPrice;

  public final TextView tvCouponDiscountPriceHint;

  public final TextView tvCouponName;

  public final TextView tvCouponNameHint;

  public final TextView tvCouponNum;

  public final TextView tvCouponNumLeft;

  public final TextView tvCouponUseNumHint;

  public final TextView tvExpireDate;

  public final TextView tvExpireDateHint;

  public final TextView tvOk;

  public final TextView tvTitle;

  public final View v2;

  public final View vDV1;

  private DialogCouponInfoBinding(ConstraintLayout rootView, EditText etCouponUseNum,
      ImageView ivClose, LinearLayout lin, View line, LinearLayout llBtn, TextView tvCancel,
      TextView tvCouponCode, TextView tvCouponCodeHint, TextView tvCouponDiscountPrice,
      TextView tvCouponDiscountPriceHint, TextView tvCouponName, TextView tvCouponNameHint,
      TextView tvCouponNum, TextView tvCouponNumLeft, TextView tvCouponUseNumHint,
      TextView tvExpireDate, TextView tvExpireDateHint, TextView tvOk, TextView tvTitle, View v2,
      View vDV1) {
    this.rootView = rootView;
    this.etCouponUseNum = etCouponUseNum;
    this.ivClose = ivClose;
    this.lin = lin;
    this.line = line;
    this.llBtn = llBtn;
    this.tvCancel = tvCancel;
    this.tvCouponCode = tvCouponCode;
    this.tvCouponCodeHint = tvCouponCodeHint;
    this.tvCouponDiscountPrice = tvCouponDiscountPrice;
    this.tvCouponDiscountPriceHint = tvCouponDiscountPriceHint;
    this.tvCouponName = tvCouponName;
    this.tvCouponNameHint = tvCouponNameHint;
    this.tvCouponNum = tvCouponNum;
    this.tvCouponNumLeft = tvCouponNumLeft;
    this.tvCouponUseNumHint = tvCouponUseNumHint;
    this.tvExpireDate = tvExpireDate;
    this.tvExpireDateHint = tvExpireDateHint;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.v2 = v2;
    this.vDV1 = vDV1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout attributes are not turned into LayoutParams, so the
   * container the root is later placed in decides its size.
   */
  public static DialogCouponInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached and then added by hand when attachToParent is true,
   * which requires a non-null parent. Either way the returned binding wraps the layout root, not
   * parent.
   */
  public static DialogCouponInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coupon_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null, so a layout missing both ll_btn and tv_ok reports only ll_btn,
   * the earlier one in the sequence.
   */
  public static DialogCouponInfoBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The label lets every null check leave the whole block with a single break and fall through
    // to the shared error path below, instead of repeating the throw after each lookup.
    missingId: {
      id = R.id.et_coupon_use_num;
      EditText etCouponUseNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCouponUseNum == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      // line is typed as a plain View, so no cast is applied and a widget of any type with this ID
      // is accepted. The typed lookups around it would instead throw ClassCastException on a
      // mismatch.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_coupon_code;
      TextView tvCouponCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCode == null) {
        break missingId;
      }

      id = R.id.tv_coupon_code_hint;
      TextView tvCouponCodeHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCodeHint == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount_price;
      TextView tvCouponDiscountPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_discount_price_hint;
      TextView tvCouponDiscountPriceHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscountPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name_hint;
      TextView tvCouponNameHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNameHint == null) {
        break missingId;
      }

      id = R.id.tv_coupon_num;
      TextView tvCouponNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNum == null) {
        break missingId;
      }

      id = R.id.tv_coupon_num_left;
      TextView tvCouponNumLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNumLeft == null) {
        break missingId;
      }

      id = R.id.tv_coupon_use_num_hint;
      TextView tvCouponUseNumHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUseNumHint == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_expire_date_hint;
      TextView tvExpireDateHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDateHint == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // v2 and v_d_v1 are likewise plain Views and are checked only for presence.
      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_d_v1;
      View vDV1 = ViewBindings.findChildViewById(rootView, id);
      if (vDV1 == null) {
        break missingId;
      }

      // Arguments follow the same order as the lookups and the parameter list. Most parameters
      // share the TextView type, so a swapped pair would compile and bind the wrong views.
      return new DialogCouponInfoBinding((ConstraintLayout) rootView, etCouponUseNum, ivClose, lin,
          line, llBtn, tvCancel, tvCouponCode, tvCouponCodeHint, tvCouponDiscountPrice,
          tvCouponDiscountPriceHint, tvCouponName, tvCouponNameHint, tvCouponNum, tvCouponNumLeft,
          tvCouponUseNumHint, tvExpireDate, tvExpireDateHint, tvOk, tvTitle, v2, vDV1);
    }
    // id is whichever constant was assigned last before the break. For example, when only the
    // title is absent, id is R.id.tv_title and the message ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
