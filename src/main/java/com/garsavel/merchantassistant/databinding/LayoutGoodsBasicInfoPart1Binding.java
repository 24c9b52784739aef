/*
 * Abstract data-binding holder for R.layout.layout_goods_basic_info_part1 that exposes the
 * layout's views as final fields and two bindable variables whose setters are left to a subclass.
 * Unlike the view-binding holders it does no lookups itself. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout ID and casts the
 * result, so the concrete instance comes from the data binding library. Overloads without a
 * component argument forward a null component.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.bean.ItemInfo;

public abstract class LayoutGoodsBasicInfoPart1Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clV1;

  @NonNull
  public final EditText edItemSize;

  @NonNull
  public final EditText edProductArea;

  @NonNull
  public final EditText etItemId;

  @NonNull
  public final EditText etItemName;

  @NonNull
  public final EditText etItemSubNo;

  @NonNull
  public final EditText etUnitNo;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tvDpt;

  @NonNull
  public final TextView tvDptName;

  @NonNull
  public final TextView tvDptRedStar;

  @NonNull
  public final TextView tvV1;

  @NonNull
  public final TextView tvV101;

  @NonNull
  public final TextView tvV102;

  @NonNull
  public final TextView tvV103;

  @NonNull
  public final TextView tvV104;

  @NonNull
  public final TextView tvV2;

  @NonNull
  public final TextView tvV3;

  @NonNull
  public final TextView tvV4;

  @NonNull
  public final TextView tvV5;

  @NonNull
  public final TextView tvV6;

  @NonNull
  public final View vV1;

  @NonNull
  public final View vV2;

  @NonNull
  public final View vV3;

  @NonNull
  public final View vV4;

  @NonNull
  public final View vV5;

  @NonNull
  public final View vV6;

  /**
   * Boxed, so it can be null as well as true or false; it stays null until assigned, and
   * getCanEdit only reads it.
   */
  protected Boolean mCanEdit;

  /**
   * Null until assigned; getItemInfo just returns this reference.
   */
  protected ItemInfo mItemInfo;

  /**
   * Views arrive already found; this constructor only stores them and passes the binding
   * component, root and local field count on to ViewDataBinding, with no null checks of its own.
   */
  public LayoutGoodsBasicInfoPart1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clV1, EditText edItemSize, EditText edProductArea, EditText etItemId,
      EditText etItemName, EditText etItemSubNo, EditText etUnitNo, ImageView iv1, TextView tvDpt,
      TextView tvDptName, TextView tvDptRedStar, TextView tvV1, TextView tvV101, TextView tvV102,
      TextView tvV103, TextView tvV104, TextView tvV2, TextView tvV3, TextView tvV4, TextView tvV5,
      TextView tvV6, View vV1, View vV2, View vV3, View vV4, View vV5, View vV6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clV1 = clV1;
    this.edItemSize = edItemSize;
    this.edProductArea = edProductArea;
    this.etItemId = etItemId;
    this.etItemName = etItemName;
    this.etItemSubNo = etItemSubNo;
    this.etUnitNo = etUnitNo;
    this.iv1 = iv1;
    this.tvDpt = tvDpt;
    this.tvDptName = tvDptName;
    this.tvDptRedStar = tvDptRedStar;
    this.tvV1 = tvV1;
    this.tvV101 = tvV101;
    this.tvV102 = tvV102;
    this.tvV103 = tvV103;
    this.tvV104 = tvV104;
    this.tvV2 = tvV2;
    this.tvV3 = tvV3;
    this.tvV4 = tvV4;
    this.tvV5 = tvV5;
    this.tvV6 = tvV6;
    this.vV1 = vV1;
    this.vV2 = vV2;
    this.vV3 = vV3;
    this.vV4 = vV4;
    this.vV5 = vV5;
    this.vV6 = vV6;
  }

  /**
   * Abstract: how the value is stored and how it reaches the views is up to the subclass.
   */
  public abstract void setCanEdit(@Nullable Boolean canEdit);

  @Nullable
  public Boolean getCanEdit() {
    return mCanEdit;
  }

  public abstract void setItemInfo(@Nullable ItemInfo itemInfo);

  @Nullable
  public ItemInfo getItemInfo() {
    return mItemInfo;
  }

  /**
   * The result has no parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static LayoutGoodsBasicInfoPart1Binding inflate(@NonNull LayoutInflater inflater) {
    // Reads the shared mapper; the value itself is not used.
    // With two arguments only the (inflater, Object component) overload matches, so this goes to
    // the deprecated form with a null component and no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutGoodsBasicInfoPart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with a null component, so callers of this overload cannot supply one.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutGoodsBasicInfoPart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns a ViewDataBinding; the cast assumes the class registered for this
    // layout ID extends this type, otherwise it throws ClassCastException.
    return (LayoutGoodsBasicInfoPart1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_goods_basic_info_part1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutGoodsBasicInfoPart1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutGoodsBasicInfoPart1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_goods_basic_info_part1, null, false, component);
  }

  /**
   * Binds an existing view tree with a null component.
   */
  public static LayoutGoodsBasicInfoPart1Binding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutGoodsBasicInfoPart1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Argument order differs from inflateInternal: component first, then the view, then the layout
    // ID.
    return (LayoutGoodsBasicInfoPart1Binding) ViewDataBinding.bind(component, view, R.layout.layout_goods_basic_info_part1);
  }
}
