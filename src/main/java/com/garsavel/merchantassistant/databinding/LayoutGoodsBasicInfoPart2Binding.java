/*
 * Gives typed, final references to the views of the layout_goods_basic_info_part2 layout, plus two
 * bindable variables: an ItemInfo and a Boolean edit flag. The static inflate and bind methods
 * build an instance through the ViewDataBinding machinery and return it as this abstract type. The
 * variable setters are abstract, so a concrete subclass stores each value and pushes it into the
 * views. Every view field is assigned once, in the constructor, and cannot change afterwards.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.bean.ItemInfo;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class LayoutGoodsBasicInfoPart2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGoodsProperty;

  @NonNull
  public final ConstraintLayout clV2;

  @NonNull
  public final EditText edIntegralScore;

  @NonNull
  public final EditText edPyStr;

  @NonNull
  public final View line;

  @NonNull
  public final RadioButton ordinary;

  @NonNull
  public final RadioButton piece;

  @NonNull
  public final RadioGroup radioGroupId;

  @NonNull
  public final SwitchButton sbIntegralFlag;

  @NonNull
  public final TextView tvFreshFlag;

  @NonNull
  public final TextView tvGoodsProperty;

  @NonNull
  public final TextView tvGoodsPropertyLeft;

  @NonNull
  public final TextView tvGoodsPropertyStar;

  @NonNull
  public final TextView tvIntegralFlag;

  @NonNull
  public final TextView tvIntegralScore;

  @NonNull
  public final TextView tvItemBrand;

  @NonNull
  public final TextView tvItemClsNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSupId;

  @NonNull
  public final TextView tvV10;

  @NonNull
  public final TextView tvV105;

  @NonNull
  public final TextView tvV106;

  @NonNull
  public final TextView tvV107;

  @NonNull
  public final TextView tvV11;

  @NonNull
  public final TextView tvV12;

  @NonNull
  public final TextView tvV7;

  @NonNull
  public final TextView tvV8;

  @NonNull
  public final TextView tvV9;

  @NonNull
  public final View vV10;

  @NonNull
  public final View vV11;

  @NonNull
  public final View vV12;

  @NonNull
  public final View vV13;

  @NonNull
  public final View vV7;

  @NonNull
  public final View vV8;

  @NonNull
  public final View vV9;

  @NonNull
  public final RadioButton weight;

  /**
   * Holds the item last passed to setItemInfo and is read back by getItemInfo; it stays null until
   * a value is set.
   */
  @Bindable
  protected ItemInfo mItemInfo;

  /**
   * Holds the flag last passed to setCanEdit. It is a boxed Boolean, so it can be null as well as
   * true or false.
   */
  @Bindable
  protected Boolean mCanEdit;

  /**
   * The root view and local field count go up to ViewDataBinding, and each view argument is stored
   * in the field of the same name. Many parameters share a type, such as the long run of
   * TextViews. Swapping two of them in a caller still compiles but wires the wrong view to a
   * field, so callers must keep this exact order.
   */
  public LayoutGoodsBasicInfoPart2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGoodsProperty, ConstraintLayout clV2, EditText edIntegralScore,
      EditText edPyStr, View line, RadioButton ordinary, RadioButton piece, RadioGroup radioGroupId,
      SwitchButton sbIntegralFlag, TextView tvFreshFlag, TextView tvGoodsProperty,
      TextView tvGoodsPropertyLeft, TextView tvGoodsPropertyStar, TextView tvIntegralFlag,
      TextView tvIntegralScore, TextView tvItemBrand, TextView tvItemClsNo, TextView tvStatus,
      TextView tvSupId, TextView tvV10, TextView tvV105, TextView tvV106, TextView tvV107,
      TextView tvV11, TextView tvV12, TextView tvV7, TextView tvV8, TextView tvV9, View vV10,
      View vV11, View vV12, View vV13, View vV7, View vV8, View vV9, RadioButton weight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGoodsProperty = clGoodsProperty;
    this.clV2 = clV2;
    this.edIntegralScore = edIntegralScore;
    this.edPyStr = edPyStr;
    this.line = line;
    this.ordinary = ordinary;
    this.piece = piece;
    this.radioGroupId = radioGroupId;
    this.sbIntegralFlag = sbIntegralFlag;
    this.tvFreshFlag = tvFreshFlag;
    this.tvGoodsProperty = tvGoodsProperty;
    this.tvGoodsPropertyLeft = tvGoodsPropertyLeft;
    this.tvGoodsPropertyStar = tvGoodsPropertyStar;
    this.tvIntegralFlag = tvIntegralFlag;
    this.tvIntegralScore = tvIntegralScore;
    this.tvItemBrand = tvItemBrand;
    this.tvItemClsNo = tvItemClsNo;
    this.tvStatus = tvStatus;
    this.tvSupId = tvSupId;
    this.tvV10 = tvV10;
    this.tvV105 = tvV105;
    this.tvV106 = tvV106;
    this.tvV107 = tvV107;
    this.tvV11 = tvV11;
    this.tvV12 = tvV12;
    this.tvV7 = tvV7;
    this.tvV8 = tvV8;
    this.tvV9 = tvV9;
    this.vV10 = vV10;
    this.vV11 = vV11;
    this.vV12 = vV12;
    this.vV13 = vV13;
    this.vV7 = vV7;
    this.vV8 = vV8;
    this.vV9 = vV9;
    this.weight = weight;
  }

  /**
   * A subclass stores the value in mItemInfo and schedules the views to be refreshed from it.
   */
  public abstract void setItemInfo(@Nullable ItemInfo itemInfo);

  @Nullable
  public ItemInfo getItemInfo() {
    return mItemInfo;
  }

  /**
   * A subclass stores the value in mCanEdit and schedules the views to be refreshed from it.
   */
  public abstract void setCanEdit(@Nullable Boolean canEdit);

  @Nullable
  public Boolean getCanEdit() {
    return mCanEdit;
  }

  @NonNull
  public static LayoutGoodsBasicInfoPart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGoodsBasicInfoPart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, using root for layout parameters. When attachToRoot is
    // true, the inflated view is also added to root.
    return ViewDataBinding.<LayoutGoodsBasicInfoPart2Binding>inflateInternal(inflater, R.layout.layout_goods_basic_info_part2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGoodsBasicInfoPart2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGoodsBasicInfoPart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attachment mean the new view tree has no layout parameters from
    // a parent and is not attached anywhere.
    return ViewDataBinding.<LayoutGoodsBasicInfoPart2Binding>inflateInternal(inflater, R.layout.layout_goods_basic_info_part2, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; it must be the root of this same layout. Uses the
   * default component.
   */
  public static LayoutGoodsBasicInfoPart2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGoodsBasicInfoPart2Binding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding's bind can check the view against this layout and
    // create the matching binding, which is then cast to this type.
    return (LayoutGoodsBasicInfoPart2Binding)bind(component, view, R.layout.layout_goods_basic_info_part2);
  }
}
