/*
 * Binds the item_promotion_goods layout, a swipeable row rooted in a SwipeMenuLayout that shows a
 * delete TextView, an error image, a top LinearLayout, a ConstraintLayout and nine other text
 * views. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * resolves thirteen children in a fixed order, casts the root, and only then constructs the
 * binding through the private constructor. Since any missing child aborts bind with an exception,
 * callers of inflate or bind can read every public field without null checks.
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
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemPromotionGoodsBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView ivErrorMsg;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ConstraintLayout rlRoot;

  /**
   * Same object as the private rootView; both come from one cast of the root in bind.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvBuyQty;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvSpecPrice;

  @NonNull
  public final TextView tvSpecialPriceLevel;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so a binding is obtainable only through bind, after all thirteen lookups have
   * succeeded.
   */
  private ItemPromotionGoodsBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView btnDelete, @NonNull ImageView ivErrorMsg, @NonNull LinearLayout llTop,
      @NonNull ConstraintLayout rlRoot, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull TextView tvBuyQty, @NonNull TextView tvCode, @NonNull TextView tvDiscount,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvSalePrice,
      @NonNull TextView tvSpecPrice, @NonNull TextView tvSpecialPriceLevel,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.ivErrorMsg = ivErrorMsg;
    this.llTop = llTop;
    this.rlRoot = rlRoot;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvBuyQty = tvBuyQty;
    this.tvCode = tvCode;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSalePrice = tvSalePrice;
    this.tvSpecPrice = tvSpecPrice;
    this.tvSpecialPriceLevel = tvSpecialPriceLevel;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so the returned view is the row root that bind expects, while the
    // parent still shapes its layout params; addView then needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_promotion_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionGoodsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order matters for diagnostics: with btn_delete and tv_status both missing, the
      // message names btn_delete and the remaining ids are never checked.
      id = R.id.btn_delete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_error_msg;
      ImageView ivErrorMsg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivErrorMsg == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_root;
      ConstraintLayout rlRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup; a root of another type throws
      // ClassCastException here, after the first four lookups succeed.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_buy_qty;
      TextView tvBuyQty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyQty == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_spec_price;
      TextView tvSpecPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpecPrice == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike the others, so a missing view is reported as
      // com.garsavel.merchantassistant:id/tvSpecialPriceLevel.
      id = R.id.tvSpecialPriceLevel;
      TextView tvSpecialPriceLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialPriceLevel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemPromotionGoodsBinding((SwipeMenuLayout) rootView, btnDelete, ivErrorMsg, llTop,
          rlRoot, swipeMenuLayout, tvBuyQty, tvCode, tvDiscount, tvName, tvNumber, tvSalePrice,
          tvSpecPrice, tvSpecialPriceLevel, tvStatus);
    }
    // id holds whichever lookup failed before the break, and getResourceName turns it into a
    // package:type/entry name for the exception message, e.g.
    // com.garsavel.merchantassistant:id/ll_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
