/*
 * Declares the typed handle for layout_goods_basic_info_price. It holds final references to its
 * container, seven price edit fields, and the text and divider views, plus three bindable inputs:
 * an item, an edit switch and a focus switch. A concrete subclass supplies the setters that store
 * these inputs; the getters here only return what was last stored. The static inflate and bind
 * methods create or attach an instance through ViewDataBinding, using the default binding
 * component unless one is passed.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.bean.ItemInfo;

public abstract class LayoutGoodsBasicInfoPriceBinding extends ViewDataBinding {
  /**
   * Each view field is fixed at construction from the view handed in and is never reassigned.
   */
  @NonNull
  public final ConstraintLayout clV3;
  @NonNull
  public final EditText edInPrice;
  @NonNull
  public final EditText edPfPrice;
  @NonNull
  public final EditText edPsPrice;
  @NonNull
  public final EditText edSalePrice;
  @NonNull
  public final EditText edVipPrice;
  @NonNull
  public final EditText edVipPrice2;
  @NonNull
  public final EditText edVipPrice3;
  @NonNull
  public final TextView tvGrossProfitMargin;
  @NonNull
  public final TextView tvGrossProfitMarginTitle;
  @NonNull
  public final TextView tvPercent;
  @NonNull
  public final TextView tvV13;
  @NonNull
  public final TextView tvV14;
  @NonNull
  public final TextView tvV15;
  @NonNull
  public final TextView tvV16;
  @NonNull
  public final TextView tvV17;
  @NonNull
  public final TextView tvV18;
  @NonNull
  public final TextView tvV19;
  @NonNull
  public final TextView tvWholesaleGrossMargin;
  @NonNull
  public final TextView tvWholesaleGrossMarginTitle;
  @NonNull
  public final TextView tvWholesalePercent;
  @NonNull
  public final View vV13;
  @NonNull
  public final View vV14;
  @NonNull
  public final View vV15;
  @NonNull
  public final View vV16;
  @NonNull
  public final View vV17;
  @NonNull
  public final View vV18;
  @Bindable
  protected ItemInfo mItemInfo;
  /**
   * The edit switch is a nullable Boolean, so "not yet set" is kept apart from false.
   */
  @Bindable
  protected Boolean mCanEdit;
  /**
   * The focus switch is also nullable; only a subclass decides how it reaches the views.
   */
  @Bindable
  protected Boolean mFocusable;
  public LayoutGoodsBasicInfoPriceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clV3, EditText edInPrice, EditText edPfPrice,
      EditText edPsPrice, EditText edSalePrice, EditText edVipPrice, EditText edVipPrice2,
      EditText edVipPrice3, TextView tvGrossProfitMargin, TextView tvGrossProfitMarginTitle,
      TextView tvPercent, TextView tvV13, TextView tvV14, TextView tvV15, TextView tvV16,
      TextView tvV17, TextView tvV18, TextView tvV19, TextView tvWholesaleGrossMargin,
      TextView tvWholesaleGrossMarginTitle, TextView tvWholesalePercent, View vV13, View vV14,
      View vV15, View vV16, View vV17, View vV18) {
    // _localFieldCount is passed to ViewDataBinding, which sizes its tracking of observable fields
    // with it. The view arguments are stored as given, in the same order.
    super(_bindingComponent, _root, _localFieldCount);
    this.clV3 = clV3;
    this.edInPrice = edInPrice;
    this.edPfPrice = edPfPrice;
    this.edPsPrice = edPsPrice;
    this.edSalePrice = edSalePrice;
    this.edVipPrice = edVipPrice;
    this.edVipPrice2 = edVipPrice2;
    this.edVipPrice3 = edVipPrice3;
    this.tvGrossProfitMargin = tvGrossProfitMargin;
    this.tvGrossProfitMarginTitle = tvGrossProfitMarginTitle;
    this.tvPercent = tvPercent;
    this.tvV13 = tvV13;
    this.tvV14 = tvV14;
    this.tvV15 = tvV15;
    this.tvV16 = tvV16;
    this.tvV17 = tvV17;
    this.tvV18 = tvV18;
    this.tvV19 = tvV19;
    this.tvWholesaleGrossMargin = tvWholesaleGrossMargin;
    this.tvWholesaleGrossMarginTitle = tvWholesaleGrossMarginTitle;
    this.tvWholesalePercent = tvWholesalePercent;
    this.vV13 = vV13;
    this.vV14 = vV14;
    this.vV15 = vV15;
    this.vV16 = vV16;
    this.vV17 = vV17;
    this.vV18 = vV18;
  }

  /**
   * Implemented by a subclass. getItemInfo returns only what was stored here, not what the user
   * has typed into the fields.
   */
  public abstract void setItemInfo(@Nullable ItemInfo itemInfo);

  @Nullable
  public ItemInfo getItemInfo() {
    return mItemInfo;
  }

  public abstract void setCanEdit(@Nullable Boolean canEdit);

  @Nullable
  public Boolean getCanEdit() {
    return mCanEdit;
  }

  /**
   * setFocusable has no body here, and getFocusable returns null until a subclass stores a value.
   */
  public abstract void setFocusable(@Nullable Boolean focusable);

  @Nullable
  public Boolean getFocusable() {
    return mFocusable;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static LayoutGoodsBasicInfoPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGoodsBasicInfoPriceBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passing null as the parent and false for attach means the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<LayoutGoodsBasicInfoPriceBinding>inflateInternal(inflater, R.layout.layout_goods_basic_info_price, null, false, component);
  }

  @NonNull
  public static LayoutGoodsBasicInfoPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to the parent during inflation; otherwise the
    // parent only supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGoodsBasicInfoPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<LayoutGoodsBasicInfoPriceBinding>inflateInternal(inflater, R.layout.layout_goods_basic_info_price, parent, attachToParent, component);
  }

  /**
   * For a view already inflated from this layout; the layout id passed on selects which binding
   * class is created for the view.
   */
  public static LayoutGoodsBasicInfoPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static LayoutGoodsBasicInfoPriceBinding bind(@NonNull View view,
      Object component) {
    // Returns the binding created for this layout id, cast to this type.
    return (LayoutGoodsBasicInfoPriceBinding)bind(component, view, R.layout.layout_goods_basic_info_price);
  }
}
