/*
 * Declares the view fields and the ItemInfo variable for the activity_goods_editor layout, leaving
 * it to a subclass to carry the variable into the views. Eight fields are bindings of sub-layouts,
 * seven goods sections plus the title bar, so callers reach the inner views through those objects.
 * Every static inflate and bind overload ends in one of the overloads that take a component. Those
 * call the base class's inflateInternal or bind with this layout's resource id and cast the
 * result. ActivityGoodsEditorBindingImpl supplies setItemInfo, which stores the item and schedules
 * a rebind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.bean.ItemInfo;

public abstract class ActivityGoodsEditorBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnApprove;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CheckBox cbStayHere;

  @NonNull
  public final ImageView imgGoods;

  @NonNull
  public final LayoutGoodsBasicInfoMoreBarcodeBinding layoutGoodsBasicInfoMoreBarcode;

  @NonNull
  public final LayoutGoodsBasicInfoMorePackgeBinding layoutGoodsBasicInfoMorePackge;

  @NonNull
  public final LayoutGoodsBasicInfoMoreSupplierBinding layoutGoodsBasicInfoMoreSupplier;

  /**
   * Part1, Part2, Part3 and Price are the data-bound includes that receive mItemInfo. The three
   * More sections above are wrapped by plain bind in ActivityGoodsEditorBindingImpl and never get
   * the item.
   */
  @NonNull
  public final LayoutGoodsBasicInfoPart1Binding layoutGoodsBasicInfoPart1;

  @NonNull
  public final LayoutGoodsBasicInfoPart2Binding layoutGoodsBasicInfoPart2;

  @NonNull
  public final LayoutGoodsBasicInfoPart3Binding layoutGoodsBasicInfoPart3;

  @NonNull
  public final LayoutGoodsBasicInfoPriceBinding layoutGoodsBasicInfoPrice;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar1Binding top;

  /**
   * Only read back here through getItemInfo; setItemInfo in ActivityGoodsEditorBindingImpl assigns
   * it before flagging a rebind.
   */
  @Bindable
  protected ItemInfo mItemInfo;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks;
   * ActivityGoodsEditorBindingImpl passes 4, one per data-bound section.
   */
  public ActivityGoodsEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApprove, TextView btnSave, CheckBox cbStayHere, ImageView imgGoods,
      LayoutGoodsBasicInfoMoreBarcodeBinding layoutGoodsBasicInfoMoreBarcode,
      LayoutGoodsBasicInfoMorePackgeBinding layoutGoodsBasicInfoMorePackge,
      LayoutGoodsBasicInfoMoreSupplierBinding layoutGoodsBasicInfoMoreSupplier,
      LayoutGoodsBasicInfoPart1Binding layoutGoodsBasicInfoPart1,
      LayoutGoodsBasicInfoPart2Binding layoutGoodsBasicInfoPart2,
      LayoutGoodsBasicInfoPart3Binding layoutGoodsBasicInfoPart3,
      LayoutGoodsBasicInfoPriceBinding layoutGoodsBasicInfoPrice, LinearLayout llBtn,
      ScrollView scrollView, TitleBar1Binding top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApprove = btnApprove;
    this.btnSave = btnSave;
    this.cbStayHere = cbStayHere;
    this.imgGoods = imgGoods;
    this.layoutGoodsBasicInfoMoreBarcode = layoutGoodsBasicInfoMoreBarcode;
    this.layoutGoodsBasicInfoMorePackge = layoutGoodsBasicInfoMorePackge;
    this.layoutGoodsBasicInfoMoreSupplier = layoutGoodsBasicInfoMoreSupplier;
    this.layoutGoodsBasicInfoPart1 = layoutGoodsBasicInfoPart1;
    this.layoutGoodsBasicInfoPart2 = layoutGoodsBasicInfoPart2;
    this.layoutGoodsBasicInfoPart3 = layoutGoodsBasicInfoPart3;
    this.layoutGoodsBasicInfoPrice = layoutGoodsBasicInfoPrice;
    this.llBtn = llBtn;
    this.scrollView = scrollView;
    this.top = top;
  }

  /**
   * In ActivityGoodsEditorBindingImpl this stores the item, null included, and forwards it to the
   * four data-bound sections on the next binding pass.
   */
  public abstract void setItemInfo(@Nullable ItemInfo itemInfo);

  @Nullable
  public ItemInfo getItemInfo() {
    return mItemInfo;
  }

  @NonNull
  public static ActivityGoodsEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads only add a null component and forward their other arguments.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityGoodsEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityGoodsEditorBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the base class creates for R.layout.activity_goods_editor, cast to this
    // type.
    return (ActivityGoodsEditorBinding)inflateInternal(inflater, R.layout.activity_goods_editor, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityGoodsEditorBinding)inflateInternal(inflater, R.layout.activity_goods_editor, null, false, component);
  }

  @Nullable
  @Deprecated
  public static ActivityGoodsEditorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoodsEditorBinding)bind(component, view, R.layout.activity_goods_editor);
  }
}
