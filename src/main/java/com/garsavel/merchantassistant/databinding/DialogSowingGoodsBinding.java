/*
 * Declares typed references to the views of the dialog_sowing_goods layout. The layout has no data
 * variable, so callers fill and wire the views themselves. All inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach
 * ViewDataBinding.bind. Each returns an instance of the concrete subclass that maps the views into
 * these fields.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

public abstract class DialogSowingGoodsBinding extends ViewDataBinding {
  /**
   * The root ConstraintLayout, passed in from slot 0 of the subclass's bindings array.
   */
  @NonNull
  public final ConstraintLayout clIndex;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShelf;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStock;

  /**
   * Each view argument is stored as is in the field of the same name. The subclass passes 0 for
   * _localFieldCount because it observes no fields.
   */
  public DialogSowingGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIndex, View divider, ImageView imgClose, LinearLayout llBottom,
      LinearLayout llInfo, LinearLayout llTitle, RecyclerView rvGoods, TextView tvBarcode,
      TextView tvCancel, TextView tvDone, TextView tvName, TextView tvShelf, TextView tvSize,
      TextView tvStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIndex = clIndex;
    this.divider = divider;
    this.imgClose = imgClose;
    this.llBottom = llBottom;
    this.llInfo = llInfo;
    this.llTitle = llTitle;
    this.rvGoods = rvGoods;
    this.tvBarcode = tvBarcode;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvName = tvName;
    this.tvShelf = tvShelf;
    this.tvSize = tvSize;
    this.tvStock = tvStock;
  }

  @NonNull
  public static DialogSowingGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload with a null component, so there is no parent and
    // nothing is attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogSowingGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogSowingGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes inflateInternal's return type, so no cast is needed here,
    // unlike in bind.
    return ViewDataBinding.<DialogSowingGoodsBinding>inflateInternal(inflater, R.layout.dialog_sowing_goods, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSowingGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSowingGoodsBinding>inflateInternal(inflater, R.layout.dialog_sowing_goods, null, false, component);
  }

  public static DialogSowingGoodsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DialogSowingGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which layout the view came from, and the result is
    // cast to this type.
    return (DialogSowingGoodsBinding)bind(component, view, R.layout.dialog_sowing_goods);
  }
}
