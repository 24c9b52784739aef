/*
 * Binds the views of the activity_local_setting layout to typed final fields, so callers can reach
 * them without repeated id lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated tree straight to bind. bind
 * looks up each required id beneath the root and casts it to the field's widget type. It then
 * passes all of them to the private constructor in one call, and if any required view is absent it
 * throws instead of returning a partly filled object. The included title bar is wrapped in its own
 * nested binding, and one view is taken without a presence check.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, because the constructor is private. Every field except
 * linOtherSettingTitle is non-null after a successful bind. All fields are final, so a binding
 * points at the same views for its whole life, and inflating the layout again needs a new binding.
 */
public final class ActivityLocalSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so the layout's
   * top-level element must be a LinearLayout or bind fails with ClassCastException.
   */
  private final LinearLayout rootView;

  public final CheckBox checkWsc;

  public final CheckBox checkXqwm;

  public final ConstraintLayout clICBlock;

  public final ConstraintLayout clICPass;

  public final ConstraintLayout clOpenTicketPrint;

  public final ConstraintLayout clOutBranch;

  public final ConstraintLayout clRetailSetting;

  public final ConstraintLayout clShoppe;

  public final ConstraintLayout clV1;

  public final EditText edWxBillUrl;

  public final EditText etICBlock;

  public final EditText etICPass;

  public final EditText etXddPaySecret;

  public final ImageView ivQuestion;

  public final ImageView ivRetailPrintStatus;

  public final ImageView ivShoppeArrow;

  public final ImageView ivShoppeDelete;

  public final ImageView ivTvTextOutBranchName;

  public final ImageView ivV2;

  public final LinearLayout linMachineCode;

  public final LinearLayout linOtherSetting;

  /**
   * Unlike every other view field, this one can be null, because bind looks it up without a null
   * check. Callers must test it before use.
   */
  public final LinearLayout linOtherSettingTitle;

  public final LinearLayout linSyncXdd;

  public final LinearLayout linXddBranchNo;

  public final LinearLayout linXddPaySecret;

  /**
   * Declared as ConstraintLayout even though its name starts with lin. The field type comes from
   * the layout element, and bind casts to exactly this type.
   */
  public final ConstraintLayout linXddScanType;

  public final LinearLayout llAutoOrder;

  public final LinearLayout llPriceToQty;

  public final LinearLayout llWaimaiOrder;

  /**
   * A ConstraintLayout despite the ll prefix. Changing the element type in the layout means
   * changing this field, the constructor parameter and the cast in bind together.
   */
  public final ConstraintLayout llWxBillUrl;

  /**
   * A RelativeLayout, unlike the ll-prefixed fields above it, which are LinearLayout or
   * ConstraintLayout.
   */
  public final RelativeLayout llWxCustId;

  public final RadioButton radActiveScanning;

  public final RadioButton radPassiveScanning;

  public final TextView retailSetting;

  public final RadioGroup rgXddScanType;

  /**
   * SwitchButton is a third-party widget class. bind casts to it, so the layout must use that
   * class for this id and for the switch ids below, or the cast throws.
   */
  public final SwitchButton sbPass;

  public final TextView shoppe;

  public final SwitchButton switchOrderAuto;

  public final SwitchButton switchPriceToQty;

  public final SwitchButton switchSyncXdd;

  /**
   * Not a View but the nested binding built from the included title bar, so the bar's inner views
   * are reached through this object rather than by lookups in this class.
   */
  public final TitleBar1Binding top;

  public final TextView tvAutoTitle;

  public final TextView tvClassLevel;

  public final TextView tvCookPrintSetting;

  public final TextView tvIcBlock;

  public final TextView tvIcPass;

  public final TextView tvMachineCode;

  public final TextView tvOpenPrintTicket;

  public final TextView tvOutBranchNameValue;

  public final TextView tvShoppe;

  public final TextView tvTextOutBranchName;

  public final TextView tvV3;

  public final TextView tvV4;

  public final TextView tvWxBillText;

  public final TextView tvWxCust;

  /**
   * An EditText despite the tv prefix, so it takes input. bind casts the found view to EditText.
   */
  public final EditText tvXddBranchNo;

  public final TextView tvXddScanType;

  /**
   * Fields typed as plain View, like this one, are not cast in bind, so a view of any class with
   * the matching id satisfies the lookup.
   */
  public final View vIcBlock;

  public final View vIcPass;

  public final View vOpenTicketPrint;

  public final View vV3;

  public final View vV5;

  public final View viewAutoOrder;

  public final View viewCookPrintSetting;

  public final View viewWaimaiOrder;

  public final View viewWxBillUrl;

  public final View viewWxCustId;

  public final EditText wxCustId;

  /**
   * Only stores references, with no lookup or validation; bind has done those first. Many
   * parameters share a type, so swapping two same-typed arguments in bind's call would still
   * compile and silently wire a field to the wrong view. The argument order there must match this
   * list exactly.
   */
  private ActivityLocalSettingBinding(LinearLayout rootView, CheckBox checkWsc,
      CheckBox checkXqwm, ConstraintLayout clICBlock,
      ConstraintLayout clICPass, ConstraintLayout clOpenTicketPrint,
      ConstraintLayout clOutBranch, ConstraintLayout clRetailSetting,
      ConstraintLayout clShoppe, ConstraintLayout clV1,
      EditText edWxBillUrl, EditText etICBlock, EditText etICPass,
      EditText etXddPaySecret, ImageView ivQuestion,
      ImageView ivRetailPrintStatus, ImageView ivShoppeArrow,
      ImageView ivShoppeDelete, ImageView ivTvTextOutBranchName,
      ImageView ivV2, LinearLayout linMachineCode,
      LinearLayout linOtherSetting, LinearLayout linOtherSettingTitle,
      LinearLayout linSyncXdd, LinearLayout linXddBranchNo,
      LinearLayout linXddPaySecret, ConstraintLayout linXddScanType,
      LinearLayout llAutoOrder, LinearLayout llPriceToQty,
      LinearLayout llWaimaiOrder, ConstraintLayout llWxBillUrl,
      RelativeLayout llWxCustId, RadioButton radActiveScanning,
      RadioButton radPassiveScanning, TextView retailSetting,
      RadioGroup rgXddScanType, SwitchButton sbPass, TextView shoppe,
      SwitchButton switchOrderAuto, SwitchButton switchPriceToQty,
      SwitchButton switchSyncXdd, TitleBar1Binding top,
      TextView tvAutoTitle, TextView tvClassLevel,
      TextView tvCookPrintSetting, TextView tvIcBlock, TextView tvIcPass,
      TextView tvMachineCode, TextView tvOpenPrintTicket,
      TextView tvOutBranchNameValue, TextView tvShoppe,
      TextView tvTextOutBranchName, TextView tvV3, TextView tvV4,
      TextView tvWxBillText, TextView tvWxCust, EditText tvXddBranchNo,
      TextView tvXddScanType, View vIcBlock, View vIcPass,
      View vOpenTicketPrint, View vV3, View vV5,
      View viewAutoOrder, View viewCookPrintSetting,
      View viewWaimaiOrder, View viewWxBillUrl, View viewWxCustId,
      EditText wxCustId) {
    // Plain assignments. Because the fields are public final, callers read views directly and
    // cannot replace them.
    this.rootView = rootView;
    this.checkWsc = checkWsc;
    this.checkXqwm = checkXqwm;
    this.clICBlock = clICBlock;
    this.clICPass = clICPass;
    this.clOpenTicketPrint = clOpenTicketPrint;
    this.clOutBranch = clOutBranch;
    this.clRetailSetting = clRetailSetting;
    this.clShoppe = clShoppe;
    this.clV1 = clV1;
    this.edWxBillUrl = edWxBillUrl;
    this.etICBlock = etICBlock;
    this.etICPass = etICPass;
    this.etXddPaySecret = etXddPaySecret;
    this.ivQuestion = ivQuestion;
    this.ivRetailPrintStatus = ivRetailPrintStatus;
    this.ivShoppeArrow = ivShoppeArrow;
    this.ivShoppeDelete = ivShoppeDelete;
    this.ivTvTextOutBranchName = ivTvTextOutBranchName;
    this.ivV2 = ivV2;
    this.linMachineCode = linMachineCode;
    this.linOtherSetting = linOtherSetting;
    this.linOtherSettingTitle = linOtherSettingTitle;
    this.linSyncXdd = linSyncXdd;
    this.linXddBranchNo = linXddBranchNo;
    this.linXddPaySecret = linXddPaySecret;
    this.linXddScanType = linXddScanType;
    this.llAutoOrder = llAutoOrder;
    this.llPriceToQty = llPriceToQty;
    this.llWaimaiOrder = llWaimaiOrder;
    this.llWxBillUrl = llWxBillUrl;
    this.llWxCustId = llWxCustId;
    this.radActiveScanning = radActiveScanning;
    this.radPassiveScanning = radPassiveScanning;
    this.retailSetting = retailSetting;
    this.rgXddScanType = rgXddScanType;
    this.sbPass = sbPass;
    this.shoppe = shoppe;
    this.switchOrderAuto = switchOrderAuto;
    this.switchPriceToQty = switchPriceToQty;
    this.switchSyncXdd = switchSyncXdd;
    this.top = top;
    this.tvAutoTitle = tvAutoTitle;
    this.tvClassLevel = tvClassLevel;
    this.tvCookPrintSetting = tvCookPrintSetting;
    this.tvIcBlock = tvIcBlock;
    this.tvIcPass = tvIcPass;
    this.tvMachineCode = tvMachineCode;
    this.tvOpenPrintTicket = tvOpenPrintTicket;
    this.tvOutBranchNameValue = tvOutBranchNameValue;
    this.tvShoppe = tvShoppe;
    this.tvTextOutBranchName = tvTextOutBranchName;
    this.tvV3 = tvV3;
    this.tvV4 = tvV4;
    this.tvWxBillText = tvWxBillText;
    this.tvWxCust = tvWxCust;
    this.tvXddBranchNo = tvXddBranchNo;
    this.tvXddScanType = tvXddScanType;
    this.vIcBlock = vIcBlock;
    this.vIcPass = vIcPass;
    this.vOpenTicketPrint = vOpenTicketPrint;
    this.vV3 = vV3;
    this.vV5 = vV5;
    this.viewAutoOrder = viewAutoOrder;
    this.viewCookPrintSetting = viewCookPrintSetting;
    this.viewWaimaiOrder = viewWaimaiOrder;
    this.viewWxBillUrl = viewWxBillUrl;
    this.viewWxCustId = viewWxCustId;
    this.wxCustId = wxCustId;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached nor given layout params
   * generated from any container. Otherwise it behaves exactly like the three-argument form.
   */
  public static ActivityLocalSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the parent must be non-null, otherwise addView is called on null and
   * throws NullPointerException. Passing a parent while leaving attachToParent false still lets
   * the inflater build layout params from it without adding the root.
   */
  public static ActivityLocalSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so inflate returns the layout's own root. With
    // true it would return parent, and bind would then search below the wrong view and try to cast
    // parent to LinearLayout.
    View root = inflater.inflate(R.layout.activity_local_setting, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing view, the root
      // stays attached to parent.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout lacking any required id fails at inflation time
    // rather than on first use of a field.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding the required ids, not only one produced
   * by inflate. Lookups run in the constructor's parameter order, so later missing views stay
   * hidden until the reported one is restored. Example: if cl_shoppe is absent, id holds cl_shoppe
   * when the block breaks, the views after it are never searched, and the exception message names
   * that resource.
   */
  public static ActivityLocalSettingBinding bind(View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets break missingId jump past the return to the error path below. That
    // gives one exit for every failed lookup instead of a throw repeated after each check, and id
    // is declared outside so that path can still read it.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view just
      // searched for.
      id = R.ViewIds.check_wsc;
      // findChildViewById returns null when no view carries the id. A view that has the id but a
      // different class passes this check and then fails the cast with ClassCastException instead
      // of the NullPointerException below.
      CheckBox checkWsc = (CheckBox) ViewBindings.findChildViewById(rootView, R.ViewIds.check_wsc);
      if (checkWsc == null) {
        break missingId;
      }

      id = R.ViewIds.check_xqwm;
      CheckBox checkXqwm = (CheckBox) ViewBindings.findChildViewById(rootView, R.ViewIds.check_xqwm);
      if (checkXqwm == null) {
        break missingId;
      }

      id = R.ViewIds.clICBlock;
      ConstraintLayout clICBlock = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.clICBlock);
      if (clICBlock == null) {
        break missingId;
      }

      id = R.ViewIds.clICPass;
      ConstraintLayout clICPass = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.clICPass);
      if (clICPass == null) {
        break missingId;
      }

      id = R.ViewIds.cl_open_ticket_print;
      ConstraintLayout clOpenTicketPrint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_open_ticket_print);
      if (clOpenTicketPrint == null) {
        break missingId;
      }

      id = R.ViewIds.cl_out_branch;
      ConstraintLayout clOutBranch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_out_branch);
      if (clOutBranch == null) {
        break missingId;
      }

      id = R.ViewIds.cl_retail_setting;
      ConstraintLayout clRetailSetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_retail_setting);
      if (clRetailSetting == null) {
        break missingId;
      }

      id = R.ViewIds.cl_shoppe;
      ConstraintLayout clShoppe = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_shoppe);
      if (clShoppe == null) {
        break missingId;
      }

      id = R.ViewIds.cl_v1;
      ConstraintLayout clV1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_v1);
      if (clV1 == null) {
        break missingId;
      }

      id = R.ViewIds.ed_wx_bill_url;
      EditText edWxBillUrl = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.ed_wx_bill_url);
      if (edWxBillUrl == null) {
        break missingId;
      }

      id = R.ViewIds.etICBlock;
      EditText etICBlock = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.etICBlock);
      if (etICBlock == null) {
        break missingId;
      }

      id = R.ViewIds.etICPass;
      EditText etICPass = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.etICPass);
      if (etICPass == null) {
        break missingId;
      }

      id = R.ViewIds.etXddPaySecret;
      EditText etXddPaySecret = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.etXddPaySecret);
      if (etXddPaySecret == null) {
        break missingId;
      }

      id = R.ViewIds.iv_question;
      ImageView ivQuestion = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_question);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.ViewIds.iv_retail_print_status;
      ImageView ivRetailPrintStatus = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_retail_print_status);
      if (ivRetailPrintStatus == null) {
        break missingId;
      }

      id = R.ViewIds.iv_shoppe_arrow;
      ImageView ivShoppeArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_shoppe_arrow);
      if (ivShoppeArrow == null) {
        break missingId;
      }

      id = R.ViewIds.iv_shoppe_delete;
      ImageView ivShoppeDelete = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_shoppe_delete);
      if (ivShoppeDelete == null) {
        break missingId;
      }

      id = R.ViewIds.iv_tv_text_out_branch_name;
      ImageView ivTvTextOutBranchName = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_tv_text_out_branch_name);
      if (ivTvTextOutBranchName == null) {
        break missingId;
      }

      id = R.ViewIds.iv_v2;
      ImageView ivV2 = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_v2);
      if (ivV2 == null) {
        break missingId;
      }

      id = R.ViewIds.lin_machine_code;
      LinearLayout linMachineCode = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.lin_machine_code);
      if (linMachineCode == null) {
        break missingId;
      }

      id = R.ViewIds.lin_other_setting;
      LinearLayout linOtherSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.lin_other_setting);
      if (linOtherSetting == null) {
        break missingId;
      }

      // No id assignment and no null check here. A missing lin_other_setting_title is accepted and
      // passed on as null, and id keeps the value set for lin_other_setting.
      LinearLayout linOtherSettingTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.lin_other_setting_title);
      // This assignment follows the unchecked lookup, so a failure on lin_sync_xdd is still
      // reported under its own id.
      id = R.ViewIds.lin_sync_xdd;
      LinearLayout linSyncXdd = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.lin_sync_xdd);
      if (linSyncXdd == null) {
        break missingId;
      }

      id = R.ViewIds.lin_xdd_branch_no;
      LinearLayout linXddBranchNo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.lin_xdd_branch_no);
      if (linXddBranchNo == null) {
        break missingId;
      }

      id = R.ViewIds.linXddPaySecret;
      LinearLayout linXddPaySecret = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.linXddPaySecret);
      if (linXddPaySecret == null) {
        break missingId;
      }

      id = R.ViewIds.lin_xdd_scan_type;
      ConstraintLayout linXddScanType = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.lin_xdd_scan_type);
      if (linXddScanType == null) {
        break missingId;
      }

      id = R.ViewIds.llAutoOrder;
      LinearLayout llAutoOrder = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.llAutoOrder);
      if (llAutoOrder == null) {
        break missingId;
      }

      id = R.ViewIds.ll_price_to_qty;
      LinearLayout llPriceToQty = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.ll_price_to_qty);
      if (llPriceToQty == null) {
        break missingId;
      }

      id = R.ViewIds.llWaimaiOrder;
      LinearLayout llWaimaiOrder = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.llWaimaiOrder);
      if (llWaimaiOrder == null) {
        break missingId;
      }

      id = R.ViewIds.ll_wx_bill_url;
      ConstraintLayout llWxBillUrl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.ll_wx_bill_url);
      if (llWxBillUrl == null) {
        break missingId;
      }

      id = R.ViewIds.ll_wx_cust_id;
      RelativeLayout llWxCustId = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.ll_wx_cust_id);
      if (llWxCustId == null) {
        break missingId;
      }

      id = R.ViewIds.rad_active_scanning;
      RadioButton radActiveScanning = (RadioButton) ViewBindings.findChildViewById(rootView, R.ViewIds.rad_active_scanning);
      if (radActiveScanning == null) {
        break missingId;
      }

      id = R.ViewIds.rad_passive_scanning;
      RadioButton radPassiveScanning = (RadioButton) ViewBindings.findChildViewById(rootView, R.ViewIds.rad_passive_scanning);
      if (radPassiveScanning == null) {
        break missingId;
      }

      id = R.ViewIds.retail_setting;
      TextView retailSetting = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.retail_setting);
      if (retailSetting == null) {
        break missingId;
      }

      id = R.ViewIds.rg_xdd_scan_type;
      RadioGroup rgXddScanType = (RadioGroup) ViewBindings.findChildViewById(rootView, R.ViewIds.rg_xdd_scan_type);
      if (rgXddScanType == null) {
        break missingId;
      }

      id = R.ViewIds.sb_pass;
      SwitchButton sbPass = (SwitchButton) ViewBindings.findChildViewById(rootView, R.ViewIds.sb_pass);
      if (sbPass == null) {
        break missingId;
      }

      id = R.ViewIds.shoppe;
      TextView shoppe = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.shoppe);
      if (shoppe == null) {
        break missingId;
      }

      id = R.ViewIds.switch_order_auto;
      SwitchButton switchOrderAuto = (SwitchButton) ViewBindings.findChildViewById(rootView, R.ViewIds.switch_order_auto);
      if (switchOrderAuto == null) {
        break missingId;
      }

      id = R.ViewIds.switch_price_to_qty;
      SwitchButton switchPriceToQty = (SwitchButton) ViewBindings.findChildViewById(rootView, R.ViewIds.switch_price_to_qty);
      if (switchPriceToQty == null) {
        break missingId;
      }

      id = R.ViewIds.switch_sync_xdd;
      SwitchButton switchSyncXdd = (SwitchButton) ViewBindings.findChildViewById(rootView, R.ViewIds.switch_sync_xdd);
      if (switchSyncXdd == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      // The included layout is fetched as a plain View because only its presence is checked here.
      // TitleBar1Binding.bind then resolves the bar's own inner views.
      View top = ViewBindings.findChildViewById(rootView, R.ViewIds.top);
      if (top == null) {
        break missingId;
      }
      // Runs only after the include was found, so TitleBar1Binding.bind is never handed null.
      // Nothing here catches what it throws, so any failure it raises leaves this method
      // unchanged.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.ViewIds.tvAutoTitle;
      TextView tvAutoTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvAutoTitle);
      if (tvAutoTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_class_level;
      TextView tvClassLevel = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_class_level);
      if (tvClassLevel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cook_print_setting;
      TextView tvCookPrintSetting = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_cook_print_setting);
      if (tvCookPrintSetting == null) {
        break missingId;
      }

      id = R.ViewIds.tvIcBlock;
      TextView tvIcBlock = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvIcBlock);
      if (tvIcBlock == null) {
        break missingId;
      }

      id = R.ViewIds.tvIcPass;
      TextView tvIcPass = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvIcPass);
      if (tvIcPass == null) {
        break missingId;
      }

      id = R.ViewIds.tv_machine_code;
      TextView tvMachineCode = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_machine_code);
      if (tvMachineCode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_open_print_ticket;
      TextView tvOpenPrintTicket = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_open_print_ticket);
      if (tvOpenPrintTicket == null) {
        break missingId;
      }

      id = R.ViewIds.tv_out_branch_name_value;
      TextView tvOutBranchNameValue = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_out_branch_name_value);
      if (tvOutBranchNameValue == null) {
        break missingId;
      }

      id = R.ViewIds.tv_shoppe;
      TextView tvShoppe = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_shoppe);
      if (tvShoppe == null) {
        break missingId;
      }

      id = R.ViewIds.tv_text_out_branch_name;
      TextView tvTextOutBranchName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_text_out_branch_name);
      if (tvTextOutBranchName == null) {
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

      id = R.ViewIds.tv_wx_bill_text;
      TextView tvWxBillText = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_wx_bill_text);
      if (tvWxBillText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_wx_cust;
      TextView tvWxCust = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_wx_cust);
      if (tvWxCust == null) {
        break missingId;
      }

      id = R.ViewIds.tv_xdd_branch_no;
      EditText tvXddBranchNo = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_xdd_branch_no);
      if (tvXddBranchNo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_xdd_scan_type;
      TextView tvXddScanType = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_xdd_scan_type);
      if (tvXddScanType == null) {
        break missingId;
      }

      id = R.ViewIds.vIcBlock;
      // Plain View lookups need no cast, so presence is the only condition for the views from here
      // to viewWxCustId.
      View vIcBlock = ViewBindings.findChildViewById(rootView, R.ViewIds.vIcBlock);
      if (vIcBlock == null) {
        break missingId;
      }

      id = R.ViewIds.vIcPass;
      View vIcPass = ViewBindings.findChildViewById(rootView, R.ViewIds.vIcPass);
      if (vIcPass == null) {
        break missingId;
      }

      id = R.ViewIds.v_open_ticket_print;
      View vOpenTicketPrint = ViewBindings.findChildViewById(rootView, R.ViewIds.v_open_ticket_print);
      if (vOpenTicketPrint == null) {
        break missingId;
      }

      id = R.ViewIds.v_v3;
      View vV3 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v3);
      if (vV3 == null) {
        break missingId;
      }

      id = R.ViewIds.v_v5;
      View vV5 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v5);
      if (vV5 == null) {
        break missingId;
      }

      id = R.ViewIds.viewAutoOrder;
      View viewAutoOrder = ViewBindings.findChildViewById(rootView, R.ViewIds.viewAutoOrder);
      if (viewAutoOrder == null) {
        break missingId;
      }

      id = R.ViewIds.view_cook_print_setting;
      View viewCookPrintSetting = ViewBindings.findChildViewById(rootView, R.ViewIds.view_cook_print_setting);
      if (viewCookPrintSetting == null) {
        break missingId;
      }

      id = R.ViewIds.viewWaimaiOrder;
      View viewWaimaiOrder = ViewBindings.findChildViewById(rootView, R.ViewIds.viewWaimaiOrder);
      if (viewWaimaiOrder == null) {
        break missingId;
      }

      id = R.ViewIds.viewWxBillUrl;
      View viewWxBillUrl = ViewBindings.findChildViewById(rootView, R.ViewIds.viewWxBillUrl);
      if (viewWxBillUrl == null) {
        break missingId;
      }

      id = R.ViewIds.viewWxCustId;
      View viewWxCustId = ViewBindings.findChildViewById(rootView, R.ViewIds.viewWxCustId);
      if (viewWxCustId == null) {
        break missingId;
      }

      id = R.ViewIds.wx_cust_id;
      EditText wxCustId = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.wx_cust_id);
      if (wxCustId == null) {
        break missingId;
      }

      // Reached only when every checked lookup succeeded. The cast of rootView happens here, after
      // all lookups, so a wrong root type is reported only once every required id has been found.
      return new ActivityLocalSettingBinding((LinearLayout) rootView, checkWsc, checkXqwm,
          clICBlock, clICPass, clOpenTicketPrint, clOutBranch, clRetailSetting, clShoppe, clV1,
          edWxBillUrl, etICBlock, etICPass, etXddPaySecret, ivQuestion, ivRetailPrintStatus,
          ivShoppeArrow, ivShoppeDelete, ivTvTextOutBranchName, ivV2, linMachineCode, linOtherSetting,
          linOtherSettingTitle, linSyncXdd, linXddBranchNo, linXddPaySecret, linXddScanType,
          llAutoOrder, llPriceToQty, llWaimaiOrder, llWxBillUrl, llWxCustId, radActiveScanning,
          radPassiveScanning, retailSetting, rgXddScanType, sbPass, shoppe, switchOrderAuto,
          switchPriceToQty, switchSyncXdd, binding_top, tvAutoTitle, tvClassLevel, tvCookPrintSetting,
          tvIcBlock, tvIcPass, tvMachineCode, tvOpenPrintTicket, tvOutBranchNameValue, tvShoppe,
          tvTextOutBranchName, tvV3, tvV4, tvWxBillText, tvWxCust, tvXddBranchNo, tvXddScanType,
          vIcBlock, vIcPass, vOpenTicketPrint, vV3, vV5, viewAutoOrder, viewCookPrintSetting,
          viewWaimaiOrder, viewWxBillUrl, viewWxCustId, wxCustId);
    }
    // getResourceName turns the numeric id into its full resource name, giving a readable message.
    // It throws Resources.NotFoundException if the id is unknown to this view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with a missing
    // required field. The message carries the resource name resolved above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
