/*
 * Declares the typed view handles and the presenter slot for the item class group detail layout,
 * plus static entry points that inflate that layout or attach to a copy already inflated. Each
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the same layout
 * resource. The data binding runtime therefore picks the concrete subclass that fills these fields
 * and implements setViewModel. Callers inflate, call setViewModel, then use the public view fields
 * directly.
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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass.FreshPurchaseItemClassGroupDetailPresenter;

public abstract class ActivityFreshPurchaseItemClassGroupDetailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAreaName;

  @NonNull
  public final EditText etMemo;

  @NonNull
  public final ImageView ivAddClassOrGood;

  @NonNull
  public final View l1;

  @NonNull
  public final View l2;

  @NonNull
  public final TitleBar1Binding layoutTitle;

  @NonNull
  public final View lineTvCategory;

  @NonNull
  public final View lineTvGoods;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvmingxi;

  /**
   * Presenter the subclass reads in executeBindings and in its text write-back listeners; it is
   * set through setViewModel and may be null, in which case both edit texts are bound to null.
   */
  @Bindable
  protected FreshPurchaseItemClassGroupDetailPresenter mViewModel;

  /**
   * Stores views already located by the subclass; _localFieldCount tells the base class how many
   * observable slots the subclass will register.
   */
  public ActivityFreshPurchaseItemClassGroupDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAreaName, EditText etMemo, ImageView ivAddClassOrGood,
      View l1, View l2, TitleBar1Binding layoutTitle, View lineTvCategory, View lineTvGoods,
      RecyclerView rvClass, TextView tvCategory, TextView tvGood, TextView tvMemo, TextView tvName,
      TextView tvmingxi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAreaName = etAreaName;
    this.etMemo = etMemo;
    this.ivAddClassOrGood = ivAddClassOrGood;
    this.l1 = l1;
    this.l2 = l2;
    this.layoutTitle = layoutTitle;
    this.lineTvCategory = lineTvCategory;
    this.lineTvGoods = lineTvGoods;
    this.rvClass = rvClass;
    this.tvCategory = tvCategory;
    this.tvGood = tvGood;
    this.tvMemo = tvMemo;
    this.tvName = tvName;
    this.tvmingxi = tvmingxi;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind so the
   * edit texts pick up the new presenter's values.
   */
  public abstract void setViewModel(
      @Nullable FreshPurchaseItemClassGroupDetailPresenter viewModel);

  @Nullable
  public FreshPurchaseItemClassGroupDetailPresenter getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates into parent, attaching only when attachToParent is true, and uses no binding
   * component.
   */
  @NonNull
  public static ActivityFreshPurchaseItemClassGroupDetailBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  /**
   * Inflates with a null parent and a null component, so the root is not attached and gets no
   * layout params from a container.
   */
  @NonNull
  public static ActivityFreshPurchaseItemClassGroupDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Wraps a view that already holds this layout, with a null component.
   */
  @NonNull
  public static ActivityFreshPurchaseItemClassGroupDetailBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  /**
   * Reached from the three-argument inflate with a null component.
   */
  @Deprecated
  @NonNull
  public static ActivityFreshPurchaseItemClassGroupDetailBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFreshPurchaseItemClassGroupDetailBinding>inflateInternal(inflater, R.layout.activity_fresh_purchase_item_class_group_detail, parent, attachToParent, component);
  }

  /**
   * Reached from inflate(inflater); the parent is always null and nothing is attached.
   */
  @Deprecated
  @NonNull
  public static ActivityFreshPurchaseItemClassGroupDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFreshPurchaseItemClassGroupDetailBinding>inflateInternal(inflater, R.layout.activity_fresh_purchase_item_class_group_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFreshPurchaseItemClassGroupDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning the binding class registered for this layout
    // resource.
    return (ActivityFreshPurchaseItemClassGroupDetailBinding)bind(component, view, R.layout.activity_fresh_purchase_item_class_group_detail);
  }
}
