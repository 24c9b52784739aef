/*
 * Declares the data-binding form of the dialog_recheck_goods layout: typed references to
 * twenty-one child views plus one bindable SortOrderDetail variable. The class is abstract, so
 * instances come only from the library. inflate goes through ViewDataBinding.inflateInternal, and
 * bind goes through ViewDataBinding.bind; both use the same layout id and return the binding the
 * library creates for that layout. Views are not looked up here: the concrete subclass passes them
 * into the constructor already resolved. setData stays abstract so the subclass can store the
 * value and schedule a rebind.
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

public abstract class DialogRecheckGoodsBinding extends ViewDataBinding {
  @NonNull
  public final EditText edNum;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView ivV1;

  @NonNull
  public final TextView tvAuxiliary;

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

  @Bindable
  protected SortOrderDetail mData;

  /**
   * _localFieldCount is the number of observable fields the binding tracks and goes straight to
   * the superclass; the subclass passes the views in a fixed parameter order.
   */
  public DialogRecheckGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edNum, Guideline guideline1, ImageView imgClose, ImageView ivV1,
      TextView tvAuxiliary, TextView tvBarcode, TextView tvName, TextView tvNext, TextView tvNum,
      TextView tvOk, TextView tvPre, TextView tvRemark, TextView tvRemarkView, TextView tvSize,
      TextView tvStock, TextView tvUnit, TextView tvUnitView, TextView tvV1, TextView tvV2,
      View vDV1, View vV1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edNum = edNum;
    this.guideline1 = guideline1;
    this.imgClose = imgClose;
    this.ivV1 = ivV1;
    this.tvAuxiliary = tvAuxiliary;
    this.tvBarcode = tvBarcode;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
    this.tvOk = tvOk;
    this.tvPre = tvPre;
    this.tvRemark = tvRemark;
    this.tvRemarkView = tvRemarkView;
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
   * Implementations store the value and schedule a rebind, so the views change on the next binding
   * pass rather than during this call.
   */
  public abstract void setData(@Nullable SortOrderDetail data);

  @Nullable
  public SortOrderDetail getData() {
    // Returns whatever setData last stored, which is null until data is set.
    return mData;
  }

  @NonNull
  public static DialogRecheckGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRecheckGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecheckGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding together; attachToRoot has the
    // usual LayoutInflater meaning and needs a non-null root when true.
    return ViewDataBinding.<DialogRecheckGoodsBinding>inflateInternal(inflater, R.layout.dialog_recheck_goods, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRecheckGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent layout parameters.
    return ViewDataBinding.<DialogRecheckGoodsBinding>inflateInternal(inflater, R.layout.dialog_recheck_goods, null, false, component);
  }

  @NonNull
  public static DialogRecheckGoodsBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecheckGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view tree was inflated from dialog_recheck_goods; a tree from
    // another layout yields a different binding type.
    return (DialogRecheckGoodsBinding)bind(component, view, R.layout.dialog_recheck_goods);
  }
}
