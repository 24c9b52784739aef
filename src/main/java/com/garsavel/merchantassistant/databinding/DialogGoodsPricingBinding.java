/*
 * Inflates the dialog_goods_pricing layout, or binds an existing view tree, and exposes its child
 * views as public final fields of a LinearLayout-rooted binding. The fields come in parallel
 * groups: seven edNew… EditTexts, seven tvOld… TextViews, seven ll… LinearLayouts, six
 * …InterestRate TextViews with tvPurchasePrice beside them, and the TextViews tvId, tvName, tvOk,
 * tvCancel and tvMore. Both inflate overloads end in bind, which resolves every id before calling
 * the private constructor. Thirty-three lookups are required and abort on the first miss, while
 * line1 and vV1 are fetched with no check and may be null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, because the constructor is private; each field is final and
 * assigned once, so a binding keeps referring to the view tree it was built from.
 */
public final class DialogGoodsPricingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven edNew… fields are the only EditTexts in this binding; each has a tvOld… TextView and
   * an ll… LinearLayout with the same suffix, for example edNewVipPrice, tvOldVipPrice and llVip.
   */
  @NonNull
  public final EditText edNewDeliveryPrice;

  @NonNull
  public final EditText edNewPurchasePrice;

  @NonNull
  public final EditText edNewRetailPrice;

  @NonNull
  public final EditText edNewSalesPrice;

  @NonNull
  public final EditText edNewVip2Price;

  @NonNull
  public final EditText edNewVip3Price;

  @NonNull
  public final EditText edNewVipPrice;

  /**
   * Nullable because bind fetches line1 without a null check, so a layout lacking that id still
   * binds and this field holds null.
   */
  @Nullable
  public final View line1;

  /**
   * All seven ll… containers are required; bind throws if any one of them is absent.
   */
  @NonNull
  public final LinearLayout llDelivery;

  @NonNull
  public final LinearLayout llPurchase;

  @NonNull
  public final LinearLayout llRetail;

  @NonNull
  public final LinearLayout llSales;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final LinearLayout llVip2;

  @NonNull
  public final LinearLayout llVip3;

  @NonNull
  public final TextView tvCancel;

  /**
   * There are six …InterestRate fields and none whose name mentions purchase; tvPurchasePrice is
   * the extra purchase field.
   */
  @NonNull
  public final TextView tvDeliveryInterestRate;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOldDeliveryPrice;

  @NonNull
  public final TextView tvOldPurchasePrice;

  @NonNull
  public final TextView tvOldRetailPrice;

  @NonNull
  public final TextView tvOldSalesPrice;

  @NonNull
  public final TextView tvOldVip2Price;

  @NonNull
  public final TextView tvOldVip3Price;

  @NonNull
  public final TextView tvOldVipPrice;

  @NonNull
  public final TextView tvPurchasePrice;

  @NonNull
  public final TextView tvRetailInterestRate;

  @NonNull
  public final TextView tvSalesInterestRate;

  @NonNull
  public final TextView tvVip2InterestRate;

  @NonNull
  public final TextView tvVip3InterestRate;

  @NonNull
  public final TextView tvVipInterestRate;

  /**
   * Like line1, vV1 is nullable because bind never checks the result of its lookup.
   */
  @Nullable
  public final View vV1;

  /**
   * Parameters follow the field order exactly; many share a type, so swapping two arguments still
   * compiles but binds the wrong views, and the argument list in bind must be kept in step with
   * this signature.
   */
  private DialogGoodsPricingBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edNewDeliveryPrice, @NonNull EditText edNewPurchasePrice,
      @NonNull EditText edNewRetailPrice, @NonNull EditText edNewSalesPrice,
      @NonNull EditText edNewVip2Price, @NonNull EditText edNewVip3Price,
      @NonNull EditText edNewVipPrice, @Nullable View line1, @NonNull LinearLayout llDelivery,
      @NonNull LinearLayout llPurchase, @NonNull LinearLayout llRetail, @NonNull LinearLayout llSales,
      @NonNull LinearLayout llVip, @NonNull LinearLayout llVip2, @NonNull LinearLayout llVip3,
      @NonNull TextView tvCancel, @NonNull TextView tvDeliveryInterestRate, @NonNull TextView tvId,
      @NonNull TextView tvMore, @NonNull TextView tvName, @NonNull TextView tvOk,
      @NonNull TextView tvOldDeliveryPrice, @NonNull TextView tvOldPurchasePrice,
      @NonNull TextView tvOldRetailPrice, @NonNull TextView tvOldSalesPrice,
      @NonNull TextView tvOldVip2Price, @NonNull TextView tvOldVip3Price,
      @NonNull TextView tvOldVipPrice, @NonNull TextView tvPurchasePrice,
      @NonNull TextView tvRetailInterestRate, @NonNull TextView tvSalesInterestRate,
      @NonNull TextView tvVip2InterestRate, @NonNull TextView tvVip3InterestRate,
      @NonNull TextView tvVipInterestRate, @Nullable View vV1) {
    this.rootView = rootView;
    this.edNewDeliveryPrice = edNewDeliveryPrice;
    this.edNewPurchasePrice = edNewPurchasePrice;
    this.edNewRetailPrice = edNewRetailPrice;
    this.edNewSalesPrice = edNewSalesPrice;
    this.edNewVip2Price = edNewVip2Price;
    this.edNewVip3Price = edNewVip3Price;
    this.edNewVipPrice = edNewVipPrice;
    this.line1 = line1;
    this.llDelivery = llDelivery;
    this.llPurchase = llPurchase;
    this.llRetail = llRetail;
    this.llSales = llSales;
    this.llVip = llVip;
    this.llVip2 = llVip2;
    this.llVip3 = llVip3;
    this.tvCancel = tvCancel;
    this.tvDeliveryInterestRate = tvDeliveryInterestRate;
    this.tvId = tvId;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvOk = tvOk;
    this.tvOldDeliveryPrice = tvOldDeliveryPrice;
    this.tvOldPurchasePrice = tvOldPurchasePrice;
    this.tvOldRetailPrice = tvOldRetailPrice;
    this.tvOldSalesPrice = tvOldSalesPrice;
    this.tvOldVip2Price = tvOldVip2Price;
    this.tvOldVip3Price = tvOldVip3Price;
    this.tvOldVipPrice = tvOldVipPrice;
    this.tvPurchasePrice = tvPurchasePrice;
    this.tvRetailInterestRate = tvRetailInterestRate;
    this.tvSalesInterestRate = tvSalesInterestRate;
    this.tvVip2InterestRate = tvVip2InterestRate;
    this.tvVip3InterestRate = tvVip3InterestRate;
    this.tvVipInterestRate = tvVipInterestRate;
    this.vV1 = vV1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsPricingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params generated from it; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.dialog_goods_pricing, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsPricingBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so when several required views are missing only the first in
    // this sequence is named; with both ll_sales and tv_name absent, the message names ll_sales.
    missingId: {
      id = R.id.ed_new_delivery_price;
      EditText edNewDeliveryPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edNewDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.ed_new_purchase_price;
      EditText edNewPurchasePrice = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edNewPurchasePrice == null) {
        break missingId;
      }

      id = R.id.ed_new_retail_price;
      EditText edNewRetailPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edNewRetailPrice == null) {
        break missingId;
      }

      id = R.id.ed_new_sales_price;
      EditText edNewSalesPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edNewSalesPrice == null) {
        break missingId;
      }

      id = R.id.ed_new_vip2_price;
      EditText edNewVip2Price = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edNewVip2Price == null) {
        break missingId;
      }

      id = R.id.ed_new_vip3_price;
      EditText edNewVip3Price = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edNewVip3Price == null) {
        break missingId;
      }

      id = R.id.ed_new_vip_price;
      EditText edNewVipPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edNewVipPrice == null) {
        break missingId;
      }

      // line1 is looked up without a check, so a null result does not stop binding; id is
      // overwritten by the next assignment before any break can read it.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ll_delivery;
      LinearLayout llDelivery = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.id.ll_purchase;
      LinearLayout llPurchase = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPurchase == null) {
        break missingId;
      }

      id = R.id.ll_retail;
      LinearLayout llRetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRetail == null) {
        break missingId;
      }

      id = R.id.ll_sales;
      LinearLayout llSales = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSales == null) {
        break missingId;
      }

      id = R.id.ll_vip;
      LinearLayout llVip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.ll_vip2;
      LinearLayout llVip2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVip2 == null) {
        break missingId;
      }

      id = R.id.ll_vip3;
      LinearLayout llVip3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llVip3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delivery_interest_rate;
      TextView tvDeliveryInterestRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInterestRate == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_old_delivery_price;
      TextView tvOldDeliveryPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_purchase_price;
      TextView tvOldPurchasePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldPurchasePrice == null) {
        break missingId;
      }

      id = R.id.tv_old_retail_price;
      TextView tvOldRetailPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldRetailPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_sales_price;
      TextView tvOldSalesPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldSalesPrice == null) {
        break missingId;
      }

      id = R.id.tv_old_vip2_price;
      TextView tvOldVip2Price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldVip2Price == null) {
        break missingId;
      }

      id = R.id.tv_old_vip3_price;
      TextView tvOldVip3Price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldVip3Price == null) {
        break missingId;
      }

      id = R.id.tv_old_vip_price;
      TextView tvOldVipPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOldVipPrice == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike its neighbours, so the layout must declare the
      // view as tvPurchasePrice for the lookup to succeed.
      id = R.id.tvPurchasePrice;
      TextView tvPurchasePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePrice == null) {
        break missingId;
      }

      id = R.id.tv_retail_interest_rate;
      TextView tvRetailInterestRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetailInterestRate == null) {
        break missingId;
      }

      id = R.id.tv_sales_interest_rate;
      TextView tvSalesInterestRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSalesInterestRate == null) {
        break missingId;
      }

      id = R.id.tv_vip2_interest_rate;
      TextView tvVip2InterestRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVip2InterestRate == null) {
        break missingId;
      }

      id = R.id.tv_vip3_interest_rate;
      TextView tvVip3InterestRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVip3InterestRate == null) {
        break missingId;
      }

      id = R.id.tv_vip_interest_rate;
      TextView tvVipInterestRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipInterestRate == null) {
        break missingId;
      }

      // A null result here does not stop binding either, and no break follows, so reaching the
      // constructor means all 33 required views were found.
      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);

      // The root cast throws ClassCastException if bind receives a view that is not a
      // LinearLayout, such as the ConstraintLayout root used by the dialog_goods_pricing_add
      // layout.
      return new DialogGoodsPricingBinding((LinearLayout) rootView, edNewDeliveryPrice,
          edNewPurchasePrice, edNewRetailPrice, edNewSalesPrice, edNewVip2Price, edNewVip3Price,
          edNewVipPrice, line1, llDelivery, llPurchase, llRetail, llSales, llVip, llVip2, llVip3,
          tvCancel, tvDeliveryInterestRate, tvId, tvMore, tvName, tvOk, tvOldDeliveryPrice,
          tvOldPurchasePrice, tvOldRetailPrice, tvOldSalesPrice, tvOldVip2Price, tvOldVip3Price,
          tvOldVipPrice, tvPurchasePrice, tvRetailInterestRate, tvSalesInterestRate,
          tvVip2InterestRate, tvVip3InterestRate, tvVipInterestRate, vV1);
    }
    // getResourceName gives a fully qualified name of the form package:id/entry, so a missing
    // tv_id yields a message ending in id/tv_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
