/*
 * Wraps the views of the aty_system_setting layout in one object whose final fields give typed,
 * non-null access to them. An instance is made in three steps: inflate builds the view tree from
 * R.layout.aty_system_setting and can attach it to a parent, bind looks up a fixed list of IDs
 * below the root and casts each view it finds to its field type, and the private constructor
 * stores the results. If any ID is absent, bind throws a NullPointerException naming the first
 * missing ID in its list, so no half-filled object is ever returned. The view with ID top is
 * wrapped in a nested TitleBar1Binding instead of being kept as a plain View. The object holds no
 * other state, and getRoot hands back the root LinearLayout.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot. The class is final and its constructor private, so instances come only from bind,
 * either called directly or through one of the two inflate overloads.
 */
public final class AtySystemSettingBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. bind casts the view it is given to LinearLayout
   * before storing it here. A layout whose root is another class therefore fails with
   * ClassCastException at that cast, and only after all the child lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is final, set once in the constructor and non-null. bind
   * only builds the object after every lookup has returned a view, so callers can read these
   * fields without null checks.
   */
  @NonNull
  public final CheckBox checkWsc;

  @NonNull
  public final CheckBox checkXqwm;

  /**
   * Container fields are declared with the exact class that bind casts to. The XML element for
   * each ID must be that class or a subclass, and changing the element's class means changing the
   * field type and the cast together.
   */
  @NonNull
  public final ConstraintLayout clICBlock;

  @NonNull
  public final ConstraintLayout clICPass;

  @NonNull
  public final ConstraintLayout clMustSwipeOrScanCard;

  @NonNull
  public final ConstraintLayout clOpenTicketPrint;

  @NonNull
  public final ConstraintLayout clOutBranch;

  @NonNull
  public final ConstraintLayout clRetailSetting;

  @NonNull
  public final ConstraintLayout clShoppe;

  @NonNull
  public final ConstraintLayout clShoppePayment;

  @NonNull
  public final ConstraintLayout clV1;

  @NonNull
  public final ConstraintLayout clYoupiPrint;

  @NonNull
  public final ConstraintLayout clYoupiScreenSetting;

  /**
   * EditText fields such as this one are handed over as found. The binding never reads, fills or
   * checks their text, so any parsing or checking of what is typed is left to the code that reads
   * the field.
   */
  @NonNull
  public final EditText edWxBillUrl;

  @NonNull
  public final EditText etICBlock;

  @NonNull
  public final EditText etICPass;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final ImageView ivRetailPrintStatus;

  @NonNull
  public final ImageView ivShoppeArrow;

  @NonNull
  public final ImageView ivShoppeDelete;

  @NonNull
  public final ImageView ivShoppePayment;

  @NonNull
  public final ImageView ivTvTextOutBranchName;

  @NonNull
  public final ImageView ivV2;

  @NonNull
  public final ImageView ivYoupiPrintStatus;

  @NonNull
  public final ImageView ivYoupiScreenSetting;

  @NonNull
  public final LinearLayout linMachineCode;

  @NonNull
  public final LinearLayout linSyncXdd;

  @NonNull
  public final LinearLayout linXddBranchNo;

  /**
   * Declared as ConstraintLayout to match the cast applied to lin_xdd_scan_type in bind. Changing
   * that element's class in the layout requires changing both this type and that cast.
   */
  @NonNull
  public final ConstraintLayout linXddScanType;

  /**
   * Typed as a plain View, so bind stores whatever the line ID resolves to without a cast, and
   * only View methods are available through this field.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llAutoAudit;

  @NonNull
  public final LinearLayout llAutoOrder;

  @NonNull
  public final LinearLayout llCompany;

  @NonNull
  public final LinearLayout llCompanyInfo;

  @NonNull
  public final LinearLayout llFreshOrder;

  @NonNull
  public final LinearLayout llHqDesign;

  @NonNull
  public final LinearLayout llKgToCatty;

  /**
   * A RelativeLayout rather than a LinearLayout, matching the cast for ll_min_money in bind;
   * llWxCustId below follows the same pattern.
   */
  @NonNull
  public final RelativeLayout llMinMoney;

  @NonNull
  public final LinearLayout llMustPieceRequestOrder;

  @NonNull
  public final LinearLayout llOverStock;

  @NonNull
  public final LinearLayout llPriceToQty;

  @NonNull
  public final LinearLayout llPriorityDeliveryPrice;

  @NonNull
  public final LinearLayout llSalesQueryDays;

  @NonNull
  public final LinearLayout llUnFreshOrder;

  @NonNull
  public final LinearLayout llWaimaiOrder;

  @NonNull
  public final ConstraintLayout llWxBillUrl;

  @NonNull
  public final RelativeLayout llWxCustId;

  @NonNull
  public final LinearLayout llXiaoMiYouPi;

  @NonNull
  public final EditText mpMinMoney;

  /**
   * The two radio buttons are held directly as well as through rgXddScanType, so callers can check
   * or query one button without searching the group.
   */
  @NonNull
  public final RadioButton radActiveScanning;

  @NonNull
  public final RadioButton radPassiveScanning;

  @NonNull
  public final TextView retailSetting;

  /**
   * A RadioGroup lets only one of the RadioButtons nested in it be checked at a time. The binding
   * sets neither a checked item nor a change listener.
   */
  @NonNull
  public final RadioGroup rgXddScanType;

  /**
   * Bound as a bare RecyclerView: the binding attaches no adapter and no layout manager, and a
   * RecyclerView without both shows no items.
   */
  @NonNull
  public final RecyclerView rvYPImgs;

  @NonNull
  public final EditText salesQueryDays;

  /**
   * SwitchButton comes from the kyleduo switchbutton library, not the platform. The matching
   * layout element must be that class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final SwitchButton sbName;

  @NonNull
  public final SwitchButton sbPass;

  @NonNull
  public final TextView shoppe;

  /**
   * The binding gives switches no state of their own. Each one starts with whatever checked state
   * the layout declares until other code changes it.
   */
  @NonNull
  public final SwitchButton switchAutoAudit;

  @NonNull
  public final SwitchButton switchHqDesign;

  @NonNull
  public final SwitchButton switchKgToCatty;

  @NonNull
  public final SwitchButton switchMustPieceRequestOrder;

  @NonNull
  public final SwitchButton switchMustSwipeOrScanCard;

  @NonNull
  public final SwitchButton switchOrderAuto;

  @NonNull
  public final SwitchButton switchOverFreshInventory;

  @NonNull
  public final SwitchButton switchOverStock;

  @NonNull
  public final SwitchButton switchOverUnfreshInventory;

  @NonNull
  public final SwitchButton switchPriceToQty;

  @NonNull
  public final SwitchButton switchPriorityDeliveryPrice;

  @NonNull
  public final SwitchButton switchSyncXdd;

  /**
   * Unlike the other fields, this holds a binding rather than a View. bind finds the view with ID
   * top and passes it to TitleBar1Binding.bind, so views inside it are reached through this nested
   * binding instead of through this class.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvAutoAudit;

  @NonNull
  public final TextView tvAutoTitle;

  @NonNull
  public final TextView tvClassLevel;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFreshTitle;

  @NonNull
  public final TextView tvHqDesign;

  @NonNull
  public final TextView tvIcBlock;

  @NonNull
  public final TextView tvIcPass;

  @NonNull
  public final TextView tvKgToCatty;

  @NonNull
  public final TextView tvMachineCode;

  @NonNull
  public final TextView tvMinMoney;

  @NonNull
  public final TextView tvMustPieceRequestOrder;

  @NonNull
  public final TextView tvMustSwipeOrScanCard;

  @NonNull
  public final TextView tvOpenPrintTicket;

  @NonNull
  public final TextView tvOutBranchNameValue;

  @NonNull
  public final TextView tvOverStock;

  @NonNull
  public final TextView tvShoppe;

  @NonNull
  public final TextView tvShoppePayment;

  @NonNull
  public final TextView tvTextOutBranchName;

  @NonNull
  public final TextView tvUnFreshTitle;

  @NonNull
  public final TextView tvV2;

  @NonNull
  public final TextView tvV3;

  @NonNull
  public final TextView tvV4;

  @NonNull
  public final TextView tvWxBillText;

  @NonNull
  public final TextView tvWxCust;

  /**
   * Typed EditText to match the EditText cast for tv_xdd_branch_no in bind. Code that treats it as
   * a TextView still works, because EditText extends TextView.
   */
  @NonNull
  public final EditText tvXddBranchNo;

  @NonNull
  public final TextView tvXddScanType;

  @NonNull
  public final TextView tvYoupiPrint;

  @NonNull
  public final TextView tvYoupiScreenSetting;

  /**
   * Plain View references such as this one get no cast in bind, so any view class that carries the
   * matching ID satisfies the lookup.
   */
  @NonNull
  public final View vIcBlock;

  @NonNull
  public final View vIcPass;

  @NonNull
  public final View vMustSwipeOrScanCard;

  @NonNull
  public final View vOpenTicketPrint;

  @NonNull
  public final View vOverStock;

  @NonNull
  public final View vShoppePayment;

  @NonNull
  public final View vV2;

  @NonNull
  public final View vV3;

  @NonNull
  public final View vV5;

  @NonNull
  public final View viewAutoOrder;

  @NonNull
  public final View viewKgToCatty;

  @NonNull
  public final View viewWaimaiOrder;

  @NonNull
  public final View viewWxBillUrl;

  @NonNull
  public final View viewWxCustId;

  @NonNull
  public final EditText wxCustId;

  @NonNull
  public final TextView ypImgSetting;

  @NonNull
  public final TextView ypSetting;

  /**
   * Private and called only from the return statement in bind. Many parameters share a type, so
   * the compiler cannot catch two same-typed arguments passed in swapped order. The argument list
   * in bind must follow this parameter order exactly, or fields would point at the wrong views.
   */
  private AtySystemSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkWsc,
      @NonNull CheckBox checkXqwm, @NonNull ConstraintLayout clICBlock,
      @NonNull ConstraintLayout clICPass, @NonNull ConstraintLayout clMustSwipeOrScanCard,
      @NonNull ConstraintLayout clOpenTicketPrint, @NonNull ConstraintLayout clOutBranch,
      @NonNull ConstraintLayout clRetailSetting, @NonNull ConstraintLayout clShoppe,
      @NonNull ConstraintLayout clShoppePayment, @NonNull ConstraintLayout clV1,
      @NonNull ConstraintLayout clYoupiPrint, @NonNull ConstraintLayout clYoupiScreenSetting,
      @NonNull EditText edWxBillUrl, @NonNull EditText etICBlock, @NonNull EditText etICPass,
      @NonNull ImageView ivQuestion, @NonNull ImageView ivRetailPrintStatus,
      @NonNull ImageView ivShoppeArrow, @NonNull ImageView ivShoppeDelete,
      @NonNull ImageView ivShoppePayment, @NonNull ImageView ivTvTextOutBranchName,
      @NonNull ImageView ivV2, @NonNull ImageView ivYoupiPrintStatus,
      @NonNull ImageView ivYoupiScreenSetting, @NonNull LinearLayout linMachineCode,
      @NonNull LinearLayout linSyncXdd, @NonNull LinearLayout linXddBranchNo,
      @NonNull ConstraintLayout linXddScanType, @NonNull View line, @NonNull View line1,
      @NonNull LinearLayout llAutoAudit, @NonNull LinearLayout llAutoOrder,
      @NonNull LinearLayout llCompany, @NonNull LinearLayout llCompanyInfo,
      @NonNull LinearLayout llFreshOrder, @NonNull LinearLayout llHqDesign,
      @NonNull LinearLayout llKgToCatty, @NonNull RelativeLayout llMinMoney,
      @NonNull LinearLayout llMustPieceRequestOrder, @NonNull LinearLayout llOverStock,
      @NonNull LinearLayout llPriceToQty, @NonNull LinearLayout llPriorityDeliveryPrice,
      @NonNull LinearLayout llSalesQueryDays, @NonNull LinearLayout llUnFreshOrder,
      @NonNull LinearLayout llWaimaiOrder, @NonNull ConstraintLayout llWxBillUrl,
      @NonNull RelativeLayout llWxCustId, @NonNull LinearLayout llXiaoMiYouPi,
      @NonNull EditText mpMinMoney, @NonNull RadioButton radActiveScanning,
      @NonNull RadioButton radPassiveScanning, @NonNull TextView retailSetting,
      @NonNull RadioGroup rgXddScanType, @NonNull RecyclerView rvYPImgs,
      @NonNull EditText salesQueryDays, @NonNull SwitchButton sbName, @NonNull SwitchButton sbPass,
      @NonNull TextView shoppe, @NonNull SwitchButton switchAutoAudit,
      @NonNull SwitchButton switchHqDesign, @NonNull SwitchButton switchKgToCatty,
      @NonNull SwitchButton switchMustPieceRequestOrder,
      @NonNull SwitchButton switchMustSwipeOrScanCard, @NonNull SwitchButton switchOrderAuto,
      @NonNull SwitchButton switchOverFreshInventory, @NonNull SwitchButton switchOverStock,
      @NonNull SwitchButton switchOverUnfreshInventory, @NonNull SwitchButton switchPriceToQty,
      @NonNull SwitchButton switchPriorityDeliveryPrice, @NonNull SwitchButton switchSyncXdd,
      @NonNull TitleBar1Binding top, @NonNull TextView tvAutoAudit, @NonNull TextView tvAutoTitle,
      @NonNull TextView tvClassLevel, @NonNull TextView tvCompany, @NonNull TextView tvFreshTitle,
      @NonNull TextView tvHqDesign, @NonNull TextView tvIcBlock, @NonNull TextView tvIcPass,
      @NonNull TextView tvKgToCatty, @NonNull TextView tvMachineCode, @NonNull TextView tvMinMoney,
      @NonNull TextView tvMustPieceRequestOrder, @NonNull TextView tvMustSwipeOrScanCard,
      @NonNull TextView tvOpenPrintTicket, @NonNull TextView tvOutBranchNameValue,
      @NonNull TextView tvOverStock, @NonNull TextView tvShoppe, @NonNull TextView tvShoppePayment,
      @NonNull TextView tvTextOutBranchName, @NonNull TextView tvUnFreshTitle,
      @NonNull TextView tvV2, @NonNull TextView tvV3, @NonNull TextView tvV4,
      @NonNull TextView tvWxBillText, @NonNull TextView tvWxCust, @NonNull EditText tvXddBranchNo,
      @NonNull TextView tvXddScanType, @NonNull TextView tvYoupiPrint,
      @NonNull TextView tvYoupiScreenSetting, @NonNull View vIcBlock, @NonNull View vIcPass,
      @NonNull View vMustSwipeOrScanCard, @NonNull View vOpenTicketPrint, @NonNull View vOverStock,
      @NonNull View vShoppePayment, @NonNull View vV2, @NonNull View vV3, @NonNull View vV5,
      @NonNull View viewAutoOrder, @NonNull View viewKgToCatty, @NonNull View viewWaimaiOrder,
      @NonNull View viewWxBillUrl, @NonNull View viewWxCustId, @NonNull EditText wxCustId,
      @NonNull TextView ypImgSetting, @NonNull TextView ypSetting) {
    // The order of these assignments has no effect. What matters is that each parameter lands in
    // the field of the same name.
    this.rootView = rootView;
    this.checkWsc = checkWsc;
    this.checkXqwm = checkXqwm;
    this.clICBlock = clICBlock;
    this.clICPass = clICPass;
    this.clMustSwipeOrScanCard = clMustSwipeOrScanCard;
    this.clOpenTicketPrint = clOpenTicketPrint;
    this.clOutBranch = clOutBranch;
    this.clRetailSetting = clRetailSetting;
    this.clShoppe = clShoppe;
    this.clShoppePayment = clShoppePayment;
    this.clV1 = clV1;
    this.clYoupiPrint = clYoupiPrint;
    this.clYoupiScreenSetting = clYoupiScreenSetting;
    this.edWxBillUrl = edWxBillUrl;
    this.etICBlock = etICBlock;
    this.etICPass = etICPass;
    this.ivQuestion = ivQuestion;
    this.ivRetailPrintStatus = ivRetailPrintStatus;
    this.ivShoppeArrow = ivShoppeArrow;
    this.ivShoppeDelete = ivShoppeDelete;
    this.ivShoppePayment = ivShoppePayment;
    this.ivTvTextOutBranchName = ivTvTextOutBranchName;
    this.ivV2 = ivV2;
    this.ivYoupiPrintStatus = ivYoupiPrintStatus;
    this.ivYoupiScreenSetting = ivYoupiScreenSetting;
    this.linMachineCode = linMachineCode;
    this.linSyncXdd = linSyncXdd;
    this.linXddBranchNo = linXddBranchNo;
    this.linXddScanType = linXddScanType;
    this.line = line;
    this.line1 = line1;
    this.llAutoAudit = llAutoAudit;
    this.llAutoOrder = llAutoOrder;
    this.llCompany = llCompany;
    this.llCompanyInfo = llCompanyInfo;
    this.llFreshOrder = llFreshOrder;
    this.llHqDesign = llHqDesign;
    this.llKgToCatty = llKgToCatty;
    this.llMinMoney = llMinMoney;
    this.llMustPieceRequestOrder = llMustPieceRequestOrder;
    this.llOverStock = llOverStock;
    this.llPriceToQty = llPriceToQty;
    this.llPriorityDeliveryPrice = llPriorityDeliveryPrice;
    this.llSalesQueryDays = llSalesQueryDays;
    this.llUnFreshOrder = llUnFreshOrder;
    this.llWaimaiOrder = llWaimaiOrder;
    this.llWxBillUrl = llWxBillUrl;
    this.llWxCustId = llWxCustId;
    this.llXiaoMiYouPi = llXiaoMiYouPi;
    this.mpMinMoney = mpMinMoney;
    this.radActiveScanning = radActiveScanning;
    this.radPassiveScanning = radPassiveScanning;
    this.retailSetting = retailSetting;
    this.rgXddScanType = rgXddScanType;
    this.rvYPImgs = rvYPImgs;
    this.salesQueryDays = salesQueryDays;
    this.sbName = sbName;
    this.sbPass = sbPass;
    this.shoppe = shoppe;
    this.switchAutoAudit = switchAutoAudit;
    this.switchHqDesign = switchHqDesign;
    this.switchKgToCatty = switchKgToCatty;
    this.switchMustPieceRequestOrder = switchMustPieceRequestOrder;
    this.switchMustSwipeOrScanCard = switchMustSwipeOrScanCard;
    this.switchOrderAuto = switchOrderAuto;
    this.switchOverFreshInventory = switchOverFreshInventory;
    this.switchOverStock = switchOverStock;
    this.switchOverUnfreshInventory = switchOverUnfreshInventory;
    this.switchPriceToQty = switchPriceToQty;
    this.switchPriorityDeliveryPrice = switchPriorityDeliveryPrice;
    this.switchSyncXdd = switchSyncXdd;
    this.top = top;
    this.tvAutoAudit = tvAutoAudit;
    this.tvAutoTitle = tvAutoTitle;
    this.tvClassLevel = tvClassLevel;
    this.tvCompany = tvCompany;
    this.tvFreshTitle = tvFreshTitle;
    this.tvHqDesign = tvHqDesign;
    this.tvIcBlock = tvIcBlock;
    this.tvIcPass = tvIcPass;
    this.tvKgToCatty = tvKgToCatty;
    this.tvMachineCode = tvMachineCode;
    this.tvMinMoney = tvMinMoney;
    this.tvMustPieceRequestOrder = tvMustPieceRequestOrder;
    this.tvMustSwipeOrScanCard = tvMustSwipeOrScanCard;
    this.tvOpenPrintTicket = tvOpenPrintTicket;
    this.tvOutBranchNameValue = tvOutBranchNameValue;
    this.tvOverStock = tvOverStock;
    this.tvShoppe = tvShoppe;
    this.tvShoppePayment = tvShoppePayment;
    this.tvTextOutBranchName = tvTextOutBranchName;
    this.tvUnFreshTitle = tvUnFreshTitle;
    this.tvV2 = tvV2;
    this.tvV3 = tvV3;
    this.tvV4 = tvV4;
    this.tvWxBillText = tvWxBillText;
    this.tvWxCust = tvWxCust;
    this.tvXddBranchNo = tvXddBranchNo;
    this.tvXddScanType = tvXddScanType;
    this.tvYoupiPrint = tvYoupiPrint;
    this.tvYoupiScreenSetting = tvYoupiScreenSetting;
    this.vIcBlock = vIcBlock;
    this.vIcPass = vIcPass;
    this.vMustSwipeOrScanCard = vMustSwipeOrScanCard;
    this.vOpenTicketPrint = vOpenTicketPrint;
    this.vOverStock = vOverStock;
    this.vShoppePayment = vShoppePayment;
    this.vV2 = vV2;
    this.vV3 = vV3;
    this.vV5 = vV5;
    this.viewAutoOrder = viewAutoOrder;
    this.viewKgToCatty = viewKgToCatty;
    this.viewWaimaiOrder = viewWaimaiOrder;
    this.viewWxBillUrl = viewWxBillUrl;
    this.viewWxCustId = viewWxCustId;
    this.wxCustId = wxCustId;
    this.ypImgSetting = ypImgSetting;
    this.ypSetting = ypSetting;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, which is valid because bind casts the
   * root to LinearLayout before construction. This returns the layout's own root, never a parent
   * it was attached to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attaching. With a null
   * parent, LayoutInflater has nothing to build LayoutParams from, so layout attributes on the
   * root element are dropped until the caller supplies params when adding the view.
   */
  @NonNull
  public static AtySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. If attachToParent is true and parent is
   * null, parent.addView throws a NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static AtySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, because with true LayoutInflater would return
    // parent instead of the layout's root, and bind needs the layout's own root to search and
    // cast. Passing parent still lets the inflater create LayoutParams suited to parent's class.
    View root = inflater.inflate(R.layout.aty_system_setting, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, using the LayoutParams the inflater
      // built against parent.
      parent.addView(root);
    }
    // Binding runs after attaching. A missing view therefore throws only after root is already in
    // parent, and a caller that catches the exception finds the view still attached.
    return bind(root);
  }

  /**
   * Takes the root of an already inflated aty_system_setting tree and looks up each required child
   * in a fixed sequence. It returns only when every lookup succeeds and otherwise throws a
   * NullPointerException naming the first missing ID in that sequence. A view of the wrong class
   * under an ID throws ClassCastException at that ID's cast instead.
   */
  @NonNull
  public static AtySystemSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // The labelled block gives all misses a single exit. Any null result runs break missingId,
    // which skips the rest of the block including the return. So the code after the block runs
    // only when a view was not found, and success leaves through the return inside the block.
    missingId: {
      // ViewBindings.findChildViewById walks the direct children of rootView and searches each
      // child's subtree with findViewById, so rootView's own ID is never matched. If rootView is
      // not a ViewGroup it returns null, and this first check then reports check_wsc as missing.
      id = R.id.check_wsc;
      // The cast is checked at run time. If check_wsc names a view of another class,
      // ClassCastException is thrown here and the null check below never runs.
      CheckBox checkWsc = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkWsc == null) {
        break missingId;
      }

      // id is reassigned before every lookup, so when this check fails the error path reads
      // R.id.check_xqwm, not the earlier check_wsc. For example, with check_wsc present and
      // check_xqwm absent, the message ends in the resource name of check_xqwm.
      id = R.id.check_xqwm;
      CheckBox checkXqwm = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkXqwm == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order, not the on-screen order. Since the first
      // miss wins, reordering these blocks changes which ID is reported when a layout lacks
      // several views.
      id = R.id.clICBlock;
      ConstraintLayout clICBlock = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clICBlock == null) {
        break missingId;
      }

      id = R.id.clICPass;
      ConstraintLayout clICPass = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clICPass == null) {
        break missingId;
      }

      id = R.id.clMustSwipeOrScanCard;
      ConstraintLayout clMustSwipeOrScanCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMustSwipeOrScanCard == null) {
        break missingId;
      }

      // The IDs in this sequence mix snake_case (cl_open_ticket_print) and camelCase
      // (clMustSwipeOrScanCard). Each R.id constant must be spelled exactly as the ID in the
      // layout, whatever the field is called.
      id = R.id.cl_open_ticket_print;
      ConstraintLayout clOpenTicketPrint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOpenTicketPrint == null) {
        break missingId;
      }

      id = R.id.cl_out_branch;
      ConstraintLayout clOutBranch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOutBranch == null) {
        break missingId;
      }

      id = R.id.cl_retail_setting;
      ConstraintLayout clRetailSetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRetailSetting == null) {
        break missingId;
      }

      id = R.id.cl_shoppe;
      ConstraintLayout clShoppe = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clShoppe == null) {
        break missingId;
      }

      id = R.id.cl_shoppe_payment;
      ConstraintLayout clShoppePayment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clShoppePayment == null) {
        break missingId;
      }

      id = R.id.cl_v1;
      ConstraintLayout clV1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV1 == null) {
        break missingId;
      }

      id = R.id.cl_youpi_print;
      ConstraintLayout clYoupiPrint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clYoupiPrint == null) {
        break missingId;
      }

      id = R.id.cl_youpi_screen_setting;
      ConstraintLayout clYoupiScreenSetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clYoupiScreenSetting == null) {
        break missingId;
      }

      id = R.id.ed_wx_bill_url;
      EditText edWxBillUrl = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edWxBillUrl == null) {
        break missingId;
      }

      id = R.id.etICBlock;
      EditText etICBlock = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etICBlock == null) {
        break missingId;
      }

      id = R.id.etICPass;
      EditText etICPass = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etICPass == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.iv_retail_print_status;
      ImageView ivRetailPrintStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRetailPrintStatus == null) {
        break missingId;
      }

      id = R.id.iv_shoppe_arrow;
      ImageView ivShoppeArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShoppeArrow == null) {
        break missingId;
      }

      id = R.id.iv_shoppe_delete;
      ImageView ivShoppeDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShoppeDelete == null) {
        break missingId;
      }

      id = R.id.iv_shoppe_payment;
      ImageView ivShoppePayment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShoppePayment == null) {
        break missingId;
      }

      id = R.id.iv_tv_text_out_branch_name;
      ImageView ivTvTextOutBranchName = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTvTextOutBranchName == null) {
        break missingId;
      }

      id = R.id.iv_v2;
      ImageView ivV2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivV2 == null) {
        break missingId;
      }

      id = R.id.iv_youpi_print_status;
      ImageView ivYoupiPrintStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivYoupiPrintStatus == null) {
        break missingId;
      }

      id = R.id.iv_youpi_screen_setting;
      ImageView ivYoupiScreenSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivYoupiScreenSetting == null) {
        break missingId;
      }

      id = R.id.lin_machine_code;
      LinearLayout linMachineCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linMachineCode == null) {
        break missingId;
      }

      id = R.id.lin_sync_xdd;
      LinearLayout linSyncXdd = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linSyncXdd == null) {
        break missingId;
      }

      id = R.id.lin_xdd_branch_no;
      LinearLayout linXddBranchNo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linXddBranchNo == null) {
        break missingId;
      }

      id = R.id.lin_xdd_scan_type;
      ConstraintLayout linXddScanType = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (linXddScanType == null) {
        break missingId;
      }

      // line and line1 get no cast because their fields are typed View, so only presence is
      // checked, and any view class under these IDs passes.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.llAutoAudit;
      LinearLayout llAutoAudit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAutoAudit == null) {
        break missingId;
      }

      id = R.id.llAutoOrder;
      LinearLayout llAutoOrder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAutoOrder == null) {
        break missingId;
      }

      id = R.id.ll_company;
      LinearLayout llCompany = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCompany == null) {
        break missingId;
      }

      id = R.id.ll_company_info;
      LinearLayout llCompanyInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCompanyInfo == null) {
        break missingId;
      }

      id = R.id.llFreshOrder;
      LinearLayout llFreshOrder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFreshOrder == null) {
        break missingId;
      }

      id = R.id.llHqDesign;
      LinearLayout llHqDesign = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHqDesign == null) {
        break missingId;
      }

      id = R.id.llKgToCatty;
      LinearLayout llKgToCatty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llKgToCatty == null) {
        break missingId;
      }

      // Cast to RelativeLayout. If the ll_min_money element became a LinearLayout in the layout,
      // this line would throw ClassCastException even though the view exists.
      id = R.id.ll_min_money;
      RelativeLayout llMinMoney = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMinMoney == null) {
        break missingId;
      }

      id = R.id.llMustPieceRequestOrder;
      LinearLayout llMustPieceRequestOrder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMustPieceRequestOrder == null) {
        break missingId;
      }

      id = R.id.llOverStock;
      LinearLayout llOverStock = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOverStock == null) {
        break missingId;
      }

      id = R.id.ll_price_to_qty;
      LinearLayout llPriceToQty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPriceToQty == null) {
        break missingId;
      }

      id = R.id.llPriorityDeliveryPrice;
      LinearLayout llPriorityDeliveryPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPriorityDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.ll_salesQueryDays;
      LinearLayout llSalesQueryDays = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSalesQueryDays == null) {
        break missingId;
      }

      id = R.id.llUnFreshOrder;
      LinearLayout llUnFreshOrder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUnFreshOrder == null) {
        break missingId;
      }

      id = R.id.llWaimaiOrder;
      LinearLayout llWaimaiOrder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWaimaiOrder == null) {
        break missingId;
      }

      // ll_wx_bill_url is cast to ConstraintLayout, so that element must be a ConstraintLayout or
      // a subclass of it.
      id = R.id.ll_wx_bill_url;
      ConstraintLayout llWxBillUrl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWxBillUrl == null) {
        break missingId;
      }

      id = R.id.ll_wx_cust_id;
      RelativeLayout llWxCustId = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWxCustId == null) {
        break missingId;
      }

      id = R.id.llXiaoMiYouPi;
      LinearLayout llXiaoMiYouPi = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llXiaoMiYouPi == null) {
        break missingId;
      }

      id = R.id.mp_min_money;
      EditText mpMinMoney = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mpMinMoney == null) {
        break missingId;
      }

      // Each radio button is looked up from rootView on its own, so a button is found wherever it
      // sits below the root, whether or not it is inside rg_xdd_scan_type.
      id = R.id.rad_active_scanning;
      RadioButton radActiveScanning = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radActiveScanning == null) {
        break missingId;
      }

      id = R.id.rad_passive_scanning;
      RadioButton radPassiveScanning = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radPassiveScanning == null) {
        break missingId;
      }

      id = R.id.retail_setting;
      TextView retailSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (retailSetting == null) {
        break missingId;
      }

      id = R.id.rg_xdd_scan_type;
      RadioGroup rgXddScanType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgXddScanType == null) {
        break missingId;
      }

      // This cast targets the androidx RecyclerView class. An element of any other RecyclerView
      // class under rvYPImgs would fail it.
      id = R.id.rvYPImgs;
      RecyclerView rvYPImgs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvYPImgs == null) {
        break missingId;
      }

      id = R.id.salesQueryDays;
      EditText salesQueryDays = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (salesQueryDays == null) {
        break missingId;
      }

      // sb_name and sb_pass must be kyleduo SwitchButton elements or subclasses; a platform Switch
      // under either ID fails this cast.
      id = R.id.sb_name;
      SwitchButton sbName = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbName == null) {
        break missingId;
      }

      id = R.id.sb_pass;
      SwitchButton sbPass = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbPass == null) {
        break missingId;
      }

      id = R.id.shoppe;
      TextView shoppe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shoppe == null) {
        break missingId;
      }

      id = R.id.switch_auto_audit;
      SwitchButton switchAutoAudit = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchAutoAudit == null) {
        break missingId;
      }

      id = R.id.switch_hq_design;
      SwitchButton switchHqDesign = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchHqDesign == null) {
        break missingId;
      }

      id = R.id.switch_kg_to_catty;
      SwitchButton switchKgToCatty = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchKgToCatty == null) {
        break missingId;
      }

      id = R.id.switch_must_piece_request_order;
      SwitchButton switchMustPieceRequestOrder = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchMustPieceRequestOrder == null) {
        break missingId;
      }

      id = R.id.switchMustSwipeOrScanCard;
      SwitchButton switchMustSwipeOrScanCard = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchMustSwipeOrScanCard == null) {
        break missingId;
      }

      id = R.id.switch_order_auto;
      SwitchButton switchOrderAuto = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchOrderAuto == null) {
        break missingId;
      }

      id = R.id.switch_over_fresh_inventory;
      SwitchButton switchOverFreshInventory = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchOverFreshInventory == null) {
        break missingId;
      }

      id = R.id.switch_over_stock;
      SwitchButton switchOverStock = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchOverStock == null) {
        break missingId;
      }

      id = R.id.switch_over_unfresh_inventory;
      SwitchButton switchOverUnfreshInventory = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchOverUnfreshInventory == null) {
        break missingId;
      }

      id = R.id.switch_price_to_qty;
      SwitchButton switchPriceToQty = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchPriceToQty == null) {
        break missingId;
      }

      id = R.id.switch_priority_delivery_price;
      SwitchButton switchPriorityDeliveryPrice = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchPriorityDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.switch_sync_xdd;
      SwitchButton switchSyncXdd = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchSyncXdd == null) {
        break missingId;
      }

      // Fetched as a plain View with no cast, because this view is handed to TitleBar1Binding.bind
      // rather than stored directly.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      // The null check comes before the nested bind, so TitleBar1Binding.bind is only ever given a
      // view that was found.
      if (top == null) {
        break missingId;
      }
      // Named binding_top so it does not clash with the local View top. The nested binding, not
      // the View, is what reaches the constructor's top parameter. A failure raised inside this
      // call does not come back through missingId, since only the break statements in this block
      // lead there.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      // Lookups continue after the nested bind. A missing tvAutoAudit is therefore reported only
      // after the title bar binding has been built, and that binding is then dropped along with
      // the exception.
      id = R.id.tvAutoAudit;
      TextView tvAutoAudit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAutoAudit == null) {
        break missingId;
      }

      id = R.id.tvAutoTitle;
      TextView tvAutoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTitle == null) {
        break missingId;
      }

      id = R.id.tv_class_level;
      TextView tvClassLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClassLevel == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvFreshTitle;
      TextView tvFreshTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreshTitle == null) {
        break missingId;
      }

      id = R.id.tvHqDesign;
      TextView tvHqDesign = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHqDesign == null) {
        break missingId;
      }

      id = R.id.tvIcBlock;
      TextView tvIcBlock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIcBlock == null) {
        break missingId;
      }

      id = R.id.tvIcPass;
      TextView tvIcPass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIcPass == null) {
        break missingId;
      }

      id = R.id.tvKgToCatty;
      TextView tvKgToCatty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKgToCatty == null) {
        break missingId;
      }

      id = R.id.tv_machine_code;
      TextView tvMachineCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMachineCode == null) {
        break missingId;
      }

      id = R.id.tv_min_money;
      TextView tvMinMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMinMoney == null) {
        break missingId;
      }

      id = R.id.tvMustPieceRequestOrder;
      TextView tvMustPieceRequestOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMustPieceRequestOrder == null) {
        break missingId;
      }

      id = R.id.tvMustSwipeOrScanCard;
      TextView tvMustSwipeOrScanCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMustSwipeOrScanCard == null) {
        break missingId;
      }

      id = R.id.tv_open_print_ticket;
      TextView tvOpenPrintTicket = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrintTicket == null) {
        break missingId;
      }

      id = R.id.tv_out_branch_name_value;
      TextView tvOutBranchNameValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOutBranchNameValue == null) {
        break missingId;
      }

      id = R.id.tvOverStock;
      TextView tvOverStock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOverStock == null) {
        break missingId;
      }

      id = R.id.tv_shoppe;
      TextView tvShoppe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShoppe == null) {
        break missingId;
      }

      id = R.id.tv_shoppe_payment;
      TextView tvShoppePayment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShoppePayment == null) {
        break missingId;
      }

      id = R.id.tv_text_out_branch_name;
      TextView tvTextOutBranchName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextOutBranchName == null) {
        break missingId;
      }

      id = R.id.tvUnFreshTitle;
      TextView tvUnFreshTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnFreshTitle == null) {
        break missingId;
      }

      id = R.id.tv_v2;
      TextView tvV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV2 == null) {
        break missingId;
      }

      id = R.id.tv_v3;
      TextView tvV3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV3 == null) {
        break missingId;
      }

      id = R.id.tv_v4;
      TextView tvV4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV4 == null) {
        break missingId;
      }

      id = R.id.tv_wx_bill_text;
      TextView tvWxBillText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWxBillText == null) {
        break missingId;
      }

      id = R.id.tv_wx_cust;
      TextView tvWxCust = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWxCust == null) {
        break missingId;
      }

      // Cast to EditText although the neighbouring lookups are TextViews. The element under
      // tv_xdd_branch_no must be an EditText or a subclass, and a plain TextView there fails with
      // ClassCastException.
      id = R.id.tv_xdd_branch_no;
      EditText tvXddBranchNo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvXddBranchNo == null) {
        break missingId;
      }

      id = R.id.tv_xdd_scan_type;
      TextView tvXddScanType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvXddScanType == null) {
        break missingId;
      }

      id = R.id.tv_youpi_print;
      TextView tvYoupiPrint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYoupiPrint == null) {
        break missingId;
      }

      id = R.id.tv_youpi_screen_setting;
      TextView tvYoupiScreenSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYoupiScreenSetting == null) {
        break missingId;
      }

      // From here on the v and view lookups are typed View with no cast, so for these IDs only
      // absence can make bind fail.
      id = R.id.vIcBlock;
      View vIcBlock = ViewBindings.findChildViewById(rootView, id);
      if (vIcBlock == null) {
        break missingId;
      }

      id = R.id.vIcPass;
      View vIcPass = ViewBindings.findChildViewById(rootView, id);
      if (vIcPass == null) {
        break missingId;
      }

      id = R.id.vMustSwipeOrScanCard;
      View vMustSwipeOrScanCard = ViewBindings.findChildViewById(rootView, id);
      if (vMustSwipeOrScanCard == null) {
        break missingId;
      }

      id = R.id.v_open_ticket_print;
      View vOpenTicketPrint = ViewBindings.findChildViewById(rootView, id);
      if (vOpenTicketPrint == null) {
        break missingId;
      }

      id = R.id.vOverStock;
      View vOverStock = ViewBindings.findChildViewById(rootView, id);
      if (vOverStock == null) {
        break missingId;
      }

      id = R.id.v_shoppe_payment;
      View vShoppePayment = ViewBindings.findChildViewById(rootView, id);
      if (vShoppePayment == null) {
        break missingId;
      }

      id = R.id.v_v2;
      View vV2 = ViewBindings.findChildViewById(rootView, id);
      if (vV2 == null) {
        break missingId;
      }

      id = R.id.v_v3;
      View vV3 = ViewBindings.findChildViewById(rootView, id);
      if (vV3 == null) {
        break missingId;
      }

      id = R.id.v_v5;
      View vV5 = ViewBindings.findChildViewById(rootView, id);
      if (vV5 == null) {
        break missingId;
      }

      id = R.id.viewAutoOrder;
      View viewAutoOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoOrder == null) {
        break missingId;
      }

      id = R.id.viewKgToCatty;
      View viewKgToCatty = ViewBindings.findChildViewById(rootView, id);
      if (viewKgToCatty == null) {
        break missingId;
      }

      id = R.id.viewWaimaiOrder;
      View viewWaimaiOrder = ViewBindings.findChildViewById(rootView, id);
      if (viewWaimaiOrder == null) {
        break missingId;
      }

      id = R.id.viewWxBillUrl;
      View viewWxBillUrl = ViewBindings.findChildViewById(rootView, id);
      if (viewWxBillUrl == null) {
        break missingId;
      }

      id = R.id.viewWxCustId;
      View viewWxCustId = ViewBindings.findChildViewById(rootView, id);
      if (viewWxCustId == null) {
        break missingId;
      }

      id = R.id.wx_cust_id;
      EditText wxCustId = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (wxCustId == null) {
        break missingId;
      }

      id = R.id.yp_img_setting;
      TextView ypImgSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ypImgSetting == null) {
        break missingId;
      }

      // Last lookup. Getting past its check means every ID in the sequence was found, so every
      // value passed to the constructor below is non-null.
      id = R.id.yp_setting;
      TextView ypSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ypSetting == null) {
        break missingId;
      }

      // The LinearLayout cast on rootView happens only here, after all children were found. A root
      // of another class throws ClassCastException rather than the missing-view
      // NullPointerException. binding_top sits in the position of the top parameter.
      return new AtySystemSettingBinding((LinearLayout) rootView, checkWsc, checkXqwm, clICBlock,
          clICPass, clMustSwipeOrScanCard, clOpenTicketPrint, clOutBranch, clRetailSetting, clShoppe,
          clShoppePayment, clV1, clYoupiPrint, clYoupiScreenSetting, edWxBillUrl, etICBlock, etICPass,
          ivQuestion, ivRetailPrintStatus, ivShoppeArrow, ivShoppeDelete, ivShoppePayment,
          ivTvTextOutBranchName, ivV2, ivYoupiPrintStatus, ivYoupiScreenSetting, linMachineCode,
          linSyncXdd, linXddBranchNo, linXddScanType, line, line1, llAutoAudit, llAutoOrder, llCompany,
          llCompanyInfo, llFreshOrder, llHqDesign, llKgToCatty, llMinMoney, llMustPieceRequestOrder,
          llOverStock, llPriceToQty, llPriorityDeliveryPrice, llSalesQueryDays, llUnFreshOrder,
          llWaimaiOrder, llWxBillUrl, llWxCustId, llXiaoMiYouPi, mpMinMoney, radActiveScanning,
          radPassiveScanning, retailSetting, rgXddScanType, rvYPImgs, salesQueryDays, sbName, sbPass,
          shoppe, switchAutoAudit, switchHqDesign, switchKgToCatty, switchMustPieceRequestOrder,
          switchMustSwipeOrScanCard, switchOrderAuto, switchOverFreshInventory, switchOverStock,
          switchOverUnfreshInventory, switchPriceToQty, switchPriorityDeliveryPrice, switchSyncXdd,
          binding_top, tvAutoAudit, tvAutoTitle, tvClassLevel, tvCompany, tvFreshTitle, tvHqDesign,
          tvIcBlock, tvIcPass, tvKgToCatty, tvMachineCode, tvMinMoney, tvMustPieceRequestOrder,
          tvMustSwipeOrScanCard, tvOpenPrintTicket, tvOutBranchNameValue, tvOverStock, tvShoppe,
          tvShoppePayment, tvTextOutBranchName, tvUnFreshTitle, tvV2, tvV3, tvV4, tvWxBillText,
          tvWxCust, tvXddBranchNo, tvXddScanType, tvYoupiPrint, tvYoupiScreenSetting, vIcBlock,
          vIcPass, vMustSwipeOrScanCard, vOpenTicketPrint, vOverStock, vShoppePayment, vV2, vV3, vV5,
          viewAutoOrder, viewKgToCatty, viewWaimaiOrder, viewWxBillUrl, viewWxCustId, wxCustId,
          ypImgSetting, ypSetting);
    }
    // Reached only through break missingId, so id holds the ID of the lookup that returned null.
    // getResourceName turns it into package:type/entry form; a missing check_xqwm, for example,
    // gives a name ending in id/check_xqwm, which tells which layout element is gone.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with unset fields. The message is the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
