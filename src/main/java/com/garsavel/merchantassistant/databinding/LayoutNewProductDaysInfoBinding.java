/*
 * Declares the data-binding holder for the new-product days-info layout. It keeps typed references
 * to four price EditTexts, their label TextViews and divider views, and stores the bound ItemInfo
 * in mItemInfo. A subclass supplies setItemInfo and the actual view updates. The static inflate
 * and bind overloads all go through ViewDataBinding, which inflates or wraps the layout and
 * returns the binding built for that layout id. getItemInfo returns whatever a subclass last
 * stored.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.bean.ItemInfo;

public abstract class LayoutNewProductDaysInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clV3;

  @NonNull
  public final EditText edInPrice;

  @NonNull
  public final EditText edSalePrice;

  @NonNull
  public final EditText edVipPrice;

  @NonNull
  public final EditText edVipPrice2;

  @NonNull
  public final TextView tvV13;

  @NonNull
  public final TextView tvV14;

  @NonNull
  public final TextView tvV15;

  @NonNull
  public final TextView tvV16;

  @NonNull
  public final View vV13;

  @NonNull
  public final View vV14;

  @NonNull
  public final View vV15;

  /**
   * Written by the subclass's setItemInfo and read back by getItemInfo; it stays null until a
   * value is set, and null is a permitted value.
   */
  protected ItemInfo mItemInfo;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The views arrive
   * already resolved, so this constructor only stores them.
   */
  public LayoutNewProductDaysInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clV3, EditText edInPrice, EditText edSalePrice, EditText edVipPrice,
      EditText edVipPrice2, TextView tvV13, TextView tvV14, TextView tvV15, TextView tvV16,
      View vV13, View vV14, View vV15) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clV3 = clV3;
    this.edInPrice = edInPrice;
    this.edSalePrice = edSalePrice;
    this.edVipPrice = edVipPrice;
    this.edVipPrice2 = edVipPrice2;
    this.tvV13 = tvV13;
    this.tvV14 = tvV14;
    this.tvV15 = tvV15;
    this.tvV16 = tvV16;
    this.vV13 = vV13;
    this.vV14 = vV14;
    this.vV15 = vV15;
  }

  /**
   * The implementation shown stores the value in mItemInfo, marks it dirty and requests a rebind,
   * so the price fields follow it.
   */
  public abstract void setItemInfo(@Nullable ItemInfo itemInfo);

  @Nullable
  public ItemInfo getItemInfo() {
    return mItemInfo;
  }

  @NonNull
  public static LayoutNewProductDaysInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Touches the binder mapper so it is initialized first.
    // Passing null picks the deprecated two-argument overload, which means no parent, no attaching
    // and no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutNewProductDaysInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Touches the binder mapper so it is initialized first.
    // A null component means the default binding component is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutNewProductDaysInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_new_product_days_info, attaching it to root only when
    // attachToRoot is set, and returns the binding that matches that layout id, cast to this type.
    return ViewDataBinding.<LayoutNewProductDaysInfoBinding>inflateInternal(inflater, R.layout.layout_new_product_days_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutNewProductDaysInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload, fixed to no parent and no attaching.
    return ViewDataBinding.<LayoutNewProductDaysInfoBinding>inflateInternal(inflater, R.layout.layout_new_product_days_info, null, false, component);
  }

  public static LayoutNewProductDaysInfoBinding bind(@NonNull View view) {
    // Touches the binder mapper so it is initialized first.
    return bind(view, null);
  }

  @Deprecated
  public static LayoutNewProductDaysInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated. The layout id tells the base class which binding to
    // build for it, and the result is cast to this abstract type.
    return (LayoutNewProductDaysInfoBinding)bind(component, view, R.layout.layout_new_product_days_info);
  }
}
