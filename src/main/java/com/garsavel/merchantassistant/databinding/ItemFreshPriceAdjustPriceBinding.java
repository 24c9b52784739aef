/*
 * Binds the item_fresh_price_adjust_price row, a LinearLayout holding two EditText inputs and
 * twelve TextViews. inflate creates the tree detached, attaches it only when asked, and passes the
 * root to bind. bind resolves all fourteen children in field order and constructs the holder only
 * if every one is present. The constructor just stores the references, so each field of a returned
 * binding is non-null and fixed for the binding's lifetime.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemFreshPriceAdjustPriceBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * etNewSalePrice and etNewVipPrice are the only fields typed as EditText, so the layout views
   * with these ids must be EditText or a subclass, or bind's cast fails.
   */
  public final EditText etNewSalePrice;

  public final EditText etNewVipPrice;

  public final TextView tvInPrice;

  public final TextView tvNewInPrice;

  public final TextView tvNewSaleRate;

  public final TextView tvNewVipRate;

  public final TextView tvSalePrice;

  public final TextView tvSaleRate;

  public final TextView tvSugSaleAddRate;

  public final TextView tvSugSalePrice;

  public final TextView tvSugVipAddRate;

  public final TextView tvSugVipPrice;

  public final TextView tvVipPrice;

  public final TextView tvVipRate;

  /**
   * Twelve of the parameters share the TextView type, so swapping two of them compiles without
   * error yet binds the wrong views. Parameter order must stay in step with the argument order in
   * bind.
   */
  private ItemFreshPriceAdjustPriceBinding(LinearLayout rootView,
      EditText etNewSalePrice, EditText etNewVipPrice,
      TextView tvInPrice, TextView tvNewInPrice,
      TextView tvNewSaleRate, TextView tvNewVipRate,
      TextView tvSalePrice, TextView tvSaleRate,
      TextView tvSugSaleAddRate, TextView tvSugSalePrice,
      TextView tvSugVipAddRate, TextView tvSugVipPrice,
      TextView tvVipPrice, TextView tvVipRate) {
    this.rootView = rootView;
    this.etNewSalePrice = etNewSalePrice;
    this.etNewVipPrice = etNewVipPrice;
    this.tvInPrice = tvInPrice;
    this.tvNewInPrice = tvNewInPrice;
    this.tvNewSaleRate = tvNewSaleRate;
    this.tvNewVipRate = tvNewVipRate;
    this.tvSalePrice = tvSalePrice;
    this.tvSaleRate = tvSaleRate;
    this.tvSugSaleAddRate = tvSugSaleAddRate;
    this.tvSugSalePrice = tvSugSalePrice;
    this.tvSugVipAddRate = tvSugVipAddRate;
    this.tvSugVipPrice = tvSugVipPrice;
    this.tvVipPrice = tvVipPrice;
    this.tvVipRate = tvVipRate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemFreshPriceAdjustPriceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFreshPriceAdjustPriceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only shapes layout params. The addView below is
    // the only attaching step and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fresh_price_adjust_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFreshPriceAdjustPriceBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The fourteen lookups run from et_new_sale_price to tv_vip_rate. If tv_in_price and
    // tv_vip_rate are both absent, tv_in_price is reported, because the block is left at the first
    // miss.
    missingId: {
      id = R.id.et_new_sale_price;
      EditText etNewSalePrice = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNewSalePrice == null) {
        break missingId;
      }

      id = R.id.et_new_vip_price;
      EditText etNewVipPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNewVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_in_price;
      TextView tvInPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInPrice == null) {
        break missingId;
      }

      id = R.id.tv_new_in_price;
      TextView tvNewInPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewInPrice == null) {
        break missingId;
      }

      id = R.id.tv_new_sale_rate;
      TextView tvNewSaleRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewSaleRate == null) {
        break missingId;
      }

      id = R.id.tv_new_vip_rate;
      TextView tvNewVipRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewVipRate == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_rate;
      TextView tvSaleRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSaleRate == null) {
        break missingId;
      }

      // These four ids are written in camelCase while the others use snake_case. Each R.id name
      // must match the layout's id exactly, so renaming it on one side only stops compilation.
      id = R.id.tvSugSaleAddRate;
      TextView tvSugSaleAddRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSugSaleAddRate == null) {
        break missingId;
      }

      id = R.id.tvSugSalePrice;
      TextView tvSugSalePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSugSalePrice == null) {
        break missingId;
      }

      id = R.id.tvSugVipAddRate;
      TextView tvSugVipAddRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSugVipAddRate == null) {
        break missingId;
      }

      id = R.id.tvSugVipPrice;
      TextView tvSugVipPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSugVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.tv_vip_rate;
      TextView tvVipRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVipRate == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order one-for-one; since most share the
      // TextView type, the compiler cannot catch a misplaced one.
      return new ItemFreshPriceAdjustPriceBinding((LinearLayout) rootView, etNewSalePrice,
          etNewVipPrice, tvInPrice, tvNewInPrice, tvNewSaleRate, tvNewVipRate, tvSalePrice,
          tvSaleRate, tvSugSaleAddRate, tvSugSalePrice, tvSugVipAddRate, tvSugVipPrice,
          tvVipPrice, tvVipRate);
    }
    // The id holds the value of whichever lookup failed, turned into a package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
