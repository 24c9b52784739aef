/*
 * Holds direct references to the views of the activity_fresh_weigh_purchase_detail layout, so
 * callers reach each one through a typed final field instead of searching the view tree. An
 * instance comes only from bind, which both inflate overloads call after inflating the layout.
 * bind looks up each required child by its ID, stops at the first one that is absent and throws.
 * Otherwise it passes every view to the private constructor in a fixed order. The object keeps no
 * state beyond these references and never changes them after construction.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.module.function.label.TemplateView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Implements ViewBinding, so code written for any binding can get the top view through getRoot.
 * Each public field below is final and marked non-null because bind refuses to build an instance
 * while any required view is absent.
 */
public final class ActivityFreshWeighPurchaseDetailBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot. bind casts the view it
   * is given to ConstraintLayout before storing it here, so a root of another type fails with
   * ClassCastException and never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to the btnResetZero ID and typed as TextView, so only TextView and View methods are
   * reachable through it. The binding attaches no listener to it.
   */
  @NonNull
  public final TextView btnResetZero;

  /**
   * CheckBox from the checkFilter ID. Its checked state lives in the widget itself; this class
   * only holds the reference and neither reads nor writes that state.
   */
  @NonNull
  public final CheckBox checkFilter;

  /**
   * LinearLayout from the checkFilter_layout ID. The underscore part of the ID becomes the
   * capitalised Layout part of the field name, which matters when matching the field to its entry
   * in the layout file.
   */
  @NonNull
  public final LinearLayout checkFilterLayout;

  /**
   * ConstraintLayout from the cl_basket ID. It is a nested container, and views inside it are
   * still found by bind because each lookup searches the whole tree below the root, not only its
   * direct children.
   */
  @NonNull
  public final ConstraintLayout clBasket;

  /**
   * ConstraintLayout from the clCarton ID. Like the other containers, it is held only as a
   * reference; its children get fields of their own rather than being reached through it.
   */
  @NonNull
  public final ConstraintLayout clCarton;

  /**
   * ConstraintLayout from the clTareWight ID. The field name follows the ID's spelling exactly, so
   * code referring to it must use that spelling.
   */
  @NonNull
  public final ConstraintLayout clTareWight;

  /**
   * Declared and looked up as a TextView even though the ID is ed_tare. Callers therefore get only
   * TextView methods, and a cast to a subclass would work only if the layout places one at this
   * ID.
   */
  @NonNull
  public final TextView edTare;

  /**
   * EditText from the etSearch ID. Reading its contents goes through getText on this reference,
   * and the field itself never changes when the text does.
   */
  @NonNull
  public final EditText etSearch;

  /**
   * A ConstraintLayout Group from the groupDetailContent ID. Changing a Group's visibility applies
   * to every view it references in the layout, so a visibility set directly on one of those views
   * can be overridden when the group's visibility is set later.
   */
  @NonNull
  public final Group groupDetailContent;

  /**
   * Group from the groupShopContent ID. If one view is referenced by both groups, whichever group
   * updates last decides that view's visibility.
   */
  @NonNull
  public final Group groupShopContent;

  /**
   * Guideline from the guide_line_bottom ID. A Guideline is not drawn and serves only as an anchor
   * for constraints, so moving it through its layout params shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guideLineBottom;

  /**
   * Guideline from the guide_line_center ID. It is looked up like any other view, so removing it
   * from the layout makes bind fail even though it shows nothing.
   */
  @NonNull
  public final Guideline guideLineCenter;

  @NonNull
  public final Guideline guideLineTop;

  /**
   * ImageView from the iv_back ID. The binding sets no click handling, so any response to taps
   * must be wired up by the code that owns this binding.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * ImageView from the iv_clear_tare ID. It is a separate view from the TextView held in
   * tvClearTare, and each needs its own setup.
   */
  @NonNull
  public final ImageView ivClearTare;

  @NonNull
  public final ImageView ivCustomerAdd;

  /**
   * Plain View from the line_1 ID. Because its type is the base View, only generic View methods
   * such as visibility and background apply.
   */
  @NonNull
  public final View line1;

  /**
   * Despite the ll at the start of its name, the layout supplies this as a ConstraintLayout and
   * bind looks it up with that type, so it must not be treated as a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout llRemainStock;

  @NonNull
  public final LinearLayout llTare;

  @NonNull
  public final LinearLayout llTareWeight;

  @NonNull
  public final LinearLayout llWaitDelivery;

  @NonNull
  public final RecyclerView rv;

  /**
   * Bound to the templateView ID with the app's own TemplateView type. The layout must declare
   * that class, or a subclass of it, at this ID for the lookup's cast to succeed.
   */
  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final TextView tvAILearn;

  @NonNull
  public final TextView tvActualDeliveryHint;

  @NonNull
  public final TextView tvAllRequestTitle;

  @NonNull
  public final TextView tvBasket;

  @NonNull
  public final TextView tvBasketWeight;

  @NonNull
  public final TextView tvBasketWeightUnit;

  @NonNull
  public final TextView tvBeDelivery;

  @NonNull
  public final TextView tvBeDeliveryTitle;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvCartonTitle;

  @NonNull
  public final TextView tvCartonValue;

  @NonNull
  public final TextView tvCartonWeightUnit;

  @NonNull
  public final TextView tvClearTare;

  @NonNull
  public final TextView tvDeliveryComplete;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvHintTare;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvNetWeight;

  @NonNull
  public final TextView tvOneClickSort;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvRemainAmount;

  @NonNull
  public final TextView tvRemainAmountTitle;

  @NonNull
  public final TextView tvRemainStock;

  @NonNull
  public final TextView tvRemainStockTitle;

  @NonNull
  public final TextView tvRemainStockUnitNo;

  @NonNull
  public final TextView tvRequestPurchaseHint;

  @NonNull
  public final TextView tvScaleState;

  @NonNull
  public final TextView tvSearchKeyboard;

  @NonNull
  public final TextView tvStable;

  @NonNull
  public final TextView tvTakeWeigh;

  @NonNull
  public final TextView tvTare;

  @NonNull
  public final TextView tvTareNum;

  @NonNull
  public final TextView tvTareUnit;

  @NonNull
  public final TextView tvTareWeight;

  @NonNull
  public final TextView tvTareWeightHint;

  @NonNull
  public final TextView tvTareWeightTitle;

  /**
   * TextClock from the tv_time ID. A TextClock updates its own displayed time while attached to a
   * window, so callers need not refresh it, unlike the plain TextView fields around it.
   */
  @NonNull
  public final TextClock tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalDelivery;

  @NonNull
  public final TextView tvTotalPcs;

  @NonNull
  public final TextView tvTotalRequest;

  @NonNull
  public final TextView tvWaitDeliveryLabel;

  @NonNull
  public final TextView tvWaitDeliveryQty;

  @NonNull
  public final TextView tvWaitDeliveryUnit;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvZeroPosition;

  /**
   * Plain View from the view4 ID; like line1, it is typed only as View.
   */
  @NonNull
  public final View view4;

  /**
   * Plain View from the view_title ID. The underscore in the ID is dropped and the next letter
   * capitalised to form viewTitle.
   */
  @NonNull
  public final View viewTitle;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * view was found. The parameters are positional and many share the TextView type, so reordering
   * them here without changing bind's call to match would still compile but wire views to the
   * wrong fields.
   */
  private ActivityFreshWeighPurchaseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnResetZero, @NonNull CheckBox checkFilter,
      @NonNull LinearLayout checkFilterLayout, @NonNull ConstraintLayout clBasket,
      @NonNull ConstraintLayout clCarton, @NonNull ConstraintLayout clTareWight,
      @NonNull TextView edTare, @NonNull EditText etSearch, @NonNull Group groupDetailContent,
      @NonNull Group groupShopContent, @NonNull Guideline guideLineBottom,
      @NonNull Guideline guideLineCenter, @NonNull Guideline guideLineTop, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearTare, @NonNull ImageView ivCustomerAdd, @NonNull View line1,
      @NonNull ConstraintLayout llRemainStock, @NonNull LinearLayout llTare,
      @NonNull LinearLayout llTareWeight, @NonNull LinearLayout llWaitDelivery,
      @NonNull RecyclerView rv, @NonNull TemplateView templateView, @NonNull TextView tvAILearn,
      @NonNull TextView tvActualDeliveryHint, @NonNull TextView tvAllRequestTitle,
      @NonNull TextView tvBasket, @NonNull TextView tvBasketWeight,
      @NonNull TextView tvBasketWeightUnit, @NonNull TextView tvBeDelivery,
      @NonNull TextView tvBeDeliveryTitle, @NonNull TextView tvBranchName,
      @NonNull TextView tvCartonTitle, @NonNull TextView tvCartonValue,
      @NonNull TextView tvCartonWeightUnit, @NonNull TextView tvClearTare,
      @NonNull TextView tvDeliveryComplete, @NonNull TextView tvGoodsName,
      @NonNull TextView tvHintTare, @NonNull TextView tvNameHint, @NonNull TextView tvNetWeight,
      @NonNull TextView tvOneClickSort, @NonNull TextView tvPrint, @NonNull TextView tvRemainAmount,
      @NonNull TextView tvRemainAmountTitle, @NonNull TextView tvRemainStock,
      @NonNull TextView tvRemainStockTitle, @NonNull TextView tvRemainStockUnitNo,
      @NonNull TextView tvRequestPurchaseHint, @NonNull TextView tvScaleState,
      @NonNull TextView tvSearchKeyboard, @NonNull TextView tvStable,
      @NonNull TextView tvTakeWeigh, @NonNull TextView tvTare, @NonNull TextView tvTareNum,
      @NonNull TextView tvTareUnit, @NonNull TextView tvTareWeight,
      @NonNull TextView tvTareWeightHint, @NonNull TextView tvTareWeightTitle,
      @NonNull TextClock tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTotalDelivery,
      @NonNull TextView tvTotalPcs, @NonNull TextView tvTotalRequest,
      @NonNull TextView tvWaitDeliveryLabel, @NonNull TextView tvWaitDeliveryQty,
      @NonNull TextView tvWaitDeliveryUnit, @NonNull TextView tvWeight,
      @NonNull TextView tvWeightUnit, @NonNull TextView tvZeroPosition, @NonNull View view4,
      @NonNull View viewTitle) {
    // Each assignment copies one reference into a final field; no view is created or modified
    // here.
    this.rootView = rootView;
    this.btnResetZero = btnResetZero;
    this.checkFilter = checkFilter;
    this.checkFilterLayout = checkFilterLayout;
    this.clBasket = clBasket;
    this.clCarton = clCarton;
    this.clTareWight = clTareWight;
    this.edTare = edTare;
    this.etSearch = etSearch;
    this.groupDetailContent = groupDetailContent;
    this.groupShopContent = groupShopContent;
    this.guideLineBottom = guideLineBottom;
    this.guideLineCenter = guideLineCenter;
    this.guideLineTop = guideLineTop;
    this.ivBack = ivBack;
    this.ivClearTare = ivClearTare;
    this.ivCustomerAdd = ivCustomerAdd;
    this.line1 = line1;
    this.llRemainStock = llRemainStock;
    this.llTare = llTare;
    this.llTareWeight = llTareWeight;
    this.llWaitDelivery = llWaitDelivery;
    this.rv = rv;
    this.templateView = templateView;
    this.tvAILearn = tvAILearn;
    this.tvActualDeliveryHint = tvActualDeliveryHint;
    this.tvAllRequestTitle = tvAllRequestTitle;
    this.tvBasket = tvBasket;
    this.tvBasketWeight = tvBasketWeight;
    this.tvBasketWeightUnit = tvBasketWeightUnit;
    this.tvBeDelivery = tvBeDelivery;
    this.tvBeDeliveryTitle = tvBeDeliveryTitle;
    this.tvBranchName = tvBranchName;
    this.tvCartonTitle = tvCartonTitle;
    this.tvCartonValue = tvCartonValue;
    this.tvCartonWeightUnit = tvCartonWeightUnit;
    this.tvClearTare = tvClearTare;
    this.tvDeliveryComplete = tvDeliveryComplete;
    this.tvGoodsName = tvGoodsName;
    this.tvHintTare = tvHintTare;
    this.tvNameHint = tvNameHint;
    this.tvNetWeight = tvNetWeight;
    this.tvOneClickSort = tvOneClickSort;
    this.tvPrint = tvPrint;
    this.tvRemainAmount = tvRemainAmount;
    this.tvRemainAmountTitle = tvRemainAmountTitle;
    this.tvRemainStock = tvRemainStock;
    this.tvRemainStockTitle = tvRemainStockTitle;
    this.tvRemainStockUnitNo = tvRemainStockUnitNo;
    this.tvRequestPurchaseHint = tvRequestPurchaseHint;
    this.tvScaleState = tvScaleState;
    this.tvSearchKeyboard = tvSearchKeyboard;
    this.tvStable = tvStable;
    this.tvTakeWeigh = tvTakeWeigh;
    this.tvTare = tvTare;
    this.tvTareNum = tvTareNum;
    this.tvTareUnit = tvTareUnit;
    this.tvTareWeight = tvTareWeight;
    this.tvTareWeightHint = tvTareWeightHint;
    this.tvTareWeightTitle = tvTareWeightTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotalDelivery = tvTotalDelivery;
    this.tvTotalPcs = tvTotalPcs;
    this.tvTotalRequest = tvTotalRequest;
    this.tvWaitDeliveryLabel = tvWaitDeliveryLabel;
    this.tvWaitDeliveryQty = tvWaitDeliveryQty;
    this.tvWaitDeliveryUnit = tvWaitDeliveryUnit;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
    this.tvZeroPosition = tvZeroPosition;
    this.view4 = view4;
    this.viewTitle = viewTitle;
  }

  /**
   * Returns the stored root on every call: the same object bind received. An identity comparison
   * against the inflated view therefore holds.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * to one. The result of this overload is not attached anywhere.
   */
  @NonNull
  public static ActivityFreshWeighPurchaseDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is true, adds the new root to parent before
   * binding. parent must be non-null in that case, because parent.addView is called on it
   * directly; with attachToParent false, a null parent is allowed.
   */
  @NonNull
  public static ActivityFreshWeighPurchaseDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view itself. With a non-null parent, the
    // inflater still uses it to build layout params for the root. The explicit addView below does
    // the attaching, so root is the layout's own top view rather than parent.
    View root = inflater.inflate(R.layout.activity_fresh_weigh_purchase_detail, parent, false);
    // Attaching happens before bind runs. If bind then throws for a missing view, the root has
    // already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the newly inflated root to bind, so a layout lacking any required ID surfaces here as
    // the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * Takes a view already inflated from this layout and returns a binding for it. rootView must be
   * a ConstraintLayout and contain every ID looked up below; otherwise an exception is thrown and
   * no binding is returned.
   */
  @NonNull
  public static ActivityFreshWeighPurchaseDetailBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one ends the search and is reported.
    int id;
    // A labelled block. Each break leaves the block without reaching the return, so control falls
    // through to the code after it that builds the error. When every lookup succeeds, the return
    // inside the block exits the method and that code never runs.
    missingId: {
      // id is set before each lookup so that, when the lookup returns null and the block is left,
      // id still holds the ID that failed. For example, if btnResetZero is found but checkFilter
      // is not, id ends as the checkFilter ID and the error names that resource.
      id = com.garsavel.merchantassistant.R.ViewIds.btnResetZero;
      // findChildViewById searches below rootView and returns the match as the declared local
      // type. A view with the right ID but an incompatible type throws ClassCastException at this
      // assignment instead of taking the null path.
      TextView btnResetZero = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.btnResetZero);
      // Only absence counts as missing. A view that is present but invisible or gone is still
      // found and bound.
      if (btnResetZero == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.checkFilter;
      CheckBox checkFilter = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.checkFilter);
      if (checkFilter == null) {
        break missingId;
      }

      // The ID checkFilter_layout keeps its underscore while the local and field names use
      // checkFilterLayout. The lookup key is the ID constant, not the name.
      id = com.garsavel.merchantassistant.R.ViewIds.checkFilter_layout;
      LinearLayout checkFilterLayout = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.checkFilter_layout);
      if (checkFilterLayout == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.cl_basket;
      ConstraintLayout clBasket = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.cl_basket);
      if (clBasket == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.clCarton;
      ConstraintLayout clCarton = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.clCarton);
      if (clCarton == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.clTareWight;
      ConstraintLayout clTareWight = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.clTareWight);
      if (clTareWight == null) {
        break missingId;
      }

      // ed_tare is fetched as a TextView, matching the edTare field, so the element at this ID
      // must be a TextView or a subclass of it.
      id = com.garsavel.merchantassistant.R.ViewIds.ed_tare;
      TextView edTare = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.ed_tare);
      if (edTare == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.etSearch);
      if (etSearch == null) {
        break missingId;
      }

      // Groups and Guidelines are looked up the same way as widgets, so one missing from the
      // layout stops binding just as a missing TextView does.
      id = com.garsavel.merchantassistant.R.ViewIds.groupDetailContent;
      Group groupDetailContent = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.groupDetailContent);
      if (groupDetailContent == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.groupShopContent;
      Group groupShopContent = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.groupShopContent);
      if (groupShopContent == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.guide_line_bottom;
      Guideline guideLineBottom = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.guide_line_bottom);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.guide_line_center;
      Guideline guideLineCenter = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.guide_line_center);
      if (guideLineCenter == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.guide_line_top;
      Guideline guideLineTop = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.guide_line_top);
      if (guideLineTop == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.iv_clear_tare;
      ImageView ivClearTare = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.iv_clear_tare);
      if (ivClearTare == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.iv_customerAdd;
      ImageView ivCustomerAdd = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.iv_customerAdd);
      if (ivCustomerAdd == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.line_1);
      if (line1 == null) {
        break missingId;
      }

      // ll_remain_stock is requested as a ConstraintLayout; a LinearLayout at this ID would make
      // this assignment fail with ClassCastException.
      id = com.garsavel.merchantassistant.R.ViewIds.ll_remain_stock;
      ConstraintLayout llRemainStock = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.ll_remain_stock);
      if (llRemainStock == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.llTare;
      LinearLayout llTare = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.llTare);
      if (llTare == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.llTareWeight;
      LinearLayout llTareWeight = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.llTareWeight);
      if (llTareWeight == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.ll_wait_delivery;
      LinearLayout llWaitDelivery = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.ll_wait_delivery);
      if (llWaitDelivery == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.rv);
      if (rv == null) {
        break missingId;
      }

      // The app's TemplateView is required here as well. The lookup asks nothing of it beyond
      // having this ID and a compatible type.
      id = com.garsavel.merchantassistant.R.ViewIds.templateView;
      TemplateView templateView = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.templateView);
      if (templateView == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvAILearn;
      TextView tvAILearn = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvAILearn);
      if (tvAILearn == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_actual_delivery_hint;
      TextView tvActualDeliveryHint = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_actual_delivery_hint);
      if (tvActualDeliveryHint == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvAllRequestTitle;
      TextView tvAllRequestTitle = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvAllRequestTitle);
      if (tvAllRequestTitle == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvBasket;
      TextView tvBasket = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvBasket);
      if (tvBasket == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvBasketWeight;
      TextView tvBasketWeight = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvBasketWeight);
      if (tvBasketWeight == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvBasketWeightUnit;
      TextView tvBasketWeightUnit = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvBasketWeightUnit);
      if (tvBasketWeightUnit == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvBeDelivery;
      TextView tvBeDelivery = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvBeDelivery);
      if (tvBeDelivery == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvBeDeliveryTitle;
      TextView tvBeDeliveryTitle = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvBeDeliveryTitle);
      if (tvBeDeliveryTitle == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_branch_name;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_branch_name);
      if (tvBranchName == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvCartonTitle;
      TextView tvCartonTitle = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvCartonTitle);
      if (tvCartonTitle == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvCartonValue;
      TextView tvCartonValue = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvCartonValue);
      if (tvCartonValue == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvCartonWeightUnit;
      TextView tvCartonWeightUnit = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvCartonWeightUnit);
      if (tvCartonWeightUnit == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvClearTare;
      TextView tvClearTare = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvClearTare);
      if (tvClearTare == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_delivery_complete;
      TextView tvDeliveryComplete = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_delivery_complete);
      if (tvDeliveryComplete == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_goods_name;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_goods_name);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_hint_tare;
      TextView tvHintTare = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_hint_tare);
      if (tvHintTare == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_name_hint;
      TextView tvNameHint = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_name_hint);
      if (tvNameHint == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_net_weight;
      TextView tvNetWeight = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_net_weight);
      if (tvNetWeight == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_one_click_sort;
      TextView tvOneClickSort = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_one_click_sort);
      if (tvOneClickSort == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvPrint;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvPrint);
      if (tvPrint == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvRemainAmount;
      TextView tvRemainAmount = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvRemainAmount);
      if (tvRemainAmount == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvRemainAmountTitle;
      TextView tvRemainAmountTitle = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvRemainAmountTitle);
      if (tvRemainAmountTitle == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_remain_stock;
      TextView tvRemainStock = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_remain_stock);
      if (tvRemainStock == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_remain_stock_title;
      TextView tvRemainStockTitle = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_remain_stock_title);
      if (tvRemainStockTitle == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_remain_stock_unitNo;
      TextView tvRemainStockUnitNo = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_remain_stock_unitNo);
      if (tvRemainStockUnitNo == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_request_purchase_hint;
      TextView tvRequestPurchaseHint = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_request_purchase_hint);
      if (tvRequestPurchaseHint == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvScaleState;
      TextView tvScaleState = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvScaleState);
      if (tvScaleState == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_search_keyboard;
      TextView tvSearchKeyboard = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_search_keyboard);
      if (tvSearchKeyboard == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_stable;
      TextView tvStable = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_stable);
      if (tvStable == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_take_weigh;
      TextView tvTakeWeigh = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_take_weigh);
      if (tvTakeWeigh == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvTare;
      TextView tvTare = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvTare);
      if (tvTare == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvTareNum;
      TextView tvTareNum = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvTareNum);
      if (tvTareNum == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvTareUnit;
      TextView tvTareUnit = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvTareUnit);
      if (tvTareUnit == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvTareWeight;
      TextView tvTareWeight = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvTareWeight);
      if (tvTareWeight == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_tare_weight_hint;
      TextView tvTareWeightHint = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_tare_weight_hint);
      if (tvTareWeightHint == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvTareWeightTitle;
      TextView tvTareWeightTitle = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvTareWeightTitle);
      if (tvTareWeightTitle == null) {
        break missingId;
      }

      // tv_time must be a TextClock in the layout, a narrower type than the TextView lookups
      // around it.
      id = com.garsavel.merchantassistant.R.ViewIds.tv_time;
      TextClock tvTime = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_total_delivery;
      TextView tvTotalDelivery = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_total_delivery);
      if (tvTotalDelivery == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_total_pcs;
      TextView tvTotalPcs = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_total_pcs);
      if (tvTotalPcs == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_total_request;
      TextView tvTotalRequest = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_total_request);
      if (tvTotalRequest == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_wait_delivery_label;
      TextView tvWaitDeliveryLabel = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_wait_delivery_label);
      if (tvWaitDeliveryLabel == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_wait_delivery_qty;
      TextView tvWaitDeliveryQty = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_wait_delivery_qty);
      if (tvWaitDeliveryQty == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_wait_delivery_unit;
      TextView tvWaitDeliveryUnit = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_wait_delivery_unit);
      if (tvWaitDeliveryUnit == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_weight);
      if (tvWeight == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tvWeightUnit;
      TextView tvWeightUnit = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tvWeightUnit);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.tv_zero_position;
      TextView tvZeroPosition = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.tv_zero_position);
      if (tvZeroPosition == null) {
        break missingId;
      }

      id = com.garsavel.merchantassistant.R.ViewIds.view4;
      View view4 = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.view4);
      if (view4 == null) {
        break missingId;
      }

      // The last lookup. Reaching the return after it means every required view was found, so no
      // field of the new binding is null.
      id = com.garsavel.merchantassistant.R.ViewIds.view_title;
      View viewTitle = ViewBindings.findChildViewById(rootView, com.garsavel.merchantassistant.R.ViewIds.view_title);
      if (viewTitle == null) {
        break missingId;
      }

      // The cast assumes the given root is a ConstraintLayout and throws ClassCastException
      // otherwise; that can only happen after every child lookup has succeeded. The argument order
      // here must match the constructor's parameter order exactly.
      return new ActivityFreshWeighPurchaseDetailBinding((ConstraintLayout) rootView, btnResetZero,
          checkFilter, checkFilterLayout, clBasket, clCarton, clTareWight, edTare, etSearch,
          groupDetailContent, groupShopContent, guideLineBottom, guideLineCenter, guideLineTop,
          ivBack, ivClearTare, ivCustomerAdd, line1, llRemainStock, llTare, llTareWeight,
          llWaitDelivery, rv, templateView, tvAILearn, tvActualDeliveryHint, tvAllRequestTitle,
          tvBasket, tvBasketWeight, tvBasketWeightUnit, tvBeDelivery, tvBeDeliveryTitle,
          tvBranchName, tvCartonTitle, tvCartonValue, tvCartonWeightUnit, tvClearTare,
          tvDeliveryComplete, tvGoodsName, tvHintTare, tvNameHint, tvNetWeight, tvOneClickSort,
          tvPrint, tvRemainAmount, tvRemainAmountTitle, tvRemainStock, tvRemainStockTitle,
          tvRemainStockUnitNo, tvRequestPurchaseHint, tvScaleState, tvSearchKeyboard, tvStable,
          tvTakeWeigh, tvTare, tvTareNum, tvTareUnit, tvTareWeight, tvTareWeightHint,
          tvTareWeightTitle, tvTime, tvTitle, tvTotalDelivery, tvTotalPcs, tvTotalRequest,
          tvWaitDeliveryLabel, tvWaitDeliveryQty, tvWaitDeliveryUnit, tvWeight, tvWeightUnit,
          tvZeroPosition, view4, viewTitle);
    }
    // Reached only through a break, with id holding the ID that failed. getResourceName turns it
    // into a full resource name of the form package:type/entry for the message, and throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException with the resource name appended. Callers
    // handling failures of bind or inflate must expect this exception type rather than a dedicated
    // one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
