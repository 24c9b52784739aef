/*
 * Declares the typed view fields and the data variable for the dialog_sort_goods layout, and
 * leaves moving data into the views to its subclass. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads go through
 * ViewDataBinding.bind. A SortOrderDetail is supplied through setData and read back with getData.
 * Views not tied to it are exposed only as references, for callers to drive by hand.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail;

/**
 * 分拣确认单个商品框
 */
public abstract class DialogSortGoodsBinding extends ViewDataBinding {

  @NonNull
  public final EditText edNum;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivV1;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkView;

  @NonNull
  public final TextView tvShelf;

  @NonNull
  public final TextView tvShelfYunfan;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitView;

  @NonNull
  public final TextView tvV1;

  @NonNull
  public final TextView tvV2;

  @NonNull
  public final View vDV1;

  @NonNull
  public final View vV1;

  /**
   * The last SortOrderDetail passed to setData, possibly null. It is marked bindable so the
   * subclass can raise property-change notifications for it.
   */
  @Bindable
  protected SortOrderDetail mData;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view argument is
   * stored unchanged in the field of the same name.
   */
  public DialogSortGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edNum, Guideline guideline1, ImageView imgClose, ImageView ivV1, TextView tvBarcode,
      TextView tvName, TextView tvNext, TextView tvNum, TextView tvOk, TextView tvPre,
      TextView tvRemark, TextView tvRemarkView, TextView tvShelf, TextView tvShelfYunfan,
      TextView tvSize, TextView tvStock, TextView tvUnit, TextView tvUnitView, TextView tvV1,
      TextView tvV2, View vDV1, View vV1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edNum = edNum;
    this.guideline1 = guideline1;
    this.imgClose = imgClose;
    this.ivV1 = ivV1;
    this.tvBarcode = tvBarcode;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvOk = tvOk;
    this.tvPre = tvPre;
    this.tvRemark = tvRemark;
    this.tvRemarkView = tvRemarkView;
    this.tvShelf = tvShelf;
    this.tvShelfYunfan = tvShelfYunfan;
    this.tvSize = tvSize;
    this.tvStock = tvStock;
    this.tvUnit = tvUnit;
    this.tvUnitView = tvUnitView;
    this.tvV1 = tvV1;
    this.tvV2 = tvV2;
    this.vDV1 = vDV1;
    this.vV1 = vV1;
  }

  /**
   * Implemented by the subclass, which stores the value in mData, sets a dirty bit and requests a
   * rebind of the text views.
   */
  public abstract void setData(@Nullable SortOrderDetail data);

  @Nullable
  public SortOrderDetail getData() {
    return mData;
  }

  @NonNull
  public static DialogSortGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the deprecated (inflater, component) overload with a null component, so the
    // layout is inflated with no parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogSortGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogSortGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sort_goods, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSortGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_sort_goods, null, false, component);
  }

  public static DialogSortGoodsBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static DialogSortGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which layout the view came from, and the result is
    // cast to this type.
    return (DialogSortGoodsBinding)bind(component, view, R.layout.dialog_sort_goods);
  }
}
