/*
 * Wraps the dialog_vipinfo layout in a typed holder whose public final fields point straight at
 * its child views. A caller either inflates the layout through an inflate overload or passes an
 * already inflated tree to bind. Both routes end in bind, which finds each child by id, checks
 * that it is present, and passes them all to the private constructor. A missing child stops the
 * bind with a NullPointerException that names the id, so a partly filled instance is never built.
 * The object holds nothing but these references, all fixed at construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogVipinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVipEndDate;

  @NonNull
  public final ConstraintLayout clVipMemo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llElectron;

  @NonNull
  public final LinearLayout llEntityCardNo;

  @NonNull
  public final TextView tvBalance;

  /**
   * Several value fields, such as tvBalance, have a matching ...Left field. Each half is looked up
   * on its own, so a missing one of either makes the whole bind fail.
   */
  @NonNull
  public final TextView tvBalanceLeft;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayLeft;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvElectronic;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndDateLeft;

  @NonNull
  public final TextView tvEntityCardNo;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralLeft;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvMemoLeft;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLeft;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final TextView tvTelLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalConsume;

  @NonNull
  public final TextView tvTotalConsumeLeft;

  @NonNull
  public final TextView tvVipNo;

  @NonNull
  public final TextView tvVipNoLeft;

  @NonNull
  public final View v2;

  @NonNull
  public final View vDV1;

  /**
   * Private, so bind is the only way to build an instance. The arguments must stay in the same
   * order as the call in bind: many neighbours share the TextView type, so a swap would still
   * compile but wire fields to the wrong views.
   */
  private DialogVipinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVipEndDate, @NonNull ConstraintLayout clVipMemo,
      @NonNull ImageView ivClose, @NonNull LinearLayout lin, @NonNull View line,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llElectron,
      @NonNull LinearLayout llEntityCardNo, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceLeft, @NonNull TextView tvBirthday,
      @NonNull TextView tvBirthdayLeft, @NonNull TextView tvCancel, @NonNull TextView tvElectronic,
      @NonNull TextView tvEndDate, @NonNull TextView tvEndDateLeft, @NonNull TextView tvEntityCardNo,
      @NonNull TextView tvIntegral, @NonNull TextView tvIntegralLeft, @NonNull TextView tvMemo,
      @NonNull TextView tvMemoLeft, @NonNull TextView tvName, @NonNull TextView tvNameLeft,
      @NonNull TextView tvOk, @NonNull TextView tvRecharge, @NonNull TextView tvTel,
      @NonNull TextView tvTelLeft, @NonNull TextView tvTitle, @NonNull TextView tvTotalConsume,
      @NonNull TextView tvTotalConsumeLeft, @NonNull TextView tvVipNo,
      @NonNull TextView tvVipNoLeft, @NonNull View v2, @NonNull View vDV1) {
    this.rootView = rootView;
    this.clVipEndDate = clVipEndDate;
    this.clVipMemo = clVipMemo;
    this.ivClose = ivClose;
    this.lin = lin;
    this.line = line;
    this.llBtn = llBtn;
    this.llElectron = llElectron;
    this.llEntityCardNo = llEntityCardNo;
    this.tvBalance = tvBalance;
    this.tvBalanceLeft = tvBalanceLeft;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayLeft = tvBirthdayLeft;
    this.tvCancel = tvCancel;
    this.tvElectronic = tvElectronic;
    this.tvEndDate = tvEndDate;
    this.tvEndDateLeft = tvEndDateLeft;
    this.tvEntityCardNo = tvEntityCardNo;
    this.tvIntegral = tvIntegral;
    this.tvIntegralLeft = tvIntegralLeft;
    this.tvMemo = tvMemo;
    this.tvMemoLeft = tvMemoLeft;
    this.tvName = tvName;
    this.tvNameLeft = tvNameLeft;
    this.tvOk = tvOk;
    this.tvRecharge = tvRecharge;
    this.tvTel = tvTel;
    this.tvTelLeft = tvTelLeft;
    this.tvTitle = tvTitle;
    this.tvTotalConsume = tvTotalConsume;
    this.tvTotalConsumeLeft = tvTotalConsumeLeft;
    this.tvVipNo = tvVipNo;
    this.tvVipNoLeft = tvVipNoLeft;
    this.v2 = v2;
    this.vDV1 = vDV1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call, with no new lookup.
    return rootView;
  }

  @NonNull
  public static DialogVipinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container turns the root's XML layout attributes into
    // LayoutParams, and the tree is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is asked for. The parent is passed
    // only so the inflater can build LayoutParams for the root, and the addView below does the
    // attaching after inflation.
    View root = inflater.inflate(R.layout.dialog_vipinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads delegate to bind, so the missing-view check runs the same way for a
    // freshly inflated tree and for one the caller supplies.
    return bind(root);
  }

  @NonNull
  public static DialogVipinfoBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // The labelled block replaces a chain of nested ifs. Any failed lookup breaks out to the error
    // code after the block, and only the path where every view was found reaches the return inside
    // it.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // not found. The message code after the block reads it from there.
      id = ViewIds.clVipEndDate;
      // Lookups run in a fixed order and stop at the first null. If both clVipMemo and tv_tel were
      // absent, only clVipMemo would be reported. A view that exists but is not a ConstraintLayout
      // fails the cast with a ClassCastException instead.
      ConstraintLayout clVipEndDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ViewIds.clVipEndDate);
      if (clVipEndDate == null) {
        break missingId;
      }

      id = ViewIds.clVipMemo;
      ConstraintLayout clVipMemo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ViewIds.clVipMemo);
      if (clVipMemo == null) {
        break missingId;
      }

      // The id iv_close fills the field ivClose. Most ids here are snake_case while the fields are
      // camelCase, but some, such as clVipEndDate and llElectron, use the same spelling for both.
      id = ViewIds.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, ViewIds.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.lin;
      LinearLayout lin = (LinearLayout) ViewBindings.findChildViewById(rootView, ViewIds.lin);
      if (lin == null) {
        break missingId;
      }

      id = ViewIds.line;
      // No cast, so any view class under this id is accepted; the lookups for v2 and v_d_v1 skip
      // the cast in the same way.
      View line = ViewBindings.findChildViewById(rootView, ViewIds.line);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.ll_btn;
      LinearLayout llBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, ViewIds.ll_btn);
      if (llBtn == null) {
        break missingId;
      }

      id = ViewIds.llElectron;
      LinearLayout llElectron = (LinearLayout) ViewBindings.findChildViewById(rootView, ViewIds.llElectron);
      if (llElectron == null) {
        break missingId;
      }

      id = ViewIds.ll_entity_card_no;
      LinearLayout llEntityCardNo = (LinearLayout) ViewBindings.findChildViewById(rootView, ViewIds.ll_entity_card_no);
      if (llEntityCardNo == null) {
        break missingId;
      }

      id = ViewIds.tv_balance;
      TextView tvBalance = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_balance);
      if (tvBalance == null) {
        break missingId;
      }

      id = ViewIds.tv_balance_left;
      TextView tvBalanceLeft = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_balance_left);
      if (tvBalanceLeft == null) {
        break missingId;
      }

      id = ViewIds.tv_birthday;
      TextView tvBirthday = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_birthday);
      if (tvBirthday == null) {
        break missingId;
      }

      id = ViewIds.tv_birthday_left;
      TextView tvBirthdayLeft = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_birthday_left);
      if (tvBirthdayLeft == null) {
        break missingId;
      }

      id = ViewIds.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = ViewIds.tvElectronic;
      TextView tvElectronic = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tvElectronic);
      if (tvElectronic == null) {
        break missingId;
      }

      id = ViewIds.tv_end_date;
      TextView tvEndDate = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_end_date);
      if (tvEndDate == null) {
        break missingId;
      }

      id = ViewIds.tv_end_date_left;
      TextView tvEndDateLeft = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_end_date_left);
      if (tvEndDateLeft == null) {
        break missingId;
      }

      id = ViewIds.tv_entity_card_no;
      TextView tvEntityCardNo = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_entity_card_no);
      if (tvEntityCardNo == null) {
        break missingId;
      }

      id = ViewIds.tv_integral;
      TextView tvIntegral = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_integral);
      if (tvIntegral == null) {
        break missingId;
      }

      id = ViewIds.tv_integral_left;
      TextView tvIntegralLeft = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_integral_left);
      if (tvIntegralLeft == null) {
        break missingId;
      }

      id = ViewIds.tv_memo;
      TextView tvMemo = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_memo);
      if (tvMemo == null) {
        break missingId;
      }

      id = ViewIds.tv_memo_left;
      TextView tvMemoLeft = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_memo_left);
      if (tvMemoLeft == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.tv_name_left;
      TextView tvNameLeft = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_name_left);
      if (tvNameLeft == null) {
        break missingId;
      }

      id = ViewIds.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      id = ViewIds.tv_recharge;
      TextView tvRecharge = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_recharge);
      if (tvRecharge == null) {
        break missingId;
      }

      id = ViewIds.tv_tel;
      TextView tvTel = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_tel);
      if (tvTel == null) {
        break missingId;
      }

      id = ViewIds.tv_tel_left;
      TextView tvTelLeft = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_tel_left);
      if (tvTelLeft == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_total_consume;
      TextView tvTotalConsume = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_total_consume);
      if (tvTotalConsume == null) {
        break missingId;
      }

      id = ViewIds.tv_total_consume_left;
      TextView tvTotalConsumeLeft = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_total_consume_left);
      if (tvTotalConsumeLeft == null) {
        break missingId;
      }

      id = ViewIds.tv_vip_no;
      TextView tvVipNo = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_vip_no);
      if (tvVipNo == null) {
        break missingId;
      }

      id = ViewIds.tv_vip_no_left;
      TextView tvVipNoLeft = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_vip_no_left);
      if (tvVipNoLeft == null) {
        break missingId;
      }

      id = ViewIds.v2;
      View v2 = ViewBindings.findChildViewById(rootView, ViewIds.v2);
      if (v2 == null) {
        break missingId;
      }

      id = ViewIds.v_d_v1;
      View vDV1 = ViewBindings.findChildViewById(rootView, ViewIds.v_d_v1);
      if (vDV1 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. rootView itself is cast, not
      // looked up, so a root that is not a ConstraintLayout throws a ClassCastException here,
      // after all children have been found.
      return new DialogVipinfoBinding((ConstraintLayout) rootView, clVipEndDate, clVipMemo,
          ivClose, lin, line, llBtn, llElectron, llEntityCardNo, tvBalance, tvBalanceLeft,
          tvBirthday, tvBirthdayLeft, tvCancel, tvElectronic, tvEndDate, tvEndDateLeft,
          tvEntityCardNo, tvIntegral, tvIntegralLeft, tvMemo, tvMemoLeft, tvName, tvNameLeft, tvOk,
          tvRecharge, tvTel, tvTelLeft, tvTitle, tvTotalConsume, tvTotalConsumeLeft, tvVipNo,
          tvVipNoLeft, v2, vDV1);
    }
    // getResourceName turns the saved id into its full name, of the form package:id/entry. If
    // tv_tel were the first view missing, the name would end in id/tv_tel. It throws
    // Resources.NotFoundException if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers of bind and inflate never get a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
