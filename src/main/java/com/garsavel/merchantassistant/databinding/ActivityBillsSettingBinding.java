/*
 * Wraps the bills settings screen: inflate builds R.layout.activity_bills_setting and hands the
 * root to bind. bind looks up each required child by id and stores the views as final fields next
 * to the LinearLayout root. The included title bar is wrapped in its own TitleBar1Binding. Callers
 * may also call bind directly on a view tree they already have, but that tree must contain every
 * id bind looks up. Once built, the object holds only view references and keeps no other state.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * The constructor is private, so instances come only from bind, and every field has been checked
 * non-null before construction.
 */
public final class ActivityBillsSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlFreshScaleCodePrint;

  @NonNull
  public final RelativeLayout rlGoodsNum;

  @NonNull
  public final RelativeLayout rlGotopay;

  @NonNull
  public final RelativeLayout rlScanGoods;

  @NonNull
  public final RelativeLayout rlShowRecheckAmount;

  @NonNull
  public final RelativeLayout rlShowSortAmount;

  @NonNull
  public final SwitchButton sbFreshScaleCodePrint;

  @NonNull
  public final SwitchButton sbGoodsNum;

  @NonNull
  public final SwitchButton sbGotopay;

  @NonNull
  public final SwitchButton sbScanGoods;

  @NonNull
  public final SwitchButton sbShowRecheckAmount;

  @NonNull
  public final SwitchButton sbShowSortAmount;

  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvFieldMapping;

  @NonNull
  public final TextView tvGoods;

  /**
   * The arguments follow the order in which bind finds the views; top arrives already wrapped, not
   * as a raw view.
   */
  private ActivityBillsSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlFreshScaleCodePrint, @NonNull RelativeLayout rlGoodsNum,
      @NonNull RelativeLayout rlGotopay, @NonNull RelativeLayout rlScanGoods,
      @NonNull RelativeLayout rlShowRecheckAmount, @NonNull RelativeLayout rlShowSortAmount,
      @NonNull SwitchButton sbFreshScaleCodePrint, @NonNull SwitchButton sbGoodsNum,
      @NonNull SwitchButton sbGotopay, @NonNull SwitchButton sbScanGoods,
      @NonNull SwitchButton sbShowRecheckAmount, @NonNull SwitchButton sbShowSortAmount,
      @NonNull TitleBar1Binding top, @NonNull TextView tvFieldMapping, @NonNull TextView tvGoods) {
    this.rootView = rootView;
    this.rlFreshScaleCodePrint = rlFreshScaleCodePrint;
    this.rlGoodsNum = rlGoodsNum;
    this.rlGotopay = rlGotopay;
    this.rlScanGoods = rlScanGoods;
    this.rlShowRecheckAmount = rlShowRecheckAmount;
    this.rlShowSortAmount = rlShowSortAmount;
    this.sbFreshScaleCodePrint = sbFreshScaleCodePrint;
    this.sbGoodsNum = sbGoodsNum;
    this.sbGotopay = sbGotopay;
    this.sbScanGoods = sbScanGoods;
    this.sbShowRecheckAmount = sbShowRecheckAmount;
    this.sbShowSortAmount = sbShowSortAmount;
    this.top = top;
    this.tvFieldMapping = tvFieldMapping;
    this.tvGoods = tvGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same view that bind received, after its cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityBillsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters from the XML have nothing to resolve
    // against, so they are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Passing parent still lets that root get layout parameters that suit the parent.
    View root = inflater.inflate(R.layout.activity_bills_setting, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillsSettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported below.
    int id;
    // Every break skips the return and lands on the error path with id still naming the failed
    // lookup. For example, if rl_scan_goods is absent, the lookups stop there and the exception
    // names that id, even when later ids are also missing.
    missingId: {
      id = R.id.rl_fresh_scale_code_print;
      RelativeLayout rlFreshScaleCodePrint = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlFreshScaleCodePrint == null) {
        break missingId;
      }

      id = R.id.rl_goods_num;
      RelativeLayout rlGoodsNum = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlGoodsNum == null) {
        break missingId;
      }

      id = R.id.rl_gotopay;
      RelativeLayout rlGotopay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlGotopay == null) {
        break missingId;
      }

      id = R.id.rl_scan_goods;
      RelativeLayout rlScanGoods = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlScanGoods == null) {
        break missingId;
      }

      id = R.id.rl_show_recheck_amount;
      RelativeLayout rlShowRecheckAmount = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlShowRecheckAmount == null) {
        break missingId;
      }

      id = R.id.rl_show_sort_amount;
      RelativeLayout rlShowSortAmount = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlShowSortAmount == null) {
        break missingId;
      }

      id = R.id.sb_fresh_scale_code_print;
      SwitchButton sbFreshScaleCodePrint = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbFreshScaleCodePrint == null) {
        break missingId;
      }

      id = R.id.sb_goods_num;
      SwitchButton sbGoodsNum = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbGoodsNum == null) {
        break missingId;
      }

      id = R.id.sb_gotopay;
      SwitchButton sbGotopay = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbGotopay == null) {
        break missingId;
      }

      id = R.id.sb_scan_goods;
      SwitchButton sbScanGoods = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbScanGoods == null) {
        break missingId;
      }

      id = R.id.sb_show_recheck_amount;
      SwitchButton sbShowRecheckAmount = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbShowRecheckAmount == null) {
        break missingId;
      }

      id = R.id.sb_show_sort_amount;
      SwitchButton sbShowSortAmount = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbShowSortAmount == null) {
        break missingId;
      }

      // top is fetched as a plain View because it is an included layout; TitleBar1Binding.bind
      // then resolves the children inside it.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding bindingTop = TitleBar1Binding.bind(top);

      id = R.id.tvFieldMapping;
      TextView tvFieldMapping = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFieldMapping == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      TextView tvGoods = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityBillsSettingBinding((LinearLayout) rootView, rlFreshScaleCodePrint,
          rlGoodsNum, rlGotopay, rlScanGoods, rlShowRecheckAmount, rlShowSortAmount,
          sbFreshScaleCodePrint, sbGoodsNum, sbGotopay, sbScanGoods, sbShowRecheckAmount,
          sbShowSortAmount, bindingTop, tvFieldMapping, tvGoods);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
