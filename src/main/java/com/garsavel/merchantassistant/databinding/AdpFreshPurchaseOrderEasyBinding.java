/*
 * Binds the adp_fresh_purchase_order_easy layout, a ConstraintLayout root with 24 required
 * children: text labels, image views, nested ConstraintLayouts and editable fields. inflate builds
 * the tree, optionally attaches it to a parent, and hands it to bind. bind looks up every child in
 * a fixed order and either returns a fully populated instance or throws for the first ID it cannot
 * find. Callers read and write the views through the public final fields, and getRoot gives them
 * the root for placement.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpFreshPurchaseOrderEasyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  private final ConstraintLayout rootView;

  public final TextView amt;

  public final TextView amtStar;

  public final ConstraintLayout clManageIndustryAmtStart;

  public final ConstraintLayout clManageIndustryItemSpec;

  public final ConstraintLayout clNumber;

  /**
   * An editable field, unlike the TextView amt and tv_manage_industry_amt entries it sits beside;
   * callers read user input from it.
   */
  public final EditText edManageIndustryAmt;

  public final EditText edNumber;

  public final ImageView equal;

  public final ImageView ivDelete;

  public final ImageView multiply;

  public final TextView netWeight;

  public final TextView netWeightStar;

  public final TextView price;

  public final TextView priceStar;

  public final TextView tvManageIndustryAmt;

  public final TextView tvManageItemSpec;

  public final TextView tvManageItemSpecDetail;

  /**
   * Declared as EditText despite the tv prefix. bind casts the found view to EditText, so the
   * layout must use an EditText or a subclass at tv_net_weight, or bind throws ClassCastException.
   * tvPrice and tvPurchaseAmt follow the same rule.
   */
  public final EditText tvNetWeight;

  public final TextView tvNumber;

  public final TextView tvNumberStart;

  public final EditText tvPrice;

  public final EditText tvPurchaseAmt;

  public final TextView tvPurchaser;

  public final TextView tvSupplier;

  /**
   * Private, so bind is the only way to get an instance, and because bind returns only after every
   * lookup succeeds, no field is ever null.
   */
  private AdpFreshPurchaseOrderEasyBinding(ConstraintLayout rootView,
      TextView amt, TextView amtStar,
      ConstraintLayout clManageIndustryAmtStart,
      ConstraintLayout clManageIndustryItemSpec, ConstraintLayout clNumber,
      EditText edManageIndustryAmt, EditText edNumber, ImageView equal,
      ImageView ivDelete, ImageView multiply, TextView netWeight,
      TextView netWeightStar, TextView price, TextView priceStar,
      TextView tvManageIndustryAmt, TextView tvManageItemSpec,
      TextView tvManageItemSpecDetail, EditText tvNetWeight,
      TextView tvNumber, TextView tvNumberStart, EditText tvPrice,
      EditText tvPurchaseAmt, TextView tvPurchaser, TextView tvSupplier) {
    this.rootView = rootView;
    this.amt = amt;
    this.amtStar = amtStar;
    this.clManageIndustryAmtStart = clManageIndustryAmtStart;
    this.clManageIndustryItemSpec = clManageIndustryItemSpec;
    this.clNumber = clNumber;
    this.edManageIndustryAmt = edManageIndustryAmt;
    this.edNumber = edNumber;
    this.equal = equal;
    this.ivDelete = ivDelete;
    this.multiply = multiply;
    this.netWeight = netWeight;
    this.netWeightStar = netWeightStar;
    this.price = price;
    this.priceStar = priceStar;
    this.tvManageIndustryAmt = tvManageIndustryAmt;
    this.tvManageItemSpec = tvManageItemSpec;
    this.tvManageItemSpecDetail = tvManageItemSpecDetail;
    this.tvNetWeight = tvNetWeight;
    this.tvNumber = tvNumber;
    this.tvNumberStart = tvNumberStart;
    this.tvPrice = tvPrice;
    this.tvPurchaseAmt = tvPurchaseAmt;
    this.tvPurchaser = tvPurchaser;
    this.tvSupplier = tvSupplier;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater cannot build the root's layout params from its XML layout_
   * attributes. Use the three-argument form when a parent is known.
   */
  public static AdpFreshPurchaseOrderEasyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdpFreshPurchaseOrderEasyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView lets parent supply layout
    // params while the return value stays the root itself. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.adp_fresh_purchase_order_easy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, provided it came from this layout. Lookups run
   * in field order, so the order of the blocks below decides which ID is reported when several are
   * absent.
   */
  public static AdpFreshPurchaseOrderEasyBinding bind(View rootView) {
    int id;
    // A break from any block skips the return and lands on the throw, so the method never returns
    // a partly filled binding.
    missingId: {
      id = R.id.amt;
      TextView amt = (TextView) ViewBindings.findChildViewById(rootView, R.id.amt);
      if (amt == null) {
        break missingId;
      }

      id = R.id.amt_star;
      TextView amtStar = (TextView) ViewBindings.findChildViewById(rootView, R.id.amt_star);
      if (amtStar == null) {
        break missingId;
      }

      id = R.id.cl_manage_industry_amt_start;
      ConstraintLayout clManageIndustryAmtStart = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_manage_industry_amt_start);
      if (clManageIndustryAmtStart == null) {
        break missingId;
      }

      id = R.id.clManageIndustryItemSpec;
      ConstraintLayout clManageIndustryItemSpec = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clManageIndustryItemSpec);
      if (clManageIndustryItemSpec == null) {
        break missingId;
      }

      id = R.id.cl_number;
      ConstraintLayout clNumber = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_number);
      if (clNumber == null) {
        break missingId;
      }

      id = R.id.ed_manage_industry_amt;
      EditText edManageIndustryAmt = (EditText) ViewBindings.findChildViewById(rootView, R.id.ed_manage_industry_amt);
      if (edManageIndustryAmt == null) {
        break missingId;
      }

      id = R.id.ed_number;
      EditText edNumber = (EditText) ViewBindings.findChildViewById(rootView, R.id.ed_number);
      if (edNumber == null) {
        break missingId;
      }

      id = R.id.equal;
      ImageView equal = (ImageView) ViewBindings.findChildViewById(rootView, R.id.equal);
      if (equal == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.multiply;
      ImageView multiply = (ImageView) ViewBindings.findChildViewById(rootView, R.id.multiply);
      if (multiply == null) {
        break missingId;
      }

      id = R.id.net_weight;
      TextView netWeight = (TextView) ViewBindings.findChildViewById(rootView, R.id.net_weight);
      if (netWeight == null) {
        break missingId;
      }

      id = R.id.net_weight_star;
      TextView netWeightStar = (TextView) ViewBindings.findChildViewById(rootView, R.id.net_weight_star);
      if (netWeightStar == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, R.id.price);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_star;
      TextView priceStar = (TextView) ViewBindings.findChildViewById(rootView, R.id.price_star);
      if (priceStar == null) {
        break missingId;
      }

      id = R.id.tv_manage_industry_amt;
      TextView tvManageIndustryAmt = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_manage_industry_amt);
      if (tvManageIndustryAmt == null) {
        break missingId;
      }

      id = R.id.tvManageItemSpec;
      TextView tvManageItemSpec = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvManageItemSpec);
      if (tvManageItemSpec == null) {
        break missingId;
      }

      id = R.id.tvManageItemSpecDetail;
      TextView tvManageItemSpecDetail = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvManageItemSpecDetail);
      if (tvManageItemSpecDetail == null) {
        break missingId;
      }

      // Cast to EditText even though the ID starts with tv; a plain TextView here would throw
      // ClassCastException instead of the missing-ID error.
      id = R.id.tv_net_weight;
      EditText tvNetWeight = (EditText) ViewBindings.findChildViewById(rootView, R.id.tv_net_weight);
      if (tvNetWeight == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_number);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_number_start;
      TextView tvNumberStart = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_number_start);
      if (tvNumberStart == null) {
        break missingId;
      }

      // Same EditText cast as tv_net_weight; tv_purchase_amt below is treated the same way.
      id = R.id.tv_price;
      EditText tvPrice = (EditText) ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_purchase_amt;
      EditText tvPurchaseAmt = (EditText) ViewBindings.findChildViewById(rootView, R.id.tv_purchase_amt);
      if (tvPurchaseAmt == null) {
        break missingId;
      }

      id = R.id.tv_purchaser;
      TextView tvPurchaser = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_purchaser);
      if (tvPurchaser == null) {
        break missingId;
      }

      id = R.id.tv_supplier;
      TextView tvSupplier = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_supplier);
      if (tvSupplier == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all 24 lookups succeed, so a root of
      // another type surfaces as ClassCastException at this point, not before the lookups.
      return new AdpFreshPurchaseOrderEasyBinding((ConstraintLayout) rootView, amt, amtStar,
          clManageIndustryAmtStart, clManageIndustryItemSpec, clNumber, edManageIndustryAmt,
          edNumber, equal, ivDelete, multiply, netWeight, netWeightStar, price, priceStar,
          tvManageIndustryAmt, tvManageItemSpec, tvManageItemSpecDetail, tvNetWeight, tvNumber,
          tvNumberStart, tvPrice, tvPurchaseAmt, tvPurchaser, tvSupplier);
    }
    // getResourceName turns the failing int into its full name. For example, if every view up to
    // tv_supplier is present and tv_supplier is not, the message ends with package:id/tv_supplier.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
