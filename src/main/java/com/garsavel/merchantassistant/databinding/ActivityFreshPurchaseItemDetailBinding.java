/*
 * Holds direct references to the views of the item detail layout, whose root is a
 * CoordinatorLayout; nothing here observes data or rebinds. inflate turns the layout resource into
 * views and passes the root to bind. bind finds each required child by id, wraps the title bar
 * view in its own binding and builds the instance through the private constructor. If a required
 * view is absent, bind throws instead of returning a partly filled binding, so each looked-up view
 * field of a returned instance is non-null. Callers then fill the text views and recycler views
 * themselves.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityFreshPurchaseItemDetailBinding implements ViewBinding {
  /**
   * Root handed to bind, returned only through getRoot, and typed as CoordinatorLayout because
   * bind casts the root to that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Looked up first in bind, so a layout lacking it is reported by this id before any other.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Neither recycler view gets an adapter or layout manager here; callers must attach those after
   * binding.
   */
  @NonNull
  public final RecyclerView rvDeliveryOut;

  @NonNull
  public final RecyclerView rvRecentPurchase;

  /**
   * Binding of the included title bar rather than a raw view; it is built from the view found
   * under the top id.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvCaigouFee;

  @NonNull
  public final TextView tvCaigouFeeText;

  @NonNull
  public final TextView tvCaigouNum;

  @NonNull
  public final TextView tvCaigouNumText;

  @NonNull
  public final TextView tvCaigouPrice;

  @NonNull
  public final TextView tvCaigouPriceText;

  @NonNull
  public final TextView tvCaigouSingle;

  @NonNull
  public final TextView tvCaigouSingleText;

  @NonNull
  public final TextView tvDeliveryOut;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemNo;

  @NonNull
  public final TextView tvItemState;

  @NonNull
  public final TextView tvPeisongNum;

  @NonNull
  public final TextView tvPeisongNumText;

  @NonNull
  public final TextView tvPeisongPrice;

  @NonNull
  public final TextView tvPeisongPriceText;

  @NonNull
  public final TextView tvPifaNum;

  @NonNull
  public final TextView tvPifaNumText;

  @NonNull
  public final TextView tvPifaPrice;

  @NonNull
  public final TextView tvPifaPriceText;

  @NonNull
  public final TextView tvRecentPurchase;

  @NonNull
  public final TextView tvShouhuoNum;

  @NonNull
  public final TextView tvShouhuoNumText;

  @NonNull
  public final TextView tvStartStock;

  @NonNull
  public final TextView tvStartStockText;

  @NonNull
  public final TextView tvYaohuoNum;

  @NonNull
  public final TextView tvYaohuoNumText;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityFreshPurchaseItemDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Guideline guideline, @NonNull RecyclerView rvDeliveryOut,
      @NonNull RecyclerView rvRecentPurchase, @NonNull TitleBar1Binding top,
      @NonNull TextView tvCaigouFee, @NonNull TextView tvCaigouFeeText,
      @NonNull TextView tvCaigouNum, @NonNull TextView tvCaigouNumText,
      @NonNull TextView tvCaigouPrice, @NonNull TextView tvCaigouPriceText,
      @NonNull TextView tvCaigouSingle, @NonNull TextView tvCaigouSingleText,
      @NonNull TextView tvDeliveryOut, @NonNull TextView tvItemName, @NonNull TextView tvItemNo,
      @NonNull TextView tvItemState, @NonNull TextView tvPeisongNum,
      @NonNull TextView tvPeisongNumText, @NonNull TextView tvPeisongPrice,
      @NonNull TextView tvPeisongPriceText, @NonNull TextView tvPifaNum,
      @NonNull TextView tvPifaNumText, @NonNull TextView tvPifaPrice,
      @NonNull TextView tvPifaPriceText, @NonNull TextView tvRecentPurchase,
      @NonNull TextView tvShouhuoNum, @NonNull TextView tvShouhuoNumText,
      @NonNull TextView tvStartStock, @NonNull TextView tvStartStockText,
      @NonNull TextView tvYaohuoNum, @NonNull TextView tvYaohuoNumText) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.rvDeliveryOut = rvDeliveryOut;
    this.rvRecentPurchase = rvRecentPurchase;
    this.top = top;
    this.tvCaigouFee = tvCaigouFee;
    this.tvCaigouFeeText = tvCaigouFeeText;
    this.tvCaigouNum = tvCaigouNum;
    this.tvCaigouNumText = tvCaigouNumText;
    this.tvCaigouPrice = tvCaigouPrice;
    this.tvCaigouPriceText = tvCaigouPriceText;
    this.tvCaigouSingle = tvCaigouSingle;
    this.tvCaigouSingleText = tvCaigouSingleText;
    this.tvDeliveryOut = tvDeliveryOut;
    this.tvItemName = tvItemName;
    this.tvItemNo = tvItemNo;
    this.tvItemState = tvItemState;
    this.tvPeisongNum = tvPeisongNum;
    this.tvPeisongNumText = tvPeisongNumText;
    this.tvPeisongPrice = tvPeisongPrice;
    this.tvPeisongPriceText = tvPeisongPriceText;
    this.tvPifaNum = tvPifaNum;
    this.tvPifaNumText = tvPifaNumText;
    this.tvPifaPrice = tvPifaPrice;
    this.tvPifaPriceText = tvPifaPriceText;
    this.tvRecentPurchase = tvRecentPurchase;
    this.tvShouhuoNum = tvShouhuoNum;
    this.tvShouhuoNumText = tvShouhuoNumText;
    this.tvStartStock = tvStartStock;
    this.tvStartStockText = tvStartStockText;
    this.tvYaohuoNum = tvYaohuoNum;
    this.tvYaohuoNumText = tvYaohuoNumText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreshPurchaseItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreshPurchaseItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root itself afterwards; a non-null parent still
    // supplies layout params, but parent must not be null when attachToParent is true or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_fresh_purchase_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through bind so inflated and existing views fail the same way when an id is absent.
    return bind(root);
  }

  @NonNull
  public static ActivityFreshPurchaseItemDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, reporting the last looked-up id.
    int id;
    // id is written before each search, and the throw after the block reads it; e.g. if tv_item_no
    // is absent the lookups stop there and tv_item_state and later ids are never searched.
    missingId: {
      id = R.id.guideline;
      // The search stays inside rootView; if a view with this id has another type, the cast throws
      // ClassCastException, which the null check does not catch.
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rv_delivery_out;
      RecyclerView rvDeliveryOut = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDeliveryOut == null) {
        break missingId;
      }

      id = R.id.rv_recent_purchase;
      RecyclerView rvRecentPurchase = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecentPurchase == null) {
        break missingId;
      }

      id = R.id.top;
      // Not cast, because the found view is only passed to TitleBar1Binding.bind once it is known
      // to be non-null.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding bindingTop = TitleBar1Binding.bind(top);

      // From here each text view is required in turn; a layout lacking any one of them cannot be
      // bound at all.
      id = R.id.tv_caigou_fee;
      TextView tvCaigouFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaigouFee == null) {
        break missingId;
      }

      id = R.id.tv_caigou_fee_text;
      TextView tvCaigouFeeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaigouFeeText == null) {
        break missingId;
      }

      id = R.id.tv_caigou_num;
      TextView tvCaigouNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaigouNum == null) {
        break missingId;
      }

      id = R.id.tv_caigou_num_text;
      TextView tvCaigouNumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaigouNumText == null) {
        break missingId;
      }

      id = R.id.tv_caigou_price;
      TextView tvCaigouPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaigouPrice == null) {
        break missingId;
      }

      id = R.id.tv_caigou_price_text;
      TextView tvCaigouPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaigouPriceText == null) {
        break missingId;
      }

      id = R.id.tv_caigou_single;
      TextView tvCaigouSingle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaigouSingle == null) {
        break missingId;
      }

      id = R.id.tv_caigou_single_text;
      TextView tvCaigouSingleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaigouSingleText == null) {
        break missingId;
      }

      id = R.id.tv_delivery_out;
      TextView tvDeliveryOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryOut == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported when several are absent; e.g. with
      // tv_item_name and tv_pifa_num both gone, only tv_item_name is named.
      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_no;
      TextView tvItemNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemNo == null) {
        break missingId;
      }

      id = R.id.tv_item_state;
      TextView tvItemState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemState == null) {
        break missingId;
      }

      id = R.id.tv_peisong_num;
      TextView tvPeisongNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeisongNum == null) {
        break missingId;
      }

      id = R.id.tv_peisong_num_text;
      TextView tvPeisongNumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeisongNumText == null) {
        break missingId;
      }

      id = R.id.tv_peisong_price;
      TextView tvPeisongPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeisongPrice == null) {
        break missingId;
      }

      id = R.id.tv_peisong_price_text;
      TextView tvPeisongPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPeisongPriceText == null) {
        break missingId;
      }

      id = R.id.tv_pifa_num;
      TextView tvPifaNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPifaNum == null) {
        break missingId;
      }

      id = R.id.tv_pifa_num_text;
      TextView tvPifaNumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPifaNumText == null) {
        break missingId;
      }

      id = R.id.tv_pifa_price;
      TextView tvPifaPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPifaPrice == null) {
        break missingId;
      }

      id = R.id.tv_pifa_price_text;
      TextView tvPifaPriceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPifaPriceText == null) {
        break missingId;
      }

      id = R.id.tv_recent_purchase;
      TextView tvRecentPurchase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecentPurchase == null) {
        break missingId;
      }

      id = R.id.tv_shouhuo_num;
      TextView tvShouhuoNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShouhuoNum == null) {
        break missingId;
      }

      id = R.id.tv_shouhuo_num_text;
      TextView tvShouhuoNumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShouhuoNumText == null) {
        break missingId;
      }

      id = R.id.tv_start_stock;
      TextView tvStartStock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartStock == null) {
        break missingId;
      }

      id = R.id.tv_start_stock_text;
      TextView tvStartStockText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartStockText == null) {
        break missingId;
      }

      id = R.id.tv_yaohuo_num;
      TextView tvYaohuoNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYaohuoNum == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view was found.
      id = R.id.tv_yaohuo_num_text;
      TextView tvYaohuoNumText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYaohuoNumText == null) {
        break missingId;
      }

      // The root cast assumes rootView is itself the CoordinatorLayout; binding another view type
      // throws ClassCastException here, after all child lookups have passed.
      return new ActivityFreshPurchaseItemDetailBinding((CoordinatorLayout) rootView, guideline,
          rvDeliveryOut, rvRecentPurchase, bindingTop, tvCaigouFee, tvCaigouFeeText, tvCaigouNum,
          tvCaigouNumText, tvCaigouPrice, tvCaigouPriceText, tvCaigouSingle, tvCaigouSingleText,
          tvDeliveryOut, tvItemName, tvItemNo, tvItemState, tvPeisongNum, tvPeisongNumText,
          tvPeisongPrice, tvPeisongPriceText, tvPifaNum, tvPifaNumText, tvPifaPrice,
          tvPifaPriceText, tvRecentPurchase, tvShouhuoNum, tvShouhuoNumText, tvStartStock,
          tvStartStockText, tvYaohuoNum, tvYaohuoNumText);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the absent view, e.g. tv_pifa_price.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to handle
    // this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
