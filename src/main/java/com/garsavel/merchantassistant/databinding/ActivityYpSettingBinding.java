/*
 * Binds the views of the activity_yp_setting layout to typed fields, holding both required views
 * and a small optional group. inflate builds the tree and hands its root to bind, which looks up
 * each child by id in a fixed order. Required views must be present, or bind throws a
 * NullPointerException naming the first one missing. The three pay-setting views are looked up
 * with no check and may be null. Only when every required lookup succeeds does bind call the
 * private constructor, which stores the views as final fields. Callers must null-check the
 * pay-setting fields before use; all other fields are non-null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * The private constructor means instances come only from bind, directly or through one of the
 * inflate methods.
 */
public final class ActivityYpSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the layout has no cl_youpi_pay_setting; bind does not treat its absence as an error.
   */
  @Nullable
  public final ConstraintLayout clYoupiPaySetting;

  @NonNull
  public final ConstraintLayout clYoupiPrint;

  @NonNull
  public final ConstraintLayout clYoupiScreenSetting;

  /**
   * Optional like clYoupiPaySetting. Each of the three pay-setting views is looked up on its own,
   * so any of them can be null while the others are present.
   */
  @Nullable
  public final ImageView ivYoupiPaySetting;

  @NonNull
  public final ImageView ivYoupiPrintStatus;

  @NonNull
  public final ImageView ivYoupiScreenSetting;

  @NonNull
  public final LinearLayout llAutoAudit;

  @NonNull
  public final LinearLayout llHqDesign;

  @NonNull
  public final LinearLayout llKgToCatty;

  /**
   * Typed as RelativeLayout, so bind expects the ll_min_money element to be one. A different view
   * class under that id fails with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final RelativeLayout llMinMoney;

  @NonNull
  public final LinearLayout llMustPieceRequestOrder;

  @NonNull
  public final LinearLayout llOverStock;

  @NonNull
  public final EditText mpMinMoney;

  @NonNull
  public final RecyclerView rvYPImgs;

  @NonNull
  public final SwitchButton switchAutoAudit;

  @NonNull
  public final SwitchButton switchHqDesign;

  @NonNull
  public final SwitchButton switchKgToCatty;

  @NonNull
  public final SwitchButton switchMustPieceRequestOrder;

  @NonNull
  public final SwitchButton switchOverStock;

  /**
   * Binding of the included title bar found under the top id, not the raw view.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvAutoAudit;

  @NonNull
  public final TextView tvHqDesign;

  @NonNull
  public final TextView tvKgToCatty;

  @NonNull
  public final TextView tvMinMoney;

  @NonNull
  public final TextView tvMustPieceRequestOrder;

  @NonNull
  public final TextView tvOverStock;

  @Nullable
  public final TextView tvYoupiPaySetting;

  @NonNull
  public final TextView tvYoupiPrint;

  @NonNull
  public final TextView tvYoupiScreenSetting;

  /**
   * Declared as a plain View, so any view class under vOverStock satisfies bind.
   */
  @NonNull
  public final View vOverStock;

  @NonNull
  public final TextView ypImgSetting;

  private ActivityYpSettingBinding(@NonNull LinearLayout rootView,
      @Nullable ConstraintLayout clYoupiPaySetting, @NonNull ConstraintLayout clYoupiPrint,
      @NonNull ConstraintLayout clYoupiScreenSetting, @Nullable ImageView ivYoupiPaySetting,
      @NonNull ImageView ivYoupiPrintStatus, @NonNull ImageView ivYoupiScreenSetting,
      @NonNull LinearLayout llAutoAudit, @NonNull LinearLayout llHqDesign,
      @NonNull LinearLayout llKgToCatty, @NonNull RelativeLayout llMinMoney,
      @NonNull LinearLayout llMustPieceRequestOrder, @NonNull LinearLayout llOverStock,
      @NonNull EditText mpMinMoney, @NonNull RecyclerView rvYPImgs,
      @NonNull SwitchButton switchAutoAudit, @NonNull SwitchButton switchHqDesign,
      @NonNull SwitchButton switchKgToCatty, @NonNull SwitchButton switchMustPieceRequestOrder,
      @NonNull SwitchButton switchOverStock, @NonNull TitleBar1Binding top,
      @NonNull TextView tvAutoAudit, @NonNull TextView tvHqDesign, @NonNull TextView tvKgToCatty,
      @NonNull TextView tvMinMoney, @NonNull TextView tvMustPieceRequestOrder,
      @NonNull TextView tvOverStock, @Nullable TextView tvYoupiPaySetting,
      @NonNull TextView tvYoupiPrint, @NonNull TextView tvYoupiScreenSetting,
      @NonNull View vOverStock, @NonNull TextView ypImgSetting) {
    this.rootView = rootView;
    this.clYoupiPaySetting = clYoupiPaySetting;
    this.clYoupiPrint = clYoupiPrint;
    this.clYoupiScreenSetting = clYoupiScreenSetting;
    this.ivYoupiPaySetting = ivYoupiPaySetting;
    this.ivYoupiPrintStatus = ivYoupiPrintStatus;
    this.ivYoupiScreenSetting = ivYoupiScreenSetting;
    this.llAutoAudit = llAutoAudit;
    this.llHqDesign = llHqDesign;
    this.llKgToCatty = llKgToCatty;
    this.llMinMoney = llMinMoney;
    this.llMustPieceRequestOrder = llMustPieceRequestOrder;
    this.llOverStock = llOverStock;
    this.mpMinMoney = mpMinMoney;
    this.rvYPImgs = rvYPImgs;
    this.switchAutoAudit = switchAutoAudit;
    this.switchHqDesign = switchHqDesign;
    this.switchKgToCatty = switchKgToCatty;
    this.switchMustPieceRequestOrder = switchMustPieceRequestOrder;
    this.switchOverStock = switchOverStock;
    this.top = top;
    this.tvAutoAudit = tvAutoAudit;
    this.tvHqDesign = tvHqDesign;
    this.tvKgToCatty = tvKgToCatty;
    this.tvMinMoney = tvMinMoney;
    this.tvMustPieceRequestOrder = tvMustPieceRequestOrder;
    this.tvOverStock = tvOverStock;
    this.tvYoupiPaySetting = tvYoupiPaySetting;
    this.tvYoupiPrint = tvYoupiPrint;
    this.tvYoupiScreenSetting = tvYoupiScreenSetting;
    this.vOverStock = vOverStock;
    this.ypImgSetting = ypImgSetting;
  }

  /**
   * Returns the root that every field was found under.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout params come from no container.
   */
  @NonNull
  public static ActivityYpSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYpSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_yp_setting, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child of rootView by id; findChildViewById returns null when none matches.
   */
  @NonNull
  public static ActivityYpSettingBinding bind(@NonNull View rootView) {
    // Each required lookup records its id first, so a missing view can be reported by name;
    // the pay-setting views are optional and may be null.
    int id;
    // Any failed required lookup breaks out of this block to the throw below, skipping the return,
    // with id holding the last id assigned.
    missingId: {
      // An optional lookup, done before any id is assigned and never checked; if the view is
      // absent, null flows into the constructor. Because id is untouched, a missing optional view
      // is never named in the error.
      ConstraintLayout clYoupiPaySetting = ViewBindings.findChildViewById(rootView, R.ViewIds.cl_youpi_pay_setting);
      // For example, if the layout has cl_youpi_pay_setting but lacks cl_youpi_print, the optional
      // lookup above succeeds, id is set here, the next lookup returns null, and the message names
      // cl_youpi_print.
      id = R.ViewIds.cl_youpi_print;
      ConstraintLayout clYoupiPrint = ViewBindings.findChildViewById(rootView, R.ViewIds.cl_youpi_print);
      if (clYoupiPrint == null) {
        break missingId;
      }

      id = R.ViewIds.cl_youpi_screen_setting;
      ConstraintLayout clYoupiScreenSetting = ViewBindings.findChildViewById(rootView, R.ViewIds.cl_youpi_screen_setting);
      if (clYoupiScreenSetting == null) {
        break missingId;
      }

      // Optional like clYoupiPaySetting, with no id update and no check. id still holds
      // cl_youpi_screen_setting from the step before, which does no harm because that lookup
      // already succeeded.
      ImageView ivYoupiPaySetting = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_youpi_pay_setting);

      id = R.ViewIds.iv_youpi_print_status;
      ImageView ivYoupiPrintStatus = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_youpi_print_status);
      if (ivYoupiPrintStatus == null) {
        break missingId;
      }

      id = R.ViewIds.iv_youpi_screen_setting;
      ImageView ivYoupiScreenSetting = ViewBindings.findChildViewById(rootView, R.ViewIds.iv_youpi_screen_setting);
      if (ivYoupiScreenSetting == null) {
        break missingId;
      }

      id = R.ViewIds.llAutoAudit;
      LinearLayout llAutoAudit = ViewBindings.findChildViewById(rootView, R.ViewIds.llAutoAudit);
      if (llAutoAudit == null) {
        break missingId;
      }

      id = R.ViewIds.llHqDesign;
      LinearLayout llHqDesign = ViewBindings.findChildViewById(rootView, R.ViewIds.llHqDesign);
      if (llHqDesign == null) {
        break missingId;
      }

      id = R.ViewIds.llKgToCatty;
      LinearLayout llKgToCatty = ViewBindings.findChildViewById(rootView, R.ViewIds.llKgToCatty);
      if (llKgToCatty == null) {
        break missingId;
      }

      id = R.ViewIds.ll_min_money;
      RelativeLayout llMinMoney = ViewBindings.findChildViewById(rootView, R.ViewIds.ll_min_money);
      if (llMinMoney == null) {
        break missingId;
      }

      id = R.ViewIds.llMustPieceRequestOrder;
      LinearLayout llMustPieceRequestOrder = ViewBindings.findChildViewById(rootView, R.ViewIds.llMustPieceRequestOrder);
      if (llMustPieceRequestOrder == null) {
        break missingId;
      }

      id = R.ViewIds.llOverStock;
      LinearLayout llOverStock = ViewBindings.findChildViewById(rootView, R.ViewIds.llOverStock);
      if (llOverStock == null) {
        break missingId;
      }

      id = R.ViewIds.mp_min_money;
      EditText mpMinMoney = ViewBindings.findChildViewById(rootView, R.ViewIds.mp_min_money);
      if (mpMinMoney == null) {
        break missingId;
      }

      id = R.ViewIds.rvYPImgs;
      RecyclerView rvYPImgs = ViewBindings.findChildViewById(rootView, R.ViewIds.rvYPImgs);
      if (rvYPImgs == null) {
        break missingId;
      }

      id = R.ViewIds.switch_auto_audit;
      SwitchButton switchAutoAudit = ViewBindings.findChildViewById(rootView, R.ViewIds.switch_auto_audit);
      if (switchAutoAudit == null) {
        break missingId;
      }

      id = R.ViewIds.switch_hq_design;
      SwitchButton switchHqDesign = ViewBindings.findChildViewById(rootView, R.ViewIds.switch_hq_design);
      if (switchHqDesign == null) {
        break missingId;
      }

      id = R.ViewIds.switch_kg_to_catty;
      SwitchButton switchKgToCatty = ViewBindings.findChildViewById(rootView, R.ViewIds.switch_kg_to_catty);
      if (switchKgToCatty == null) {
        break missingId;
      }

      id = R.ViewIds.switch_must_piece_request_order;
      SwitchButton switchMustPieceRequestOrder = ViewBindings.findChildViewById(rootView, R.ViewIds.switch_must_piece_request_order);
      if (switchMustPieceRequestOrder == null) {
        break missingId;
      }

      id = R.ViewIds.switch_over_stock;
      SwitchButton switchOverStock = ViewBindings.findChildViewById(rootView, R.ViewIds.switch_over_stock);
      if (switchOverStock == null) {
        break missingId;
      }

      // The include is found as a plain View and only then wrapped, so its absence is reported
      // under top like any other required view.
      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, R.ViewIds.top);
      if (top == null) {
        break missingId;
      }
      // TitleBar1Binding.bind gets the included view as its root; the resulting binding, not the
      // view, is passed to the constructor.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.ViewIds.tvAutoAudit;
      TextView tvAutoAudit = ViewBindings.findChildViewById(rootView, R.ViewIds.tvAutoAudit);
      if (tvAutoAudit == null) {
        break missingId;
      }

      id = R.ViewIds.tvHqDesign;
      TextView tvHqDesign = ViewBindings.findChildViewById(rootView, R.ViewIds.tvHqDesign);
      if (tvHqDesign == null) {
        break missingId;
      }

      id = R.ViewIds.tvKgToCatty;
      TextView tvKgToCatty = ViewBindings.findChildViewById(rootView, R.ViewIds.tvKgToCatty);
      if (tvKgToCatty == null) {
        break missingId;
      }

      id = R.ViewIds.tv_min_money;
      TextView tvMinMoney = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_min_money);
      if (tvMinMoney == null) {
        break missingId;
      }

      id = R.ViewIds.tvMustPieceRequestOrder;
      TextView tvMustPieceRequestOrder = ViewBindings.findChildViewById(rootView, R.ViewIds.tvMustPieceRequestOrder);
      if (tvMustPieceRequestOrder == null) {
        break missingId;
      }

      id = R.ViewIds.tvOverStock;
      TextView tvOverStock = ViewBindings.findChildViewById(rootView, R.ViewIds.tvOverStock);
      if (tvOverStock == null) {
        break missingId;
      }

      // The third optional lookup, likewise unchecked; null is stored if the layout has no
      // tv_youpi_pay_setting.
      TextView tvYoupiPaySetting = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_youpi_pay_setting);

      id = R.ViewIds.tv_youpi_print;
      TextView tvYoupiPrint = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_youpi_print);
      if (tvYoupiPrint == null) {
        break missingId;
      }

      id = R.ViewIds.tv_youpi_screen_setting;
      TextView tvYoupiScreenSetting = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_youpi_screen_setting);
      if (tvYoupiScreenSetting == null) {
        break missingId;
      }

      id = R.ViewIds.vOverStock;
      View vOverStock = ViewBindings.findChildViewById(rootView, R.ViewIds.vOverStock);
      if (vOverStock == null) {
        break missingId;
      }

      id = R.ViewIds.yp_img_setting;
      TextView ypImgSetting = ViewBindings.findChildViewById(rootView, R.ViewIds.yp_img_setting);
      if (ypImgSetting == null) {
        break missingId;
      }

      // Reached only after every required lookup has succeeded. The argument order must match the
      // constructor's, since many neighbouring arguments share a type and a swap would still
      // compile.
      return new ActivityYpSettingBinding((LinearLayout) rootView, clYoupiPaySetting, clYoupiPrint,
          clYoupiScreenSetting, ivYoupiPaySetting, ivYoupiPrintStatus, ivYoupiScreenSetting,
          llAutoAudit, llHqDesign, llKgToCatty, llMinMoney, llMustPieceRequestOrder, llOverStock,
          mpMinMoney, rvYPImgs, switchAutoAudit, switchHqDesign, switchKgToCatty,
          switchMustPieceRequestOrder, switchOverStock, binding_top, tvAutoAudit, tvHqDesign,
          tvKgToCatty, tvMinMoney, tvMustPieceRequestOrder, tvOverStock, tvYoupiPaySetting,
          tvYoupiPrint, tvYoupiScreenSetting, vOverStock, ypImgSetting);
    }
    // Converts the recorded id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view fails here, at bind time, instead of later when a field
    // would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
