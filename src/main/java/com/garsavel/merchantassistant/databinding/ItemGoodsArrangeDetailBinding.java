/*
 * Holds typed references to the root and five text views of the item_goods_arrange_detail layout.
 * Both inflate overloads build the view tree and pass it to bind, which looks up each child by ID
 * and returns an immutable holder. bind can also be called on a view inflated elsewhere from the
 * same layout. The root ConstraintLayout is stored twice, as rootView and as clMain.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemGoodsArrangeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView tvArrange;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvMaxStock;

  @NonNull
  public final TextView tvMinStock;

  @NonNull
  public final TextView tvName;

  private ItemGoodsArrangeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull TextView tvArrange, @NonNull TextView tvBarcode,
      @NonNull TextView tvMaxStock, @NonNull TextView tvMinStock, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.tvArrange = tvArrange;
    this.tvBarcode = tvBarcode;
    this.tvMaxStock = tvMaxStock;
    this.tvMinStock = tvMinStock;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsArrangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsArrangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the inflated root that bind needs. Passing parent still gives the root layout params suited
    // to that container.
    View root = inflater.inflate(R.layout.item_goods_arrange_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsArrangeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so leaving this labeled block early means id
    // names the first view not found. A missing tv_max_stock, for example, skips the tv_min_stock
    // and tv_name checks.
    missingId: {
      // The root is bound by cast rather than lookup because findChildViewById only searches below
      // the root. A root of another type throws ClassCastException here.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.tv_arrange;
      TextView tvArrange = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_arrange);
      if (tvArrange == null) {
        break missingId;
      }

      id = R.id.tv_barcode;
      TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_barcode);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_max_stock;
      TextView tvMaxStock = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_max_stock);
      if (tvMaxStock == null) {
        break missingId;
      }

      id = R.id.tv_min_stock;
      TextView tvMinStock = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_min_stock);
      if (tvMinStock == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new ItemGoodsArrangeDetailBinding((ConstraintLayout) rootView, clMain, tvArrange,
          tvBarcode, tvMaxStock, tvMinStock, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
