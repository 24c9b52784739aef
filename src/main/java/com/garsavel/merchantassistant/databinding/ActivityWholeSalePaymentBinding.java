/*
 * Binds the activity_whole_sale_payment layout: a ConstraintLayout root with a nested
 * ConstraintLayout, an ImageButton, three LinearLayouts, a RecyclerView, eight TextViews, an
 * ImageView and a plain View. bind checks all sixteen ids in a fixed order and only then calls the
 * private constructor, so every public field of an instance is non-null. The first id missing from
 * the tree is reported in a NullPointerException. The binding holds references only and sets no
 * listeners, adapters or text.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityWholeSalePaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clV1;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final LinearLayout llV1;

  @NonNull
  public final LinearLayout llV2;

  @NonNull
  public final LinearLayout llV3;

  /**
   * No adapter or layout manager is set here; the caller has to attach them before the list shows
   * items.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed ImageView despite the tv prefix, matching the cast in bind; code expecting a TextView
   * here will not compile.
   */
  @NonNull
  public final ImageView tvTopSearch;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvV1;

  @NonNull
  public final TextView tvVipCard;

  @NonNull
  public final TextView tvXiangqian;

  /**
   * A plain View, so bind accepts any widget class with id v_v1 and never casts it.
   */
  @NonNull
  public final View vV1;

  /**
   * Private, so instances come only from bind, which passes the views in the same order as the
   * fields; the parameter list must stay in step with that call.
   */
  private ActivityWholeSalePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clV1, @NonNull ImageButton ivBack, @NonNull LinearLayout llV1,
      @NonNull LinearLayout llV2, @NonNull LinearLayout llV3, @NonNull RecyclerView rvList,
      @NonNull TextView tvBankCard, @NonNull TextView tvCash, @NonNull TextView tvOther,
      @NonNull TextView tvTitle, @NonNull ImageView tvTopSearch, @NonNull TextView tvTotal,
      @NonNull TextView tvV1, @NonNull TextView tvVipCard, @NonNull TextView tvXiangqian,
      @NonNull View vV1) {
    this.rootView = rootView;
    this.clV1 = clV1;
    this.ivBack = ivBack;
    this.llV1 = llV1;
    this.llV2 = llV2;
    this.llV3 = llV3;
    this.rvList = rvList;
    this.tvBankCard = tvBankCard;
    this.tvCash = tvCash;
    this.tvOther = tvOther;
    this.tvTitle = tvTitle;
    this.tvTopSearch = tvTopSearch;
    this.tvTotal = tvTotal;
    this.tvV1 = tvV1;
    this.tvVipCard = tvVipCard;
    this.tvXiangqian = tvXiangqian;
    this.vV1 = vV1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWholeSalePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWholeSalePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_whole_sale_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWholeSalePaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // With several views missing, only the first in this order is named; for example, absent
    // iv_back and tv_cash yield an error about iv_back alone.
    missingId: {
      id = R.ViewIds.cl_v1;
      ConstraintLayout clV1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV1 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      ImageButton ivBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.ll_v1;
      LinearLayout llV1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llV1 == null) {
        break missingId;
      }

      id = R.ViewIds.ll_v2;
      LinearLayout llV2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llV2 == null) {
        break missingId;
      }

      id = R.ViewIds.ll_v3;
      LinearLayout llV3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llV3 == null) {
        break missingId;
      }

      id = R.ViewIds.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bank_card;
      TextView tvBankCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cash;
      TextView tvCash = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.ViewIds.tv_other;
      TextView tvOther = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_top_search;
      // Cast to ImageView, so a TextView carrying tv_top_search in the layout throws
      // ClassCastException instead of breaking out.
      ImageView tvTopSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopSearch == null) {
        break missingId;
      }

      id = R.ViewIds.tv_total;
      TextView tvTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v1;
      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_vip_card;
      TextView tvVipCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipCard == null) {
        break missingId;
      }

      id = R.ViewIds.tv_xiangqian;
      TextView tvXiangqian = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvXiangqian == null) {
        break missingId;
      }

      id = R.ViewIds.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups succeeded; the root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ActivityWholeSalePaymentBinding((ConstraintLayout) rootView, clV1, ivBack, llV1,
          llV2, llV3, rvList, tvBankCard, tvCash, tvOther, tvTitle, tvTopSearch, tvTotal, tvV1,
          tvVipCard, tvXiangqian, vV1);
    }
    // id is the lookup that returned null, turned into its full resource name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
