/*
 * Connects the views of the activity_goods_query layout to typed, final fields, so callers can
 * reach each view without repeated lookups. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated tree to bind, and both paths end in bind. bind
 * looks up every required child by resource ID in a fixed order, wraps three included sub-layouts
 * in their own bindings, and passes everything to the private constructor. A lookup that finds
 * nothing stops the sequence and raises a NullPointerException naming the missing ID, so a binding
 * object exists only when every listed view was found. After construction the object holds no
 * mutable state, and getRoot hands back the top ConstraintLayout for use as content or as a child
 * of another view.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityGoodsQueryBinding implements ViewBinding {
  /**
   * The outermost view of the layout, kept private and reachable only through getRoot. bind casts
   * the view it receives to ConstraintLayout, so the layout's root element must be of that type or
   * binding fails at the final step.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecentPurchase;

  @NonNull
  public final ConstraintLayout clRecentSales;

  @NonNull
  public final ConstraintLayout clV1;

  @NonNull
  public final ConstraintLayout clV2;

  /**
   * A ConstraintLayout Group, which changes the visibility of all the views it references in one
   * call. Which views those are is set by the group's referenced IDs, not by this class.
   */
  @NonNull
  public final Group groupRecentSales;

  /**
   * A second Group, independent of groupRecentSales. Showing or hiding one does not affect the
   * views referenced only by the other.
   */
  @NonNull
  public final Group groupStockViews;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final ImageView ivRecentPurchase;

  @NonNull
  public final ImageView ivRecentSales;

  /**
   * Typed binding of an included sub-layout rather than a raw view. bind finds the include's root
   * by ID and wraps it with LayoutGoodsQueryBinding.bind, so callers reach that layout's children
   * through this object.
   */
  @NonNull
  public final LayoutGoodsQueryBinding layoutGoodsQuery;

  /**
   * Binding of a second included layout, built the same way from the view found under the
   * layout_market ID.
   */
  @NonNull
  public final LayoutMarketAnalysisBinding layoutMarket;

  /**
   * This class sets no adapter on the list, so the caller must attach one before any rows appear.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * A separate list from rvList, with its own adapter, which the caller must also supply.
   */
  @NonNull
  public final RecyclerView rvRecentPurchase;

  /**
   * The scrolling container found by ID. The binding only holds the reference and sets no scroll
   * position.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Binding for the included title bar, found under the top ID and wrapped with
   * TitleBar1Binding.bind. Its children are reached through this field, not directly from this
   * class.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvClassHint;

  @NonNull
  public final TextView tvCurStockQty;

  @NonNull
  public final TextView tvCurWeekSales;

  @NonNull
  public final TextView tvCurWeekSalesHint;

  @NonNull
  public final TextView tvDWS;

  @NonNull
  public final TextView tvDWSHint;

  @NonNull
  public final TextView tvDeliveryPrice;

  @NonNull
  public final TextView tvDeliveryPriceTips;

  @NonNull
  public final TextView tvGoodsState;

  @NonNull
  public final TextView tvGrossProfitMargin;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLastFourWeekSales;

  @NonNull
  public final TextView tvLastFourWeekSalesHint;

  @NonNull
  public final TextView tvLastTwoWeekSales;

  @NonNull
  public final TextView tvLastTwoWeekSalesHint;

  @NonNull
  public final TextView tvLastWeekSales;

  @NonNull
  public final TextView tvLastWeekSalesHint;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvPurchasePrice;

  @NonNull
  public final TextView tvRecentPurchase;

  @NonNull
  public final TextView tvRecentSales;

  @NonNull
  public final TextView tvRetailPrice;

  @NonNull
  public final TextView tvSaleStock;

  @NonNull
  public final TextView tvSaleStockQty;

  @NonNull
  public final TextView tvSalesPrice;

  @NonNull
  public final TextView tvSpecification;

  @NonNull
  public final TextView tvSpecificationHint;

  @NonNull
  public final TextView tvStockQty;

  @NonNull
  public final TextView tvStockQtys;

  @NonNull
  public final TextView tvSubno;

  @NonNull
  public final TextView tvSupName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvV1;

  @NonNull
  public final TextView tvV10;

  @NonNull
  public final TextView tvV11;

  @NonNull
  public final TextView tvV2;

  @NonNull
  public final TextView tvV3;

  @NonNull
  public final TextView tvV4;

  @NonNull
  public final TextView tvV5;

  @NonNull
  public final TextView tvV8;

  @NonNull
  public final TextView tvV9;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final TextView tvWaitStock;

  @NonNull
  public final TextView tvWaitStockQty;

  @NonNull
  public final TextView tvYesterdaySales;

  @NonNull
  public final TextView tvYesterdaySalesHint;

  @NonNull
  public final View v;

  @NonNull
  public final View vV1;

  @NonNull
  public final View vV2;

  @NonNull
  public final View view;

  @NonNull
  public final View viewRecentPurchase;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded. It
   * stores each argument in the matching final field, and its parameter order must match the call
   * at the end of bind.
   */
  private ActivityGoodsQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecentPurchase, @NonNull ConstraintLayout clRecentSales,
      @NonNull ConstraintLayout clV1, @NonNull ConstraintLayout clV2,
      @NonNull Group groupRecentSales, @NonNull Group groupStockViews, @NonNull ImageView imgGoods,
      @NonNull ImageView ivRecentPurchase, @NonNull ImageView ivRecentSales,
      @NonNull LayoutGoodsQueryBinding layoutGoodsQuery, @NonNull LayoutMarketAnalysisBinding layoutMarket,
      @NonNull RecyclerView rvList, @NonNull RecyclerView rvRecentPurchase,
      @NonNull NestedScrollView scrollView, @NonNull TitleBar1Binding top, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tvClass, @NonNull TextView tvClassHint,
      @NonNull TextView tvCurStockQty, @NonNull TextView tvCurWeekSales,
      @NonNull TextView tvCurWeekSalesHint, @NonNull TextView tvDWS, @NonNull TextView tvDWSHint,
      @NonNull TextView tvDeliveryPrice, @NonNull TextView tvDeliveryPriceTips,
      @NonNull TextView tvGoodsState, @NonNull TextView tvGrossProfitMargin, @NonNull TextView tvId,
      @NonNull TextView tvLastFourWeekSales, @NonNull TextView tvLastFourWeekSalesHint,
      @NonNull TextView tvLastTwoWeekSales, @NonNull TextView tvLastTwoWeekSalesHint,
      @NonNull TextView tvLastWeekSales, @NonNull TextView tvLastWeekSalesHint,
      @NonNull TextView tvLocation, @NonNull TextView tvMemo, @NonNull TextView tvName,
      @NonNull TextView tvPrint, @NonNull TextView tvPurchasePrice, @NonNull TextView tvRecentPurchase,
      @NonNull TextView tvRecentSales, @NonNull TextView tvRetailPrice, @NonNull TextView tvSaleStock,
      @NonNull TextView tvSaleStockQty, @NonNull TextView tvSalesPrice,
      @NonNull TextView tvSpecification, @NonNull TextView tvSpecificationHint,
      @NonNull TextView tvStockQty, @NonNull TextView tvStockQtys, @NonNull TextView tvSubno,
      @NonNull TextView tvSupName, @NonNull TextView tvUnit, @NonNull TextView tvV1,
      @NonNull TextView tvV10, @NonNull TextView tvV11, @NonNull TextView tvV2,
      @NonNull TextView tvV3, @NonNull TextView tvV4, @NonNull TextView tvV5,
      @NonNull TextView tvV8, @NonNull TextView tvV9, @NonNull TextView tvVipPrice,
      @NonNull TextView tvWaitStock, @NonNull TextView tvWaitStockQty,
      @NonNull TextView tvYesterdaySales, @NonNull TextView tvYesterdaySalesHint, @NonNull View v,
      @NonNull View vV1, @NonNull View vV2, @NonNull View view,
      @NonNull View viewRecentPurchase) {
    // Each field is assigned once and never reassigned, so a binding always points at the views of
    // the single tree it was built from. Binding a fresh inflation needs a new instance.
    this.rootView = rootView;
    this.clRecentPurchase = clRecentPurchase;
    this.clRecentSales = clRecentSales;
    this.clV1 = clV1;
    this.clV2 = clV2;
    this.groupRecentSales = groupRecentSales;
    this.groupStockViews = groupStockViews;
    this.imgGoods = imgGoods;
    this.ivRecentPurchase = ivRecentPurchase;
    this.ivRecentSales = ivRecentSales;
    this.layoutGoodsQuery = layoutGoodsQuery;
    this.layoutMarket = layoutMarket;
    this.rvList = rvList;
    this.rvRecentPurchase = rvRecentPurchase;
    this.scrollView = scrollView;
    this.top = top;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvClass = tvClass;
    this.tvClassHint = tvClassHint;
    this.tvCurStockQty = tvCurStockQty;
    this.tvCurWeekSales = tvCurWeekSales;
    this.tvCurWeekSalesHint = tvCurWeekSalesHint;
    this.tvDWS = tvDWS;
    this.tvDWSHint = tvDWSHint;
    this.tvDeliveryPrice = tvDeliveryPrice;
    this.tvDeliveryPriceTips = tvDeliveryPriceTips;
    this.tvGoodsState = tvGoodsState;
    this.tvGrossProfitMargin = tvGrossProfitMargin;
    this.tvId = tvId;
    this.tvLastFourWeekSales = tvLastFourWeekSales;
    this.tvLastFourWeekSalesHint = tvLastFourWeekSalesHint;
    this.tvLastTwoWeekSales = tvLastTwoWeekSales;
    this.tvLastTwoWeekSalesHint = tvLastTwoWeekSalesHint;
    this.tvLastWeekSales = tvLastWeekSales;
    this.tvLastWeekSalesHint = tvLastWeekSalesHint;
    this.tvLocation = tvLocation;
    this.tvMemo = tvMemo;
    this.tvName = tvName;
    this.tvPrint = tvPrint;
    this.tvPurchasePrice = tvPurchasePrice;
    this.tvRecentPurchase = tvRecentPurchase;
    this.tvRecentSales = tvRecentSales;
    this.tvRetailPrice = tvRetailPrice;
    this.tvSaleStock = tvSaleStock;
    this.tvSaleStockQty = tvSaleStockQty;
    this.tvSalesPrice = tvSalesPrice;
    this.tvSpecification = tvSpecification;
    this.tvSpecificationHint = tvSpecificationHint;
    this.tvStockQty = tvStockQty;
    this.tvStockQtys = tvStockQtys;
    this.tvSubno = tvSubno;
    this.tvSupName = tvSupName;
    this.tvUnit = tvUnit;
    this.tvV1 = tvV1;
    this.tvV10 = tvV10;
    this.tvV11 = tvV11;
    this.tvV2 = tvV2;
    this.tvV3 = tvV3;
    this.tvV4 = tvV4;
    this.tvV5 = tvV5;
    this.tvV8 = tvV8;
    this.tvV9 = tvV9;
    this.tvVipPrice = tvVipPrice;
    this.tvWaitStock = tvWaitStock;
    this.tvWaitStockQty = tvWaitStockQty;
    this.tvYesterdaySales = tvYesterdaySales;
    this.tvYesterdaySalesHint = tvYesterdaySalesHint;
    this.v = v;
    this.vV1 = vV1;
    this.vV2 = vV2;
    this.view = view;
    this.viewRecentPurchase = viewRecentPurchase;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers can pass the
   * root to setContentView or add it to a parent without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call and creates no new view.
    return rootView;
  }

  /**
   * Convenience form for screens that set the root as their whole content. It passes a null parent
   * and false, so the returned root is attached nowhere and its layout parameters are left to
   * whatever container later receives it.
   */
  @NonNull
  public static ActivityGoodsQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. A non-null parent lets the inflater build layout
   * parameters for the root that match the parent's type, while attachToParent decides only
   * whether the root is then added to it. When attachToParent is true the parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivityGoodsQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asks to attach. With true,
    // LayoutInflater returns the parent instead of the layout's own root, and bind needs the root
    // itself.
    View root = inflater.inflate(R.layout.activity_goods_query, parent, false);
    // Attaching after inflation keeps the binding's root equal to the inflated view, and the
    // parent just gains that view as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as the NullPointerException thrown by bind. When attachToParent
    // is true, the root has already been added to the parent by then.
    return bind(root);
  }

  /**
   * Binds an existing tree, for example one inflated elsewhere. Each required child is found by ID
   * in a fixed order and cast to its field's type, and the first ID with no match ends the search
   * and is reported by name. A child of the wrong type raises ClassCastException from its cast
   * instead.
   */
  @NonNull
  public static ActivityGoodsQueryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives the break. Each step stores its ID
    // here before the lookup, so after a break it holds exactly the ID that failed. For example,
    // if tvMemo is absent, id was last set to R.id.tvMemo and the message names that resource.
    int id;
    // A labeled block used as an early exit: break missingId skips the remaining lookups and the
    // constructor call and jumps to the error path after the block. The only normal way out is the
    // return at the end, so falling past the block always means a view was missing.
    missingId: {
      id = R.id.clRecentPurchase;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants and
      // returns null when nothing matches. The null check sends that case to the shared failure
      // path, so no field marked NonNull ever receives null.
      ConstraintLayout clRecentPurchase = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRecentPurchase == null) {
        break missingId;
      }

      id = R.id.clRecentSales;
      ConstraintLayout clRecentSales = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRecentSales == null) {
        break missingId;
      }

      id = R.id.cl_v1;
      ConstraintLayout clV1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV1 == null) {
        break missingId;
      }

      id = R.id.cl_v2;
      ConstraintLayout clV2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV2 == null) {
        break missingId;
      }

      id = R.id.groupRecentSales;
      Group groupRecentSales = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupRecentSales == null) {
        break missingId;
      }

      id = R.id.group_stock_views;
      Group groupStockViews = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupStockViews == null) {
        break missingId;
      }

      id = R.id.img_Goods;
      ImageView imgGoods = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.ivRecentPurchase;
      ImageView ivRecentPurchase = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecentPurchase == null) {
        break missingId;
      }

      id = R.id.ivRecentSales;
      ImageView ivRecentSales = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecentSales == null) {
        break missingId;
      }

      id = R.id.layout_goods_query;
      // Looked up as a plain View because it is the root of an included layout. Its children are
      // resolved by the nested binding built next.
      View layoutGoodsQuery = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoodsQuery == null) {
        break missingId;
      }
      // Passes the include's root to LayoutGoodsQueryBinding.bind. Any exception that call throws
      // propagates from here, and none of the lookups after this point run.
      LayoutGoodsQueryBinding binding_layoutGoodsQuery = LayoutGoodsQueryBinding.bind(layoutGoodsQuery);

      id = R.id.layout_market;
      View layoutMarket = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarket == null) {
        break missingId;
      }
      // Same pattern for the second included layout: its raw root must be found before
      // LayoutMarketAnalysisBinding.bind receives it.
      LayoutMarketAnalysisBinding binding_layoutMarket = LayoutMarketAnalysisBinding.bind(layoutMarket);

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvRecentPurchase;
      RecyclerView rvRecentPurchase = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRecentPurchase == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The title bar root is wrapped the same way, so the top field holds a binding rather than
      // the bare view.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.id.tv_7;
      TextView tv7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_class_hint;
      TextView tvClassHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClassHint == null) {
        break missingId;
      }

      id = R.id.tvCurStockQty;
      TextView tvCurStockQty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurStockQty == null) {
        break missingId;
      }

      id = R.id.tvCurWeekSales;
      TextView tvCurWeekSales = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurWeekSales == null) {
        break missingId;
      }

      id = R.id.tvCurWeekSalesHint;
      TextView tvCurWeekSalesHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurWeekSalesHint == null) {
        break missingId;
      }

      id = R.id.tvDWS;
      TextView tvDWS = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDWS == null) {
        break missingId;
      }

      id = R.id.tvDWSHint;
      TextView tvDWSHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDWSHint == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPrice;
      TextView tvDeliveryPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPriceTips;
      TextView tvDeliveryPriceTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPriceTips == null) {
        break missingId;
      }

      id = R.id.tvGoodsState;
      TextView tvGoodsState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsState == null) {
        break missingId;
      }

      id = R.id.tvGrossProfitMargin;
      TextView tvGrossProfitMargin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrossProfitMargin == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvLastFourWeekSales;
      TextView tvLastFourWeekSales = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastFourWeekSales == null) {
        break missingId;
      }

      id = R.id.tvLastFourWeekSalesHint;
      TextView tvLastFourWeekSalesHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastFourWeekSalesHint == null) {
        break missingId;
      }

      id = R.id.tvLastTwoWeekSales;
      TextView tvLastTwoWeekSales = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastTwoWeekSales == null) {
        break missingId;
      }

      id = R.id.tvLastTwoWeekSalesHint;
      TextView tvLastTwoWeekSalesHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastTwoWeekSalesHint == null) {
        break missingId;
      }

      id = R.id.tvLastWeekSales;
      TextView tvLastWeekSales = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeekSales == null) {
        break missingId;
      }

      id = R.id.tvLastWeekSalesHint;
      TextView tvLastWeekSalesHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeekSalesHint == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMemo;
      TextView tvMemo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_purchase_price;
      TextView tvPurchasePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePrice == null) {
        break missingId;
      }

      id = R.id.tvRecentPurchase;
      TextView tvRecentPurchase = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecentPurchase == null) {
        break missingId;
      }

      id = R.id.tvRecentSales;
      TextView tvRecentSales = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSales == null) {
        break missingId;
      }

      id = R.id.tv_retail_price;
      TextView tvRetailPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_stock;
      TextView tvSaleStock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSaleStock == null) {
        break missingId;
      }

      id = R.id.tv_sale_stock_qty;
      TextView tvSaleStockQty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSaleStockQty == null) {
        break missingId;
      }

      id = R.id.tv_sales_price;
      TextView tvSalesPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSalesPrice == null) {
        break missingId;
      }

      id = R.id.tv_specification;
      TextView tvSpecification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpecification == null) {
        break missingId;
      }

      id = R.id.tv_specification_hint;
      TextView tvSpecificationHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpecificationHint == null) {
        break missingId;
      }

      id = R.id.tv_stock_qty;
      TextView tvStockQty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStockQty == null) {
        break missingId;
      }

      id = R.id.tv_stock_qtys;
      TextView tvStockQtys = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStockQtys == null) {
        break missingId;
      }

      id = R.id.tv_subno;
      TextView tvSubno = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubno == null) {
        break missingId;
      }

      id = R.id.tv_sup_name;
      TextView tvSupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSupName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_v1;
      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.id.tv_v10;
      TextView tvV10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV10 == null) {
        break missingId;
      }

      id = R.id.tv_v11;
      TextView tvV11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV11 == null) {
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

      id = R.id.tv_v5;
      TextView tvV5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV5 == null) {
        break missingId;
      }

      id = R.id.tv_v8;
      TextView tvV8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV8 == null) {
        break missingId;
      }

      id = R.id.tv_v9;
      TextView tvV9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV9 == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_wait_stock;
      TextView tvWaitStock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWaitStock == null) {
        break missingId;
      }

      id = R.id.tv_wait_stock_qty;
      TextView tvWaitStockQty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWaitStockQty == null) {
        break missingId;
      }

      id = R.id.tvYesterdaySales;
      TextView tvYesterdaySales = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdaySales == null) {
        break missingId;
      }

      id = R.id.tvYesterdaySalesHint;
      TextView tvYesterdaySalesHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYesterdaySalesHint == null) {
        break missingId;
      }

      // These last lookups need no cast because their fields are typed as plain View. Only their
      // presence is checked.
      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      id = R.id.v_v2;
      View vV2 = ViewBindings.findChildViewById(rootView, id);
      if (vV2 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewRecentPurchase;
      View viewRecentPurchase = ViewBindings.findChildViewById(rootView, id);
      if (viewRecentPurchase == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast of rootView to
      // ConstraintLayout happens here, so a root of the wrong type fails after all child lookups
      // rather than before. The arguments must stay in the constructor's parameter order, because
      // many share the TextView type and a swap would compile but wire the wrong views.
      return new ActivityGoodsQueryBinding((ConstraintLayout) rootView, clRecentPurchase,
          clRecentSales, clV1, clV2, groupRecentSales, groupStockViews, imgGoods,
          ivRecentPurchase, ivRecentSales, binding_layoutGoodsQuery, binding_layoutMarket, rvList,
          rvRecentPurchase, scrollView, binding_top, tv7, tv8, tvClass, tvClassHint, tvCurStockQty,
          tvCurWeekSales, tvCurWeekSalesHint, tvDWS, tvDWSHint, tvDeliveryPrice,
          tvDeliveryPriceTips, tvGoodsState, tvGrossProfitMargin, tvId, tvLastFourWeekSales,
          tvLastFourWeekSalesHint, tvLastTwoWeekSales, tvLastTwoWeekSalesHint, tvLastWeekSales,
          tvLastWeekSalesHint, tvLocation, tvMemo, tvName, tvPrint, tvPurchasePrice,
          tvRecentPurchase, tvRecentSales, tvRetailPrice, tvSaleStock, tvSaleStockQty, tvSalesPrice,
          tvSpecification, tvSpecificationHint, tvStockQty, tvStockQtys, tvSubno, tvSupName,
          tvUnit, tvV1, tvV10, tvV11, tvV2, tvV3, tvV4, tvV5, tvV8, tvV9, tvVipPrice, tvWaitStock,
          tvWaitStockQty, tvYesterdaySales, tvYesterdaySalesHint, v, vV1, vV2, view,
          viewRecentPurchase);
    }
    // Reached only through a break. getResourceName turns the integer left in id into the
    // resource's name, so the message shows a name from the layout rather than a bare number. The
    // local String shares its name with the label, which Java allows because labels and variables
    // live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind or inflate see this unchecked NullPointerException whenever the tree lacks
    // any one of the required views; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
