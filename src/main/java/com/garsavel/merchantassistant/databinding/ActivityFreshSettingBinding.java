/*
 * Binds the views of the activity_fresh_setting layout to typed, final fields so callers can reach
 * them without repeated id lookups. Callers start from one of the inflate overloads or from bind;
 * inflate builds the view tree, and bind searches it for each required id, casts each match and
 * hands them all to the private constructor. The result holds a LinearLayout root, many
 * ConstraintLayout rows, SwitchButton toggles, TextView labels, two EditText inputs and a nested
 * TitleBar1Binding. No field changes after construction, and any required view that cannot be
 * found makes bind throw instead of returning a partial object.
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

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding, so getRoot gives the layout's top view to code that only knows the
 * interface. Each instance is tied to the one view tree it was bound from, and the fields point
 * into that tree rather than holding copies. Binding the same root twice gives two objects that
 * refer to the same views.
 */
public final class ActivityFreshSettingBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to LinearLayout before storing it
   * here, so a layout whose top element is another type fails with ClassCastException, not with
   * the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ConstraintLayout containers and found under the ids of the same spelling, such as
   * R.id.cbAdjustmentPriceEqualLastOrder. Code that calls switch-only methods on these fields must
   * go through the SwitchButton fields further down.
   */
  @NonNull
  public final ConstraintLayout cbAdjustmentPriceEqualLastOrder;

  @NonNull
  public final ConstraintLayout cbFirstCreateDelivery;

  @NonNull
  public final ConstraintLayout cbRecePriceEqualOrder;

  @NonNull
  public final ConstraintLayout cbShareByCattyDisplay;

  /**
   * Found under R.id.cl_4. Where an id has underscores, the field takes the camel-case form, as
   * with cl_5 to cl5, cl_cost to clCost and cl_v1 to clV1. Searching the layout for the field name
   * alone can therefore miss the id.
   */
  @NonNull
  public final ConstraintLayout cl4;

  @NonNull
  public final ConstraintLayout cl5;

  @NonNull
  public final ConstraintLayout clCost;

  @NonNull
  public final ConstraintLayout clCostWay;

  @NonNull
  public final ConstraintLayout clFreshColStk;

  @NonNull
  public final ConstraintLayout clFreshCollectItemAdd;

  @NonNull
  public final ConstraintLayout clFreshNotOrderGoodsBranchSetting;

  @NonNull
  public final ConstraintLayout clFreshPurchaseList;

  @NonNull
  public final ConstraintLayout clFreshPurchaseWaveSetting;

  @NonNull
  public final ConstraintLayout clGenerateSalesMode;

  @NonNull
  public final ConstraintLayout clMoreTimesGenerateInbound;

  @NonNull
  public final ConstraintLayout clMoreTimesGenerateOrder;

  @NonNull
  public final ConstraintLayout clOrderToFreshWarehoused;

  @NonNull
  public final ConstraintLayout clPurchaseBranchSort;

  /**
   * Typed TextView even though its name begins like the ConstraintLayout fields around it. The
   * type comes from the cast in bind, so calling layout methods on it does not compile.
   */
  @NonNull
  public final TextView clPurchaseBranchSortName;

  @NonNull
  public final ConstraintLayout clPurchaseGood;

  @NonNull
  public final ConstraintLayout clScaleEditToAppend;

  @NonNull
  public final ConstraintLayout clShangpinshezhi;

  @NonNull
  public final ConstraintLayout clTakeWeight;

  @NonNull
  public final ConstraintLayout clTareQty;

  @NonNull
  public final ConstraintLayout clV1;

  /**
   * Holds the only EditText fields in this binding, found under R.id.et_basket_eight and
   * R.id.et_carton_weight. Text typed into them stays in the views themselves, and this class
   * never reads or writes it.
   */
  @NonNull
  public final EditText etBasketEight;

  @NonNull
  public final EditText etCartonWeight;

  /**
   * ImageView fields. The img and iv prefixes both map directly to ids of the same spelling, or to
   * snake-case ids for the fresh_* ones, such as iv_fresh_purchase_wave_setting.
   */
  @NonNull
  public final ImageView imgCostWay;

  @NonNull
  public final ImageView imgGenerateSalesMode;

  @NonNull
  public final ImageView ivFirstCreateDelivery;

  @NonNull
  public final ImageView ivFreshNotOrderGoodsBranchSetting;

  @NonNull
  public final ImageView ivFreshPurchaseWaveSetting;

  @NonNull
  public final ImageView ivMoreTimesGenerateInbound;

  @NonNull
  public final ImageView ivMoreTimesGenerateOrder;

  /**
   * LinearLayout children found by id, separate from rootView even though they share its type.
   * They come from R.id.lin_basket_eight and R.id.lin_carton_weight.
   */
  @NonNull
  public final LinearLayout linBasketEight;

  @NonNull
  public final LinearLayout linCartonWeight;

  /**
   * SwitchButton comes from the com.kyleduo.switchbutton library, not from the Android framework.
   * sb2, sb4 and sb5 come from R.id.sb_2, R.id.sb_4 and R.id.sb_5.
   */
  @NonNull
  public final SwitchButton sb2;

  @NonNull
  public final SwitchButton sb4;

  @NonNull
  public final SwitchButton sb5;

  @NonNull
  public final SwitchButton sbFreshCollectItemAdd;

  @NonNull
  public final SwitchButton sbFreshPurchaseList;

  /**
   * These switch fields use ids that match the field names exactly, unlike the sb_ ids above. A
   * view with one of these ids that is not a SwitchButton fails at the cast in bind.
   */
  @NonNull
  public final SwitchButton switchAdjustmentPriceEqualLastOrder;

  @NonNull
  public final SwitchButton switchFirstCreateDelivery;

  @NonNull
  public final SwitchButton switchFreshColStk;

  @NonNull
  public final SwitchButton switchOrderToFreshWarehouse;

  @NonNull
  public final SwitchButton switchRecePriceEqualOrder;

  @NonNull
  public final SwitchButton switchScaleEditToAppend;

  @NonNull
  public final SwitchButton switchShareByCattyDisplay;

  @NonNull
  public final SwitchButton switchTakeWeight;

  @NonNull
  public final SwitchButton switchTareQty;

  /**
   * A nested binding object rather than a View. bind builds it from the view found under
   * R.id.title, so the title bar's children are reached through this field's own members.
   */
  @NonNull
  public final TitleBar1Binding title;

  /**
   * TextView fields, each found under an id of the same spelling or under its snake-case form,
   * such as tv_fresh_purchase_list_hint. They are plain labels in this class; nothing here sets
   * their text.
   */
  @NonNull
  public final TextView tvAdjustmentPriceEqualLastOrder;

  @NonNull
  public final TextView tvCostName;

  @NonNull
  public final TextView tvCostWayName;

  @NonNull
  public final TextView tvCostWayValue;

  @NonNull
  public final TextView tvFirstCreateDelivery;

  @NonNull
  public final TextView tvFirstCreateDeliveryTip;

  @NonNull
  public final TextView tvFreshColStk;

  @NonNull
  public final TextView tvFreshCollectItemAdd;

  @NonNull
  public final TextView tvFreshNotOrderGoodsBranchSetting;

  @NonNull
  public final TextView tvFreshNotOrderGoodsBranchSettingHint;

  @NonNull
  public final TextView tvFreshNotOrderGoodsBranchSettingTip;

  @NonNull
  public final TextView tvFreshPurchaseListHint;

  @NonNull
  public final TextView tvFreshPurchaseListTips;

  @NonNull
  public final TextView tvFreshPurchaseWaveSetting;

  @NonNull
  public final TextView tvFreshPurchaseWaveSettingHint;

  @NonNull
  public final TextView tvFreshPurchaseWaveSettingTip;

  @NonNull
  public final TextView tvGenerateSalesMode;

  @NonNull
  public final TextView tvGenerateSalesModeValue;

  /**
   * Found under R.id.tv_hint. tvHint5 below comes from R.id.tv_hint_5, so the digit follows an
   * underscore in the id but not in the field.
   */
  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHint5;

  @NonNull
  public final TextView tvHintAdjustmentPriceEqualLastOrder;

  @NonNull
  public final TextView tvHintFirstCreateDelivery;

  @NonNull
  public final TextView tvHintMoreTimesGenerateInbound;

  @NonNull
  public final TextView tvHintMoreTimesGenerateOrder;

  @NonNull
  public final TextView tvHintOrderToFreshWarehouse;

  @NonNull
  public final TextView tvHintRecePriceEqualOrder;

  @NonNull
  public final TextView tvHintShareByCattyDisplay;

  @NonNull
  public final TextView tvMoreTimesGenerateInbound;

  @NonNull
  public final TextView tvMoreTimesGenerateInboundTip;

  @NonNull
  public final TextView tvMoreTimesGenerateOrder;

  @NonNull
  public final TextView tvMoreTimesGenerateOrderTip;

  @NonNull
  public final TextView tvOrderToFreshWarehouse;

  @NonNull
  public final TextView tvPurchaseName;

  @NonNull
  public final TextView tvRecePriceEqualOrder;

  @NonNull
  public final TextView tvScaleEditToAppend;

  @NonNull
  public final TextView tvShangpinshezhi;

  @NonNull
  public final TextView tvShareByCattyDisplay;

  @NonNull
  public final TextView tvTakeWeight;

  @NonNull
  public final TextView tvTareQty;

  /**
   * tvV2, tvV4 and tvV5 come from R.id.tv_v2, R.id.tv_v4 and R.id.tv_v5.
   */
  @NonNull
  public final TextView tvV2;

  @NonNull
  public final TextView tvV4;

  @NonNull
  public final TextView tvV5;

  /**
   * Private, and within this class only bind calls it, once every lookup has returned a view. Many
   * parameters share a type, so passing two ConstraintLayout or TextView arguments in swapped
   * order would still compile and would silently wire one field to the other's view. The argument
   * order in the call at the end of bind must follow this parameter list exactly.
   */
  private ActivityFreshSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout cbAdjustmentPriceEqualLastOrder,
      @NonNull ConstraintLayout cbFirstCreateDelivery,
      @NonNull ConstraintLayout cbRecePriceEqualOrder,
      @NonNull ConstraintLayout cbShareByCattyDisplay, @NonNull ConstraintLayout cl4,
      @NonNull ConstraintLayout cl5, @NonNull ConstraintLayout clCost,
      @NonNull ConstraintLayout clCostWay, @NonNull ConstraintLayout clFreshColStk,
      @NonNull ConstraintLayout clFreshCollectItemAdd,
      @NonNull ConstraintLayout clFreshNotOrderGoodsBranchSetting,
      @NonNull ConstraintLayout clFreshPurchaseList,
      @NonNull ConstraintLayout clFreshPurchaseWaveSetting,
      @NonNull ConstraintLayout clGenerateSalesMode,
      @NonNull ConstraintLayout clMoreTimesGenerateInbound,
      @NonNull ConstraintLayout clMoreTimesGenerateOrder,
      @NonNull ConstraintLayout clOrderToFreshWarehoused,
      @NonNull ConstraintLayout clPurchaseBranchSort, @NonNull TextView clPurchaseBranchSortName,
      @NonNull ConstraintLayout clPurchaseGood, @NonNull ConstraintLayout clScaleEditToAppend,
      @NonNull ConstraintLayout clShangpinshezhi, @NonNull ConstraintLayout clTakeWeight,
      @NonNull ConstraintLayout clTareQty, @NonNull ConstraintLayout clV1,
      @NonNull EditText etBasketEight, @NonNull EditText etCartonWeight,
      @NonNull ImageView imgCostWay, @NonNull ImageView imgGenerateSalesMode,
      @NonNull ImageView ivFirstCreateDelivery,
      @NonNull ImageView ivFreshNotOrderGoodsBranchSetting,
      @NonNull ImageView ivFreshPurchaseWaveSetting, @NonNull ImageView ivMoreTimesGenerateInbound,
      @NonNull ImageView ivMoreTimesGenerateOrder, @NonNull LinearLayout linBasketEight,
      @NonNull LinearLayout linCartonWeight, @NonNull SwitchButton sb2, @NonNull SwitchButton sb4,
      @NonNull SwitchButton sb5, @NonNull SwitchButton sbFreshCollectItemAdd,
      @NonNull SwitchButton sbFreshPurchaseList,
      @NonNull SwitchButton switchAdjustmentPriceEqualLastOrder,
      @NonNull SwitchButton switchFirstCreateDelivery, @NonNull SwitchButton switchFreshColStk,
      @NonNull SwitchButton switchOrderToFreshWarehouse,
      @NonNull SwitchButton switchRecePriceEqualOrder,
      @NonNull SwitchButton switchScaleEditToAppend,
      @NonNull SwitchButton switchShareByCattyDisplay, @NonNull SwitchButton switchTakeWeight,
      @NonNull SwitchButton switchTareQty, @NonNull TitleBar1Binding title,
      @NonNull TextView tvAdjustmentPriceEqualLastOrder, @NonNull TextView tvCostName,
      @NonNull TextView tvCostWayName, @NonNull TextView tvCostWayValue,
      @NonNull TextView tvFirstCreateDelivery, @NonNull TextView tvFirstCreateDeliveryTip,
      @NonNull TextView tvFreshColStk, @NonNull TextView tvFreshCollectItemAdd,
      @NonNull TextView tvFreshNotOrderGoodsBranchSetting,
      @NonNull TextView tvFreshNotOrderGoodsBranchSettingHint,
      @NonNull TextView tvFreshNotOrderGoodsBranchSettingTip,
      @NonNull TextView tvFreshPurchaseListHint, @NonNull TextView tvFreshPurchaseListTips,
      @NonNull TextView tvFreshPurchaseWaveSetting,
      @NonNull TextView tvFreshPurchaseWaveSettingHint,
      @NonNull TextView tvFreshPurchaseWaveSettingTip, @NonNull TextView tvGenerateSalesMode,
      @NonNull TextView tvGenerateSalesModeValue, @NonNull TextView tvHint,
      @NonNull TextView tvHint5, @NonNull TextView tvHintAdjustmentPriceEqualLastOrder,
      @NonNull TextView tvHintFirstCreateDelivery,
      @NonNull TextView tvHintMoreTimesGenerateInbound,
      @NonNull TextView tvHintMoreTimesGenerateOrder,
      @NonNull TextView tvHintOrderToFreshWarehouse,
      @NonNull TextView tvHintRecePriceEqualOrder, @NonNull TextView tvHintShareByCattyDisplay,
      @NonNull TextView tvMoreTimesGenerateInbound,
      @NonNull TextView tvMoreTimesGenerateInboundTip,
      @NonNull TextView tvMoreTimesGenerateOrder, @NonNull TextView tvMoreTimesGenerateOrderTip,
      @NonNull TextView tvOrderToFreshWarehouse, @NonNull TextView tvPurchaseName,
      @NonNull TextView tvRecePriceEqualOrder, @NonNull TextView tvScaleEditToAppend,
      @NonNull TextView tvShangpinshezhi, @NonNull TextView tvShareByCattyDisplay,
      @NonNull TextView tvTakeWeight, @NonNull TextView tvTareQty, @NonNull TextView tvV2,
      @NonNull TextView tvV4, @NonNull TextView tvV5) {
    // Plain field assignments with no null checks. Non-null values come from bind, which breaks
    // out before the call if any lookup returned null, and @NonNull on the parameters carries that
    // promise to callers.
    this.rootView = rootView;
    this.cbAdjustmentPriceEqualLastOrder = cbAdjustmentPriceEqualLastOrder;
    this.cbFirstCreateDelivery = cbFirstCreateDelivery;
    this.cbRecePriceEqualOrder = cbRecePriceEqualOrder;
    this.cbShareByCattyDisplay = cbShareByCattyDisplay;
    this.cl4 = cl4;
    this.cl5 = cl5;
    this.clCost = clCost;
    this.clCostWay = clCostWay;
    this.clFreshColStk = clFreshColStk;
    this.clFreshCollectItemAdd = clFreshCollectItemAdd;
    this.clFreshNotOrderGoodsBranchSetting = clFreshNotOrderGoodsBranchSetting;
    this.clFreshPurchaseList = clFreshPurchaseList;
    this.clFreshPurchaseWaveSetting = clFreshPurchaseWaveSetting;
    this.clGenerateSalesMode = clGenerateSalesMode;
    this.clMoreTimesGenerateInbound = clMoreTimesGenerateInbound;
    this.clMoreTimesGenerateOrder = clMoreTimesGenerateOrder;
    this.clOrderToFreshWarehoused = clOrderToFreshWarehoused;
    this.clPurchaseBranchSort = clPurchaseBranchSort;
    this.clPurchaseBranchSortName = clPurchaseBranchSortName;
    this.clPurchaseGood = clPurchaseGood;
    this.clScaleEditToAppend = clScaleEditToAppend;
    this.clShangpinshezhi = clShangpinshezhi;
    this.clTakeWeight = clTakeWeight;
    this.clTareQty = clTareQty;
    this.clV1 = clV1;
    this.etBasketEight = etBasketEight;
    this.etCartonWeight = etCartonWeight;
    this.imgCostWay = imgCostWay;
    this.imgGenerateSalesMode = imgGenerateSalesMode;
    this.ivFirstCreateDelivery = ivFirstCreateDelivery;
    this.ivFreshNotOrderGoodsBranchSetting = ivFreshNotOrderGoodsBranchSetting;
    this.ivFreshPurchaseWaveSetting = ivFreshPurchaseWaveSetting;
    this.ivMoreTimesGenerateInbound = ivMoreTimesGenerateInbound;
    this.ivMoreTimesGenerateOrder = ivMoreTimesGenerateOrder;
    this.linBasketEight = linBasketEight;
    this.linCartonWeight = linCartonWeight;
    this.sb2 = sb2;
    this.sb4 = sb4;
    this.sb5 = sb5;
    this.sbFreshCollectItemAdd = sbFreshCollectItemAdd;
    this.sbFreshPurchaseList = sbFreshPurchaseList;
    this.switchAdjustmentPriceEqualLastOrder = switchAdjustmentPriceEqualLastOrder;
    this.switchFirstCreateDelivery = switchFirstCreateDelivery;
    this.switchFreshColStk = switchFreshColStk;
    this.switchOrderToFreshWarehouse = switchOrderToFreshWarehouse;
    this.switchRecePriceEqualOrder = switchRecePriceEqualOrder;
    this.switchScaleEditToAppend = switchScaleEditToAppend;
    this.switchShareByCattyDisplay = switchShareByCattyDisplay;
    this.switchTakeWeight = switchTakeWeight;
    this.switchTareQty = switchTareQty;
    // Stores the nested binding that bind built from the title view, not the raw View that was
    // found under R.id.title.
    this.title = title;
    this.tvAdjustmentPriceEqualLastOrder = tvAdjustmentPriceEqualLastOrder;
    this.tvCostName = tvCostName;
    this.tvCostWayName = tvCostWayName;
    this.tvCostWayValue = tvCostWayValue;
    this.tvFirstCreateDelivery = tvFirstCreateDelivery;
    this.tvFirstCreateDeliveryTip = tvFirstCreateDeliveryTip;
    this.tvFreshColStk = tvFreshColStk;
    this.tvFreshCollectItemAdd = tvFreshCollectItemAdd;
    this.tvFreshNotOrderGoodsBranchSetting = tvFreshNotOrderGoodsBranchSetting;
    this.tvFreshNotOrderGoodsBranchSettingHint = tvFreshNotOrderGoodsBranchSettingHint;
    this.tvFreshNotOrderGoodsBranchSettingTip = tvFreshNotOrderGoodsBranchSettingTip;
    this.tvFreshPurchaseListHint = tvFreshPurchaseListHint;
    this.tvFreshPurchaseListTips = tvFreshPurchaseListTips;
    this.tvFreshPurchaseWaveSetting = tvFreshPurchaseWaveSetting;
    this.tvFreshPurchaseWaveSettingHint = tvFreshPurchaseWaveSettingHint;
    this.tvFreshPurchaseWaveSettingTip = tvFreshPurchaseWaveSettingTip;
    this.tvGenerateSalesMode = tvGenerateSalesMode;
    this.tvGenerateSalesModeValue = tvGenerateSalesModeValue;
    this.tvHint = tvHint;
    this.tvHint5 = tvHint5;
    this.tvHintAdjustmentPriceEqualLastOrder = tvHintAdjustmentPriceEqualLastOrder;
    this.tvHintFirstCreateDelivery = tvHintFirstCreateDelivery;
    this.tvHintMoreTimesGenerateInbound = tvHintMoreTimesGenerateInbound;
    this.tvHintMoreTimesGenerateOrder = tvHintMoreTimesGenerateOrder;
    this.tvHintOrderToFreshWarehouse = tvHintOrderToFreshWarehouse;
    this.tvHintRecePriceEqualOrder = tvHintRecePriceEqualOrder;
    this.tvHintShareByCattyDisplay = tvHintShareByCattyDisplay;
    this.tvMoreTimesGenerateInbound = tvMoreTimesGenerateInbound;
    this.tvMoreTimesGenerateInboundTip = tvMoreTimesGenerateInboundTip;
    this.tvMoreTimesGenerateOrder = tvMoreTimesGenerateOrder;
    this.tvMoreTimesGenerateOrderTip = tvMoreTimesGenerateOrderTip;
    this.tvOrderToFreshWarehouse = tvOrderToFreshWarehouse;
    this.tvPurchaseName = tvPurchaseName;
    this.tvRecePriceEqualOrder = tvRecePriceEqualOrder;
    this.tvScaleEditToAppend = tvScaleEditToAppend;
    this.tvShangpinshezhi = tvShangpinshezhi;
    this.tvShareByCattyDisplay = tvShareByCattyDisplay;
    this.tvTakeWeight = tvTakeWeight;
    this.tvTareQty = tvTareQty;
    this.tvV2 = tvV2;
    this.tvV4 = tvV4;
    this.tvV5 = tvV5;
  }

  /**
   * Returns the same LinearLayout that was passed to bind. That is the view to give to
   * setContentView or to add to a container, while the named fields refer to views inside it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The layout's root therefore gets no layout
   * parameters from a container, and the caller must add getRoot to a hierarchy or set it as
   * content view.
   */
  @NonNull
  public static ActivityFreshSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the attaching step calls addView
   * on it directly. When attachToParent is false, parent may be null, and its only role is to
   * supply layout parameters during inflation.
   */
  @NonNull
  public static ActivityFreshSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. With false,
    // LayoutInflater returns the layout's own root instead of the parent, which is the view bind
    // expects. When parent is non-null, it still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_fresh_setting, parent, false);
    // Attaching is done here after inflation. Without this step, attachToParent true would leave
    // the root unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing view therefore throws only after the root has been
    // added to parent, and the root stays attached.
    return bind(root);
  }

  /**
   * Use this when the view tree was inflated elsewhere. rootView must be a LinearLayout containing
   * every required id below it. bind either returns a fully populated binding or throws, so a
   * caller never gets a binding with null fields.
   */
  @NonNull
  public static ActivityFreshSettingBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first one that is missing ends in the exception below.
    int id;
    // Labeled block used as a single exit for failures. Each break missingId jumps past the
    // constructor call to the code after the block, and id at that point still holds the id whose
    // lookup returned null. Reaching the end of the block means every lookup succeeded, and the
    // return inside it ends the method before the throw is reached.
    missingId: {
      // id is set before each lookup, not after. When the lookup fails, the throw below names this
      // view rather than the one checked before it.
      id = R.id.cbAdjustmentPriceEqualLastOrder;
      // findChildViewById searches the views beneath rootView and returns null when nothing
      // matches. The cast happens before the null check. A view that exists under this id but has
      // another type therefore throws ClassCastException here, while an absent view gives null and
      // leads to the break.
      ConstraintLayout cbAdjustmentPriceEqualLastOrder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      // A null result leaves the block at once. No later lookup runs, so only the first missing id
      // is reported.
      if (cbAdjustmentPriceEqualLastOrder == null) {
        break missingId;
      }

      id = R.id.cbFirstCreateDelivery;
      ConstraintLayout cbFirstCreateDelivery = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cbFirstCreateDelivery == null) {
        break missingId;
      }

      id = R.id.cbRecePriceEqualOrder;
      ConstraintLayout cbRecePriceEqualOrder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cbRecePriceEqualOrder == null) {
        break missingId;
      }

      id = R.id.cbShareByCattyDisplay;
      ConstraintLayout cbShareByCattyDisplay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cbShareByCattyDisplay == null) {
        break missingId;
      }

      // Snake-case ids such as R.id.cl_4 and R.id.cl_cost map to camel-case locals. When a view is
      // renamed in the layout, both the R.id constant here and the matching local must change
      // together.
      id = R.id.cl_4;
      ConstraintLayout cl4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cl4 == null) {
        break missingId;
      }

      id = R.id.cl_5;
      ConstraintLayout cl5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cl5 == null) {
        break missingId;
      }

      id = R.id.cl_cost;
      ConstraintLayout clCost = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCost == null) {
        break missingId;
      }

      id = R.id.clCostWay;
      ConstraintLayout clCostWay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCostWay == null) {
        break missingId;
      }

      id = R.id.clFreshColStk;
      ConstraintLayout clFreshColStk = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFreshColStk == null) {
        break missingId;
      }

      id = R.id.cl_freshCollectItemAdd;
      ConstraintLayout clFreshCollectItemAdd = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFreshCollectItemAdd == null) {
        break missingId;
      }

      id = R.id.cl_fresh_not_order_goods_branch_setting;
      ConstraintLayout clFreshNotOrderGoodsBranchSetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFreshNotOrderGoodsBranchSetting == null) {
        break missingId;
      }

      id = R.id.cl_fresh_purchase_list;
      ConstraintLayout clFreshPurchaseList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFreshPurchaseList == null) {
        break missingId;
      }

      id = R.id.cl_fresh_purchase_wave_setting;
      ConstraintLayout clFreshPurchaseWaveSetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFreshPurchaseWaveSetting == null) {
        break missingId;
      }

      id = R.id.clGenerateSalesMode;
      ConstraintLayout clGenerateSalesMode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clGenerateSalesMode == null) {
        break missingId;
      }

      id = R.id.clMoreTimesGenerateInbound;
      ConstraintLayout clMoreTimesGenerateInbound = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMoreTimesGenerateInbound == null) {
        break missingId;
      }

      id = R.id.clMoreTimesGenerateOrder;
      ConstraintLayout clMoreTimesGenerateOrder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMoreTimesGenerateOrder == null) {
        break missingId;
      }

      id = R.id.clOrderToFreshWarehoused;
      ConstraintLayout clOrderToFreshWarehoused = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOrderToFreshWarehoused == null) {
        break missingId;
      }

      id = R.id.clPurchaseBranchSort;
      ConstraintLayout clPurchaseBranchSort = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPurchaseBranchSort == null) {
        break missingId;
      }

      // Cast to TextView, matching the field type. If the layout used a ConstraintLayout under
      // this id, as its neighbours do, bind would fail at this cast.
      id = R.id.clPurchaseBranchSortName;
      TextView clPurchaseBranchSortName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clPurchaseBranchSortName == null) {
        break missingId;
      }

      id = R.id.clPurchaseGood;
      ConstraintLayout clPurchaseGood = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPurchaseGood == null) {
        break missingId;
      }

      id = R.id.clScaleEditToAppend;
      ConstraintLayout clScaleEditToAppend = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clScaleEditToAppend == null) {
        break missingId;
      }

      id = R.id.cl_shangpinshezhi;
      ConstraintLayout clShangpinshezhi = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clShangpinshezhi == null) {
        break missingId;
      }

      id = R.id.clTakeWeight;
      ConstraintLayout clTakeWeight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTakeWeight == null) {
        break missingId;
      }

      id = R.id.clTareQty;
      ConstraintLayout clTareQty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTareQty == null) {
        break missingId;
      }

      id = R.id.cl_v1;
      ConstraintLayout clV1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV1 == null) {
        break missingId;
      }

      // EditText lookups follow the same pattern as the rest. Because a missing input throws,
      // every binding returned from bind has both text fields.
      id = R.id.et_basket_eight;
      EditText etBasketEight = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etBasketEight == null) {
        break missingId;
      }

      id = R.id.et_carton_weight;
      EditText etCartonWeight = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCartonWeight == null) {
        break missingId;
      }

      id = R.id.imgCostWay;
      ImageView imgCostWay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCostWay == null) {
        break missingId;
      }

      id = R.id.imgGenerateSalesMode;
      ImageView imgGenerateSalesMode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGenerateSalesMode == null) {
        break missingId;
      }

      id = R.id.ivFirstCreateDelivery;
      ImageView ivFirstCreateDelivery = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFirstCreateDelivery == null) {
        break missingId;
      }

      id = R.id.iv_fresh_not_order_goods_branch_setting;
      ImageView ivFreshNotOrderGoodsBranchSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFreshNotOrderGoodsBranchSetting == null) {
        break missingId;
      }

      id = R.id.iv_fresh_purchase_wave_setting;
      ImageView ivFreshPurchaseWaveSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFreshPurchaseWaveSetting == null) {
        break missingId;
      }

      id = R.id.ivMoreTimesGenerateInbound;
      ImageView ivMoreTimesGenerateInbound = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTimesGenerateInbound == null) {
        break missingId;
      }

      id = R.id.ivMoreTimesGenerateOrder;
      ImageView ivMoreTimesGenerateOrder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreTimesGenerateOrder == null) {
        break missingId;
      }

      id = R.id.lin_basket_eight;
      LinearLayout linBasketEight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linBasketEight == null) {
        break missingId;
      }

      id = R.id.lin_carton_weight;
      LinearLayout linCartonWeight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linCartonWeight == null) {
        break missingId;
      }

      // The cast needs the view to be the library's SwitchButton class or a subclass of it. A
      // framework Switch under this id would throw ClassCastException.
      id = R.id.sb_2;
      SwitchButton sb2 = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sb2 == null) {
        break missingId;
      }

      id = R.id.sb_4;
      SwitchButton sb4 = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sb4 == null) {
        break missingId;
      }

      id = R.id.sb_5;
      SwitchButton sb5 = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sb5 == null) {
        break missingId;
      }

      id = R.id.sb_freshCollectItemAdd;
      SwitchButton sbFreshCollectItemAdd = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbFreshCollectItemAdd == null) {
        break missingId;
      }

      id = R.id.sb_fresh_purchase_list;
      SwitchButton sbFreshPurchaseList = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbFreshPurchaseList == null) {
        break missingId;
      }

      id = R.id.switchAdjustmentPriceEqualLastOrder;
      SwitchButton switchAdjustmentPriceEqualLastOrder = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchAdjustmentPriceEqualLastOrder == null) {
        break missingId;
      }

      id = R.id.switchFirstCreateDelivery;
      SwitchButton switchFirstCreateDelivery = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchFirstCreateDelivery == null) {
        break missingId;
      }

      id = R.id.switchFreshColStk;
      SwitchButton switchFreshColStk = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchFreshColStk == null) {
        break missingId;
      }

      id = R.id.switchOrderToFreshWarehouse;
      SwitchButton switchOrderToFreshWarehouse = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchOrderToFreshWarehouse == null) {
        break missingId;
      }

      id = R.id.switchRecePriceEqualOrder;
      SwitchButton switchRecePriceEqualOrder = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchRecePriceEqualOrder == null) {
        break missingId;
      }

      id = R.id.switchScaleEditToAppend;
      SwitchButton switchScaleEditToAppend = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchScaleEditToAppend == null) {
        break missingId;
      }

      id = R.id.switchShareByCattyDisplay;
      SwitchButton switchShareByCattyDisplay = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchShareByCattyDisplay == null) {
        break missingId;
      }

      id = R.id.switchTakeWeight;
      SwitchButton switchTakeWeight = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchTakeWeight == null) {
        break missingId;
      }

      id = R.id.switchTareQty;
      SwitchButton switchTareQty = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchTareQty == null) {
        break missingId;
      }

      // Kept as a plain View, not cast, because the field holds a binding object built from this
      // view rather than the view itself. Its null check works like the others.
      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // TitleBar1Binding.bind is called only after the null check, so it always receives a found
      // view. Whatever that method does with views missing inside the title bar is handled there,
      // not by the missingId block.
      TitleBar1Binding binding_title = TitleBar1Binding.bind(title);

      // Lookups resume after the nested binding, each using the same null check and break.
      id = R.id.tvAdjustmentPriceEqualLastOrder;
      TextView tvAdjustmentPriceEqualLastOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdjustmentPriceEqualLastOrder == null) {
        break missingId;
      }

      id = R.id.tvCostName;
      TextView tvCostName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCostName == null) {
        break missingId;
      }

      id = R.id.tvCostWayName;
      TextView tvCostWayName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCostWayName == null) {
        break missingId;
      }

      id = R.id.tvCostWayValue;
      TextView tvCostWayValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCostWayValue == null) {
        break missingId;
      }

      id = R.id.tvFirstCreateDelivery;
      TextView tvFirstCreateDelivery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstCreateDelivery == null) {
        break missingId;
      }

      id = R.id.tvFirstCreateDeliveryTip;
      TextView tvFirstCreateDeliveryTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFirstCreateDeliveryTip == null) {
        break missingId;
      }

      id = R.id.tvFreshColStk;
      TextView tvFreshColStk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreshColStk == null) {
        break missingId;
      }

      id = R.id.tv_freshCollectItemAdd;
      TextView tvFreshCollectItemAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreshCollectItemAdd == null) {
        break missingId;
      }

      id = R.id.tv_fresh_not_order_goods_branch_setting;
      TextView tvFreshNotOrderGoodsBranchSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreshNotOrderGoodsBranchSetting == null) {
        break missingId;
      }

      id = R.id.tv_fresh_not_order_goods_branch_setting_hint;
      TextView tvFreshNotOrderGoodsBranchSettingHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreshNotOrderGoodsBranchSettingHint == null) {
        break missingId;
      }

      id = R.id.tv_fresh_not_order_goods_branch_setting_tip;
      TextView tvFreshNotOrderGoodsBranchSettingTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreshNotOrderGoodsBranchSettingTip == null) {
        break missingId;
      }

      id = R.id.tv_fresh_purchase_list_hint;
      TextView tvFreshPurchaseListHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreshPurchaseListHint == null) {
        break missingId;
      }

      id = R.id.tv_fresh_purchase_list_tips;
      TextView tvFreshPurchaseListTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreshPurchaseListTips == null) {
        break missingId;
      }

      id = R.id.tv_fresh_purchase_wave_setting;
      TextView tvFreshPurchaseWaveSetting = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreshPurchaseWaveSetting == null) {
        break missingId;
      }

      id = R.id.tv_fresh_purchase_wave_setting_hint;
      TextView tvFreshPurchaseWaveSettingHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreshPurchaseWaveSettingHint == null) {
        break missingId;
      }

      id = R.id.tv_fresh_purchase_wave_setting_tip;
      TextView tvFreshPurchaseWaveSettingTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreshPurchaseWaveSettingTip == null) {
        break missingId;
      }

      id = R.id.tvGenerateSalesMode;
      TextView tvGenerateSalesMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateSalesMode == null) {
        break missingId;
      }

      id = R.id.tvGenerateSalesModeValue;
      TextView tvGenerateSalesModeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateSalesModeValue == null) {
        break missingId;
      }

      // tv_hint and tv_hint_5 are separate ids, and a missing view under either one stops the
      // lookups.
      id = R.id.tv_hint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_hint_5;
      TextView tvHint5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHint5 == null) {
        break missingId;
      }

      id = R.id.tvHintAdjustmentPriceEqualLastOrder;
      TextView tvHintAdjustmentPriceEqualLastOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintAdjustmentPriceEqualLastOrder == null) {
        break missingId;
      }

      id = R.id.tvHintFirstCreateDelivery;
      TextView tvHintFirstCreateDelivery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintFirstCreateDelivery == null) {
        break missingId;
      }

      id = R.id.tvHintMoreTimesGenerateInbound;
      TextView tvHintMoreTimesGenerateInbound = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintMoreTimesGenerateInbound == null) {
        break missingId;
      }

      id = R.id.tvHintMoreTimesGenerateOrder;
      TextView tvHintMoreTimesGenerateOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintMoreTimesGenerateOrder == null) {
        break missingId;
      }

      id = R.id.tvHintOrderToFreshWarehouse;
      TextView tvHintOrderToFreshWarehouse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintOrderToFreshWarehouse == null) {
        break missingId;
      }

      id = R.id.tvHintRecePriceEqualOrder;
      TextView tvHintRecePriceEqualOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintRecePriceEqualOrder == null) {
        break missingId;
      }

      id = R.id.tvHintShareByCattyDisplay;
      TextView tvHintShareByCattyDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintShareByCattyDisplay == null) {
        break missingId;
      }

      id = R.id.tvMoreTimesGenerateInbound;
      TextView tvMoreTimesGenerateInbound = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTimesGenerateInbound == null) {
        break missingId;
      }

      id = R.id.tvMoreTimesGenerateInboundTip;
      TextView tvMoreTimesGenerateInboundTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTimesGenerateInboundTip == null) {
        break missingId;
      }

      id = R.id.tvMoreTimesGenerateOrder;
      TextView tvMoreTimesGenerateOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTimesGenerateOrder == null) {
        break missingId;
      }

      id = R.id.tvMoreTimesGenerateOrderTip;
      TextView tvMoreTimesGenerateOrderTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTimesGenerateOrderTip == null) {
        break missingId;
      }

      id = R.id.tvOrderToFreshWarehouse;
      TextView tvOrderToFreshWarehouse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderToFreshWarehouse == null) {
        break missingId;
      }

      id = R.id.tvPurchaseName;
      TextView tvPurchaseName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseName == null) {
        break missingId;
      }

      id = R.id.tvRecePriceEqualOrder;
      TextView tvRecePriceEqualOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecePriceEqualOrder == null) {
        break missingId;
      }

      id = R.id.tvScaleEditToAppend;
      TextView tvScaleEditToAppend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScaleEditToAppend == null) {
        break missingId;
      }

      id = R.id.tv_shangpinshezhi;
      TextView tvShangpinshezhi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShangpinshezhi == null) {
        break missingId;
      }

      id = R.id.tvShareByCattyDisplay;
      TextView tvShareByCattyDisplay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShareByCattyDisplay == null) {
        break missingId;
      }

      id = R.id.tvTakeWeight;
      TextView tvTakeWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTakeWeight == null) {
        break missingId;
      }

      id = R.id.tvTareQty;
      TextView tvTareQty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTareQty == null) {
        break missingId;
      }

      id = R.id.tv_v2;
      TextView tvV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV2 == null) {
        break missingId;
      }

      id = R.id.tv_v4;
      TextView tvV4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV4 == null) {
        break missingId;
      }

      // Last lookup before construction. Reaching the following line means every check in the
      // block passed.
      id = R.id.tv_v5;
      TextView tvV5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV5 == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout only here, after all child lookups. A root of another type
      // therefore still runs every search first and then fails with ClassCastException instead of
      // the missing-view message. binding_title, not the title View, takes the TitleBar1Binding
      // parameter slot.
      return new ActivityFreshSettingBinding((LinearLayout) rootView,
          cbAdjustmentPriceEqualLastOrder, cbFirstCreateDelivery, cbRecePriceEqualOrder,
          cbShareByCattyDisplay, cl4, cl5, clCost, clCostWay, clFreshColStk,
          clFreshCollectItemAdd, clFreshNotOrderGoodsBranchSetting, clFreshPurchaseList,
          clFreshPurchaseWaveSetting, clGenerateSalesMode, clMoreTimesGenerateInbound,
          clMoreTimesGenerateOrder, clOrderToFreshWarehoused, clPurchaseBranchSort,
          clPurchaseBranchSortName, clPurchaseGood, clScaleEditToAppend, clShangpinshezhi,
          clTakeWeight, clTareQty, clV1, etBasketEight, etCartonWeight, imgCostWay,
          imgGenerateSalesMode, ivFirstCreateDelivery, ivFreshNotOrderGoodsBranchSetting,
          ivFreshPurchaseWaveSetting, ivMoreTimesGenerateInbound, ivMoreTimesGenerateOrder,
          linBasketEight, linCartonWeight, sb2, sb4, sb5, sbFreshCollectItemAdd,
          sbFreshPurchaseList, switchAdjustmentPriceEqualLastOrder, switchFirstCreateDelivery,
          switchFreshColStk, switchOrderToFreshWarehouse, switchRecePriceEqualOrder,
          switchScaleEditToAppend, switchShareByCattyDisplay, switchTakeWeight, switchTareQty,
          binding_title, tvAdjustmentPriceEqualLastOrder, tvCostName, tvCostWayName, tvCostWayValue,
          tvFirstCreateDelivery, tvFirstCreateDeliveryTip, tvFreshColStk, tvFreshCollectItemAdd,
          tvFreshNotOrderGoodsBranchSetting, tvFreshNotOrderGoodsBranchSettingHint,
          tvFreshNotOrderGoodsBranchSettingTip, tvFreshPurchaseListHint, tvFreshPurchaseListTips,
          tvFreshPurchaseWaveSetting, tvFreshPurchaseWaveSettingHint, tvFreshPurchaseWaveSettingTip,
          tvGenerateSalesMode, tvGenerateSalesModeValue, tvHint, tvHint5,
          tvHintAdjustmentPriceEqualLastOrder, tvHintFirstCreateDelivery,
          tvHintMoreTimesGenerateInbound, tvHintMoreTimesGenerateOrder, tvHintOrderToFreshWarehouse,
          tvHintRecePriceEqualOrder, tvHintShareByCattyDisplay, tvMoreTimesGenerateInbound,
          tvMoreTimesGenerateInboundTip, tvMoreTimesGenerateOrder, tvMoreTimesGenerateOrderTip,
          tvOrderToFreshWarehouse, tvPurchaseName, tvRecePriceEqualOrder, tvScaleEditToAppend,
          tvShangpinshezhi, tvShareByCattyDisplay, tvTakeWeight, tvTareQty, tvV2, tvV4, tvV5);
    }
    // Reached only through a break. getResourceName returns the full name in the form
    // package:type/entry. For example, if R.id.cl_cost is absent, the lookups for the cb ids, cl_4
    // and cl_5 succeed, clCost is null, and this yields com.garsavel.merchantassistant:id/cl_cost.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException to report a layout that lacks a required view, and the message
    // names that view's id. Callers that want to recover must catch this type. The exception is
    // thrown after any addView done by inflate, so the root may already be attached to its parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
