/*
 * Binds the item_chart_order_detail layout, which holds an order state icon, four linear layouts,
 * a recycler view for goods and five text views. The inflate overloads turn the layout into views
 * and hand the root to bind. bind resolves the eleven children by id in declaration order and
 * builds the holder only when all of them are present. An absent child stops the search and
 * produces a NullPointerException that names that child's resource id, so code using the fields
 * can rely on them being non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class ItemChartOrderDetailBinding implements ViewBinding {
  /**
   * The root is typed as ConstraintLayout, and getRoot returns it with that type, so callers can
   * use ConstraintLayout methods without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOrderState;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RecyclerView rvOrderDetailGoods;

  @NonNull
  public final TextView tvExpandable;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPriceAndNum;

  @NonNull
  public final TextView tvGoodsSum;

  @NonNull
  public final TextView tvOrderPrice;

  private ItemChartOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOrderState, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTop,
      @NonNull RecyclerView rvOrderDetailGoods, @NonNull TextView tvExpandable,
      @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPriceAndNum,
      @NonNull TextView tvGoodsSum, @NonNull TextView tvOrderPrice) {
    this.rootView = rootView;
    this.ivOrderState = ivOrderState;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.llTitle = llTitle;
    this.llTop = llTop;
    this.rvOrderDetailGoods = rvOrderDetailGoods;
    this.tvExpandable = tvExpandable;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPriceAndNum = tvGoodsPriceAndNum;
    this.tvGoodsSum = tvGoodsSum;
    this.tvOrderPrice = tvOrderPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChartOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the inflated root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChartOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand attaches it just as the inflater would, while
    // the parent still supplies layout params. A null parent with attachToParent true throws in
    // addView.
    View root = inflater.inflate(R.layout.item_chart_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChartOrderDetailBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so when a break leaves the labeled block, the code below
    // the block reports exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.ivOrderState;
      // The cast assumes the view with this id is an ImageView; a view of another type at that id
      // throws ClassCastException here instead of the missing-id error.
      ImageView ivOrderState = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivOrderState);
      if (ivOrderState == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_left);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_right);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llTitle);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llTop);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rvOrderDetailGoods;
      RecyclerView rvOrderDetailGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvOrderDetailGoods);
      if (rvOrderDetailGoods == null) {
        break missingId;
      }

      id = R.id.tvExpandable;
      TextView tvExpandable = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvExpandable);
      if (tvExpandable == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGoodsName);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPriceAndNum;
      TextView tvGoodsPriceAndNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGoodsPriceAndNum);
      if (tvGoodsPriceAndNum == null) {
        break missingId;
      }

      id = R.id.tvGoodsSum;
      TextView tvGoodsSum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGoodsSum);
      if (tvGoodsSum == null) {
        break missingId;
      }

      id = R.id.tvOrderPrice;
      TextView tvOrderPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvOrderPrice);
      if (tvOrderPrice == null) {
        break missingId;
      }

      // All eleven lookups succeeded at this point; the root cast requires the layout's top view
      // to be a ConstraintLayout.
      return new ItemChartOrderDetailBinding((ConstraintLayout) rootView, ivOrderState, llLeft,
          llRight, llTitle, llTop, rvOrderDetailGoods, tvExpandable, tvGoodsName,
          tvGoodsPriceAndNum, tvGoodsSum, tvOrderPrice);
    }
    // This is reached only through a break. The numeric id is turned into its resource name, of
    // the form package:id/tvGoodsSum, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
