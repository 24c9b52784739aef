/*
 * Binds the views of the fragment_fresh_weigh_purchase_receipt layout to typed final fields, so
 * callers reach each widget without looking it up again. Callers either inflate the layout through
 * one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind resolves each of the fifty child views by resource ID in a fixed order
 * and casts each one to its declared class. Only after every lookup succeeds does it call the
 * private constructor, which just stores the references. The object holds no other state, and its
 * final fields keep pointing at the same views for its lifetime.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentFreshWeighPurchaseReceiptBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it receives,
   * so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and non-null once constructed; its declared class matches the cast
   * in bind, so the element under the matching ID must be that class or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnResetZero;

  @NonNull
  public final LinearLayout checkFilterLayout;

  @NonNull
  public final ConstraintLayout clBasket;

  @NonNull
  public final ConstraintLayout clCarton;

  @NonNull
  public final LinearLayout clPendingReceipt;

  @NonNull
  public final ConstraintLayout clTareWight;

  @NonNull
  public final TextView edTare;

  /**
   * guideLineBottom and guideLineCenter are ConstraintLayout guidelines, but they are looked up
   * like any other view, so bind fails if either is removed from the layout.
   */
  @NonNull
  public final Guideline guideLineBottom;

  @NonNull
  public final Guideline guideLineCenter;

  @NonNull
  public final ImageView ivClearTare;

  /**
   * Typed as plain View, so any widget class under this ID binds without a cast; view4 works the
   * same way.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llTare;

  @NonNull
  public final LinearLayout llTareWeight;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvActualDeliveryHint;

  @NonNull
  public final TextView tvBasket;

  @NonNull
  public final TextView tvBasketWeight;

  @NonNull
  public final TextView tvBasketWeightUnit;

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
  public final TextView tvCls;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvHintTare;

  @NonNull
  public final TextView tvNameHint;

  @NonNull
  public final TextView tvNetWeight;

  @NonNull
  public final TextView tvPendingLabel;

  @NonNull
  public final TextView tvPendingQty;

  @NonNull
  public final TextView tvPendingUnit;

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
  public final TextView tvTareHint;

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

  @NonNull
  public final TextView tvTotalDelivery;

  @NonNull
  public final TextView tvTotalRequest;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final TextView tvZeroPosition;

  @NonNull
  public final View view4;

  /**
   * Within this class only bind calls this, and only after every lookup has returned non-null, so
   * each non-null annotation holds; the body does nothing but store the references.
   */
  private FragmentFreshWeighPurchaseReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnResetZero, @NonNull LinearLayout checkFilterLayout,
      @NonNull ConstraintLayout clBasket, @NonNull ConstraintLayout clCarton,
      @NonNull LinearLayout clPendingReceipt, @NonNull ConstraintLayout clTareWight,
      @NonNull TextView edTare, @NonNull Guideline guideLineBottom,
      @NonNull Guideline guideLineCenter, @NonNull ImageView ivClearTare, @NonNull View line1,
      @NonNull LinearLayout llTare, @NonNull LinearLayout llTareWeight, @NonNull RecyclerView rv,
      @NonNull TextView tvActualDeliveryHint, @NonNull TextView tvBasket,
      @NonNull TextView tvBasketWeight, @NonNull TextView tvBasketWeightUnit,
      @NonNull TextView tvBeDeliveryTitle, @NonNull TextView tvBranchName,
      @NonNull TextView tvCartonTitle, @NonNull TextView tvCartonValue,
      @NonNull TextView tvCartonWeightUnit, @NonNull TextView tvClearTare, @NonNull TextView tvCls,
      @NonNull TextView tvGoodsName, @NonNull TextView tvHintTare, @NonNull TextView tvNameHint,
      @NonNull TextView tvNetWeight, @NonNull TextView tvPendingLabel,
      @NonNull TextView tvPendingQty, @NonNull TextView tvPendingUnit,
      @NonNull TextView tvRequestPurchaseHint, @NonNull TextView tvScaleState,
      @NonNull TextView tvSearchKeyboard, @NonNull TextView tvStable, @NonNull TextView tvTakeWeigh,
      @NonNull TextView tvTare, @NonNull TextView tvTareHint, @NonNull TextView tvTareNum,
      @NonNull TextView tvTareUnit, @NonNull TextView tvTareWeight,
      @NonNull TextView tvTareWeightHint, @NonNull TextView tvTareWeightTitle,
      @NonNull TextView tvTotalDelivery, @NonNull TextView tvTotalRequest,
      @NonNull TextView tvWeight, @NonNull TextView tvWeightUnit, @NonNull TextView tvZeroPosition,
      @NonNull View view4) {
    this.rootView = rootView;
    this.btnResetZero = btnResetZero;
    this.checkFilterLayout = checkFilterLayout;
    this.clBasket = clBasket;
    this.clCarton = clCarton;
    this.clPendingReceipt = clPendingReceipt;
    this.clTareWight = clTareWight;
    this.edTare = edTare;
    this.guideLineBottom = guideLineBottom;
    this.guideLineCenter = guideLineCenter;
    this.ivClearTare = ivClearTare;
    this.line1 = line1;
    this.llTare = llTare;
    this.llTareWeight = llTareWeight;
    this.rv = rv;
    this.tvActualDeliveryHint = tvActualDeliveryHint;
    this.tvBasket = tvBasket;
    this.tvBasketWeight = tvBasketWeight;
    this.tvBasketWeightUnit = tvBasketWeightUnit;
    this.tvBeDeliveryTitle = tvBeDeliveryTitle;
    this.tvBranchName = tvBranchName;
    this.tvCartonTitle = tvCartonTitle;
    this.tvCartonValue = tvCartonValue;
    this.tvCartonWeightUnit = tvCartonWeightUnit;
    this.tvClearTare = tvClearTare;
    this.tvCls = tvCls;
    this.tvGoodsName = tvGoodsName;
    this.tvHintTare = tvHintTare;
    this.tvNameHint = tvNameHint;
    this.tvNetWeight = tvNetWeight;
    this.tvPendingLabel = tvPendingLabel;
    this.tvPendingQty = tvPendingQty;
    this.tvPendingUnit = tvPendingUnit;
    this.tvRequestPurchaseHint = tvRequestPurchaseHint;
    this.tvScaleState = tvScaleState;
    this.tvSearchKeyboard = tvSearchKeyboard;
    this.tvStable = tvStable;
    this.tvTakeWeigh = tvTakeWeigh;
    this.tvTare = tvTare;
    this.tvTareHint = tvTareHint;
    this.tvTareNum = tvTareNum;
    this.tvTareUnit = tvTareUnit;
    this.tvTareWeight = tvTareWeight;
    this.tvTareWeightHint = tvTareWeightHint;
    this.tvTareWeightTitle = tvTareWeightTitle;
    this.tvTotalDelivery = tvTotalDelivery;
    this.tvTotalRequest = tvTotalRequest;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
    this.tvZeroPosition = tvZeroPosition;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, which is the top of the bound hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentFreshWeighPurchaseReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout parameters from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreshWeighPurchaseReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from the parent, while the check below decides separately whether to attach it.
    View root = inflater.inflate(R.layout.fragment_fresh_weigh_purchase_receipt, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; when false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths hand the new root to bind, so a layout missing any required ID fails here
    // with the exception that bind throws.
    return bind(root);
  }

  @NonNull
  public static FragmentFreshWeighPurchaseReceiptBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call while id still
    // holds the ID that failed. The block ends in a return, so the code after it runs only through
    // a break.
    missingId: {
      // id is reassigned before every lookup, so after a break it names exactly the missing view.
      // For example, if btnResetZero and checkFilter_layout are found but cl_basket is not, the
      // break leaves id equal to R.ViewIds.cl_basket and the exception names that resource.
      id = R.ViewIds.btnResetZero;
      // findChildViewById searches rootView's children for the ID and returns null when none
      // matches. The cast comes before the null check, which is harmless because casting null
      // succeeds in Java.
      TextView btnResetZero = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnResetZero == null) {
        break missingId;
      }

      id = R.ViewIds.checkFilter_layout;
      LinearLayout checkFilterLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkFilterLayout == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing, only the first one in
      // this sequence is reported.
      id = R.ViewIds.cl_basket;
      ConstraintLayout clBasket = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBasket == null) {
        break missingId;
      }

      id = R.ViewIds.clCarton;
      ConstraintLayout clCarton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCarton == null) {
        break missingId;
      }

      id = R.ViewIds.cl_pending_receipt;
      LinearLayout clPendingReceipt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPendingReceipt == null) {
        break missingId;
      }

      id = R.ViewIds.clTareWight;
      ConstraintLayout clTareWight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTareWight == null) {
        break missingId;
      }

      id = R.ViewIds.ed_tare;
      TextView edTare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (edTare == null) {
        break missingId;
      }

      id = R.ViewIds.guide_line_bottom;
      Guideline guideLineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLineBottom == null) {
        break missingId;
      }

      id = R.ViewIds.guide_line_center;
      Guideline guideLineCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideLineCenter == null) {
        break missingId;
      }

      id = R.ViewIds.iv_clear_tare;
      ImageView ivClearTare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClearTare == null) {
        break missingId;
      }

      id = R.ViewIds.line_1;
      // No cast here because the field is a plain View, so only a missing ID can make this step
      // fail.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.ViewIds.llTare;
      LinearLayout llTare = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTare == null) {
        break missingId;
      }

      id = R.ViewIds.llTareWeight;
      LinearLayout llTareWeight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTareWeight == null) {
        break missingId;
      }

      id = R.ViewIds.rv;
      // The element under rv must be a RecyclerView or a subclass, since the cast is checked
      // before the null test can matter.
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.ViewIds.tv_actual_delivery_hint;
      TextView tvActualDeliveryHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvActualDeliveryHint == null) {
        break missingId;
      }

      id = R.ViewIds.tvBasket;
      TextView tvBasket = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBasket == null) {
        break missingId;
      }

      id = R.ViewIds.tvBasketWeight;
      TextView tvBasketWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBasketWeight == null) {
        break missingId;
      }

      id = R.ViewIds.tvBasketWeightUnit;
      TextView tvBasketWeightUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBasketWeightUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tvBeDeliveryTitle;
      TextView tvBeDeliveryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBeDeliveryTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_branch_name;
      TextView tvBranchName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.ViewIds.tvCartonTitle;
      TextView tvCartonTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCartonTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvCartonValue;
      TextView tvCartonValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCartonValue == null) {
        break missingId;
      }

      id = R.ViewIds.tvCartonWeightUnit;
      TextView tvCartonWeightUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCartonWeightUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tvClearTare;
      TextView tvClearTare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClearTare == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cls;
      TextView tvCls = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCls == null) {
        break missingId;
      }

      id = R.ViewIds.tv_goods_name;
      TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_hint_tare;
      TextView tvHintTare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintTare == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name_hint;
      TextView tvNameHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameHint == null) {
        break missingId;
      }

      id = R.ViewIds.tv_net_weight;
      TextView tvNetWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNetWeight == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pending_label;
      TextView tvPendingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPendingLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pending_qty;
      TextView tvPendingQty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPendingQty == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pending_unit;
      TextView tvPendingUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPendingUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_request_purchase_hint;
      TextView tvRequestPurchaseHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRequestPurchaseHint == null) {
        break missingId;
      }

      id = R.ViewIds.tvScaleState;
      TextView tvScaleState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvScaleState == null) {
        break missingId;
      }

      id = R.ViewIds.tv_search_keyboard;
      TextView tvSearchKeyboard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKeyboard == null) {
        break missingId;
      }

      id = R.ViewIds.tv_stable;
      TextView tvStable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStable == null) {
        break missingId;
      }

      id = R.ViewIds.tv_take_weigh;
      TextView tvTakeWeigh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTakeWeigh == null) {
        break missingId;
      }

      id = R.ViewIds.tvTare;
      TextView tvTare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTare == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tare_hint;
      TextView tvTareHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTareHint == null) {
        break missingId;
      }

      id = R.ViewIds.tvTareNum;
      TextView tvTareNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTareNum == null) {
        break missingId;
      }

      id = R.ViewIds.tvTareUnit;
      TextView tvTareUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTareUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tvTareWeight;
      TextView tvTareWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTareWeight == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tare_weight_hint;
      TextView tvTareWeightHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTareWeightHint == null) {
        break missingId;
      }

      id = R.ViewIds.tvTareWeightTitle;
      TextView tvTareWeightTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTareWeightTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_total_delivery;
      TextView tvTotalDelivery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDelivery == null) {
        break missingId;
      }

      id = R.ViewIds.tv_total_request;
      TextView tvTotalRequest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRequest == null) {
        break missingId;
      }

      id = R.ViewIds.tv_weight;
      TextView tvWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      id = R.ViewIds.tvWeightUnit;
      TextView tvWeightUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeightUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tv_zero_position;
      TextView tvZeroPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZeroPosition == null) {
        break missingId;
      }

      id = R.ViewIds.view4;
      // view4 is the last lookup, and like line1 it needs no cast, so once this passes every
      // required view is present.
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all fifty lookups succeeded. rootView itself is cast to ConstraintLayout
      // only at this point, after the children, so a root of another class shows up as
      // ClassCastException only when no child is missing.
      return new FragmentFreshWeighPurchaseReceiptBinding((ConstraintLayout) rootView, btnResetZero,
          checkFilterLayout, clBasket, clCarton, clPendingReceipt, clTareWight, edTare,
          guideLineBottom, guideLineCenter, ivClearTare, line1, llTare, llTareWeight, rv,
          tvActualDeliveryHint, tvBasket, tvBasketWeight, tvBasketWeightUnit, tvBeDeliveryTitle,
          tvBranchName, tvCartonTitle, tvCartonValue, tvCartonWeightUnit, tvClearTare, tvCls,
          tvGoodsName, tvHintTare, tvNameHint, tvNetWeight, tvPendingLabel, tvPendingQty,
          tvPendingUnit, tvRequestPurchaseHint, tvScaleState, tvSearchKeyboard, tvStable,
          tvTakeWeigh, tvTare, tvTareHint, tvTareNum, tvTareUnit, tvTareWeight, tvTareWeightHint,
          tvTareWeightTitle, tvTotalDelivery, tvTotalRequest, tvWeight, tvWeightUnit,
          tvZeroPosition, view4);
    }
    // Turns the numeric ID into its full resource name for the message; this line runs only after
    // a break, so id is always one of the IDs assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception instead of a partly filled binding, so callers never
    // receive an object with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
