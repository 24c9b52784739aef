/*
 * Declares the typed view references and the two bindable variables, mItemInfo and mCanEdit, for
 * the goods-info part-3 layout, plus static methods that inflate that layout or bind an existing
 * view to it. Subclasses receive the views through the constructor, implement both setters and
 * decide how the variables reach the views. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_goods_basic_info_part3.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.bean.ItemInfo;

/**
 * Callers keep the abstract type; the concrete binding is the one created by the inflate or bind
 * calls below.
 */
public abstract class LayoutGoodsBasicInfoPart3Binding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clPart3;

  @NonNull
  public final EditText edFactory;

  @NonNull
  public final EditText edPfFactory;

  @NonNull
  public final EditText edPurchaseFactory;

  @NonNull
  public final EditText edShelfLife;

  @NonNull
  public final EditText edUnitNum;

  @NonNull
  public final EditText edWarning;

  @NonNull
  public final TextView tvFactory;

  @NonNull
  public final TextView tvPfFactory;

  @NonNull
  public final TextView tvPurchaseFactory;

  @NonNull
  public final TextView tvShelfLife;

  @NonNull
  public final TextView tvUnitNum;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final View viewPfFactory;

  @NonNull
  public final View viewPurchaseFactory;

  @NonNull
  public final View viewShelfLife;

  @NonNull
  public final View viewUnitNum;

  @NonNull
  public final View viewWarning;

  /**
   * Only the subclass's setItemInfo writes this; getItemInfo returns it unchanged, including null.
   */
  @Bindable
  protected ItemInfo mItemInfo;

  /**
   * Kept as a Boolean object, so null is stored as-is; turning it into a boolean is left to the
   * subclass.
   */
  @Bindable
  protected Boolean mCanEdit;

  /**
   * Stores each view into its final field; the concrete subclass must pass the views in exactly
   * this parameter order.
   */
  public LayoutGoodsBasicInfoPart3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrier, ConstraintLayout clPart3, EditText edFactory,
      EditText edPfFactory, EditText edPurchaseFactory, EditText edShelfLife, EditText edUnitNum,
      EditText edWarning, TextView tvFactory, TextView tvPfFactory, TextView tvPurchaseFactory,
      TextView tvShelfLife, TextView tvUnitNum, TextView tvWarning, View viewPfFactory,
      View viewPurchaseFactory, View viewShelfLife, View viewUnitNum, View viewWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.clPart3 = clPart3;
    this.edFactory = edFactory;
    this.edPfFactory = edPfFactory;
    this.edPurchaseFactory = edPurchaseFactory;
    this.edShelfLife = edShelfLife;
    this.edUnitNum = edUnitNum;
    this.edWarning = edWarning;
    this.tvFactory = tvFactory;
    this.tvPfFactory = tvPfFactory;
    this.tvPurchaseFactory = tvPurchaseFactory;
    this.tvShelfLife = tvShelfLife;
    this.tvUnitNum = tvUnitNum;
    this.tvWarning = tvWarning;
    this.viewPfFactory = viewPfFactory;
    this.viewPurchaseFactory = viewPurchaseFactory;
    this.viewShelfLife = viewShelfLife;
    this.viewUnitNum = viewUnitNum;
    this.viewWarning = viewWarning;
  }

  /**
   * Implementations store the item and schedule a rebind.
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
   * Uses the default binding component and does not attach the result to any parent.
   */
  @NonNull
  public static LayoutGoodsBasicInfoPart3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and attachToRoot false, so the inflated layout has no parent.
   */
  @NonNull
  @Deprecated
  public static LayoutGoodsBasicInfoPart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGoodsBasicInfoPart3Binding>inflateInternal(inflater, R.layout.layout_goods_basic_info_part3, null, false, component);
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root is not made its
   * parent.
   */
  @NonNull
  public static LayoutGoodsBasicInfoPart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGoodsBasicInfoPart3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGoodsBasicInfoPart3Binding>inflateInternal(inflater, R.layout.layout_goods_basic_info_part3, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from layout_goods_basic_info_part3.
   */
  public static LayoutGoodsBasicInfoPart3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view comes from this layout's resource.
   */
  @Deprecated
  public static LayoutGoodsBasicInfoPart3Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutGoodsBasicInfoPart3Binding)bind(component, view, R.layout.layout_goods_basic_info_part3);
  }
}
