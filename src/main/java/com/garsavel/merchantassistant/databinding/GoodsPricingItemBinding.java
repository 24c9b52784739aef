/*
 * Holds direct references to the views of the goods_pricing_item layout, so callers can set texts
 * and visibility without looking views up by id each time. A binding comes from inflate, which
 * inflates the layout and hands its root to bind, or from calling bind directly on a root that is
 * already inflated. bind looks up each child by id into locals and constructs the object only once
 * every required view has been found. A live instance therefore never holds null in a required
 * field. When a required view is absent, bind throws a NullPointerException naming that id instead
 * of returning a partial binding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * The constructor is private and every field is final, so instances come only from bind and their
 * references are fixed once created.
 */
public final class GoodsPricingItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout only after all child
   * lookups have succeeded.
   */
  private final ConstraintLayout rootView;

  public final Barrier barrier;

  /**
   * Unlike the other three barriers, this field can hold null after bind, so code that uses it
   * must check it first.
   */
  public final Barrier barrierEnd;

  public final Barrier barrierLeft;

  public final Barrier barrierOrgLeft;

  /**
   * Can be null after bind; check it before use.
   */
  public final ConstraintLayout priceContainer;

  /**
   * tv0 and tv100 can be null after bind, while tv1 through tv7 are always set on a constructed
   * instance.
   */
  public final TextView tv0;

  public final TextView tv1;

  public final TextView tv100;

  public final TextView tv2;

  public final TextView tv3;

  public final TextView tv4;

  public final TextView tv5;

  public final TextView tv6;

  public final TextView tv7;

  /**
   * Each price TextView has a matching ...Old TextView, and bind requires both views of every
   * pair, so a layout that keeps a price view but drops its Old view fails to bind.
   */
  public final TextView tvDeliveryPrice;

  public final TextView tvDeliveryPriceOld;

  public final TextView tvItemSubno;

  public final TextView tvName;

  public final TextView tvPurchasePrice;

  public final TextView tvPurchasePriceOld;

  public final TextView tvRetailPrice;

  public final TextView tvRetailPriceOld;

  public final TextView tvSalesPrice;

  public final TextView tvSalesPriceOld;

  public final TextView tvT1;

  public final TextView tvVipPrice;

  public final TextView tvVipPrice2;

  public final TextView tvVipPrice2Old;

  public final TextView tvVipPrice3;

  public final TextView tvVipPrice3Old;

  public final TextView tvVipPriceOld;

  /**
   * Typed as a plain View because bind looks it up without a cast, so any view type under v_v1 is
   * accepted.
   */
  public final View vV1;

  /**
   * The call at the end of bind must pass views in exactly this parameter order; most parameters
   * are TextView, so a swap would still compile but would wire the wrong view to a field.
   */
  private GoodsPricingItemBinding(ConstraintLayout rootView, Barrier barrier,
      Barrier barrierEnd, Barrier barrierLeft, Barrier barrierOrgLeft,
      ConstraintLayout priceContainer, TextView tv0, TextView tv1,
      TextView tv100, TextView tv2, TextView tv3,
      TextView tv4, TextView tv5, TextView tv6, TextView tv7,
      TextView tvDeliveryPrice, TextView tvDeliveryPriceOld,
      TextView tvItemSubno, TextView tvName, TextView tvPurchasePrice,
      TextView tvPurchasePriceOld, TextView tvRetailPrice,
      TextView tvRetailPriceOld, TextView tvSalesPrice,
      TextView tvSalesPriceOld, TextView tvT1, TextView tvVipPrice,
      TextView tvVipPrice2, TextView tvVipPrice2Old,
      TextView tvVipPrice3, TextView tvVipPrice3Old,
      TextView tvVipPriceOld, View vV1) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrierEnd = barrierEnd;
    this.barrierLeft = barrierLeft;
    this.barrierOrgLeft = barrierOrgLeft;
    this.priceContainer = priceContainer;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv100 = tv100;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tvDeliveryPrice = tvDeliveryPrice;
    this.tvDeliveryPriceOld = tvDeliveryPriceOld;
    this.tvItemSubno = tvItemSubno;
    this.tvName = tvName;
    this.tvPurchasePrice = tvPurchasePrice;
    this.tvPurchasePriceOld = tvPurchasePriceOld;
    this.tvRetailPrice = tvRetailPrice;
    this.tvRetailPriceOld = tvRetailPriceOld;
    this.tvSalesPrice = tvSalesPrice;
    this.tvSalesPriceOld = tvSalesPriceOld;
    this.tvT1 = tvT1;
    this.tvVipPrice = tvVipPrice;
    this.tvVipPrice2 = tvVipPrice2;
    this.tvVipPrice2Old = tvVipPrice2Old;
    this.tvVipPrice3 = tvVipPrice3;
    this.tvVipPrice3Old = tvVipPrice3Old;
    this.tvVipPriceOld = tvVipPriceOld;
    this.vV1 = vV1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached anywhere and the inflater has no parent from
   * which to build the root's layout parameters.
   */
  public static GoodsPricingItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GoodsPricingItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching is done by hand below so both cases go through one path.
    View root = inflater.inflate(R.layout.goods_pricing_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a layout missing a required view throws only after
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated goods_pricing_item tree and must be a
   * ConstraintLayout, or the final cast fails.
   */
  public static GoodsPricingItemBinding bind(View rootView) {
    // barrierEnd, priceContainer, tv0 and tv100 are optional; every other view is required
    int id;
    // The success path returns from inside this labeled block, so the code after the block runs
    // only when a break signalled a missing view.
    missingId: {
      id = R.ViewIds.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.ViewIds.barrier);
      if (barrier == null) {
        break missingId;
      }

      // No id assignment and no null check here: a missing barrierEnd just passes null on, and id
      // keeps its previous value, which is harmless because nothing breaks at this point.
      Barrier barrierEnd = (Barrier) ViewBindings.findChildViewById(rootView, R.ViewIds.barrierEnd);

      id = R.ViewIds.barrierLeft;
      Barrier barrierLeft = (Barrier) ViewBindings.findChildViewById(rootView, R.ViewIds.barrierLeft);
      if (barrierLeft == null) {
        break missingId;
      }

      id = R.ViewIds.barrierOrgLeft;
      Barrier barrierOrgLeft = (Barrier) ViewBindings.findChildViewById(rootView, R.ViewIds.barrierOrgLeft);
      if (barrierOrgLeft == null) {
        break missingId;
      }

      ConstraintLayout priceContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.price_container);

      TextView tv0 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_0);

      // Example: if tv_1 is absent, id equals R.ViewIds.tv_1 at the break, and the exception text
      // is the fixed prefix followed by the resource name of tv_1.
      id = R.ViewIds.tv_1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_1);
      if (tv1 == null) {
        break missingId;
      }

      TextView tv100 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_100);

      id = R.ViewIds.tv_2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_2);
      if (tv2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_3;
      TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_3);
      if (tv3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_4;
      TextView tv4 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_4);
      if (tv4 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_5;
      TextView tv5 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_5);
      if (tv5 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_6;
      TextView tv6 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_6);
      if (tv6 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_7;
      TextView tv7 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_7);
      if (tv7 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_delivery_price;
      TextView tvDeliveryPrice = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_delivery_price);
      if (tvDeliveryPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_delivery_price_old;
      TextView tvDeliveryPriceOld = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_delivery_price_old);
      if (tvDeliveryPriceOld == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item_subno;
      TextView tvItemSubno = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_item_subno);
      if (tvItemSubno == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_purchase_price;
      TextView tvPurchasePrice = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_purchase_price);
      if (tvPurchasePrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_purchase_price_old;
      TextView tvPurchasePriceOld = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_purchase_price_old);
      if (tvPurchasePriceOld == null) {
        break missingId;
      }

      id = R.ViewIds.tv_retail_price;
      TextView tvRetailPrice = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_retail_price);
      if (tvRetailPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_retail_price_old;
      TextView tvRetailPriceOld = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_retail_price_old);
      if (tvRetailPriceOld == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sales_price;
      TextView tvSalesPrice = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_sales_price);
      if (tvSalesPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sales_price_old;
      TextView tvSalesPriceOld = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_sales_price_old);
      if (tvSalesPriceOld == null) {
        break missingId;
      }

      id = R.ViewIds.tv_t1;
      TextView tvT1 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_t1);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_vip_price;
      TextView tvVipPrice = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_vip_price);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_vip_price2;
      TextView tvVipPrice2 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_vip_price2);
      if (tvVipPrice2 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_vip_price2_old;
      TextView tvVipPrice2Old = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_vip_price2_old);
      if (tvVipPrice2Old == null) {
        break missingId;
      }

      id = R.ViewIds.tv_vip_price3;
      TextView tvVipPrice3 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_vip_price3);
      if (tvVipPrice3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_vip_price3_old;
      TextView tvVipPrice3Old = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_vip_price3_old);
      if (tvVipPrice3Old == null) {
        break missingId;
      }

      id = R.ViewIds.tv_vip_price_old;
      TextView tvVipPriceOld = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_vip_price_old);
      if (tvVipPriceOld == null) {
        break missingId;
      }

      id = R.ViewIds.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v1);
      if (vV1 == null) {
        break missingId;
      }

      // Reached only when every required lookup returned a view; the root cast happens here, so a
      // missing child is reported before a wrong root type would be.
      return new GoodsPricingItemBinding((ConstraintLayout) rootView, barrier, barrierEnd,
          barrierLeft, barrierOrgLeft, priceContainer, tv0, tv1, tv100, tv2, tv3, tv4, tv5, tv6,
          tv7, tvDeliveryPrice, tvDeliveryPriceOld, tvItemSubno, tvName, tvPurchasePrice,
          tvPurchasePriceOld, tvRetailPrice, tvRetailPriceOld, tvSalesPrice, tvSalesPriceOld, tvT1,
          tvVipPrice, tvVipPrice2, tvVipPrice2Old, tvVipPrice3, tvVipPrice3Old, tvVipPriceOld, vV1);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message is
    // readable; getResourceName throws Resources.NotFoundException for an id the resources do not
    // know.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the exception is a NullPointerException, a caller that catches it learns which view
    // was missing only from this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
