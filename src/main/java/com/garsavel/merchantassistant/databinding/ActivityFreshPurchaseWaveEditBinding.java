/*
 * Declares the data-binding view holder for activity_fresh_purchase_wave_edit. It holds the two
 * edit fields, the add image, the included title bar, the list, the category text and a
 * FreshPurchaseWaveEditPresenter view model. The static inflate and bind methods delegate to
 * ViewDataBinding, which returns a generated subclass such as
 * ActivityFreshPurchaseWaveEditBindingImpl. That subclass fills the fields and implements
 * setViewModel.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveEditPresenter;

public abstract class ActivityFreshPurchaseWaveEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAreaName;

  @NonNull
  public final EditText etMemo;

  @NonNull
  public final ImageView ivAddBranch;

  /**
   * Written by the subclass's setViewModel and read by its binding pass and its text listeners; it
   * stays null until a model is set.
   */
  protected FreshPurchaseWaveEditPresenter mViewModel;

  @NonNull
  public final TitleBar1Binding layoutTitle;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final TextView tvCate;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass registers; the
   * Impl passes 2.
   */
  public ActivityFreshPurchaseWaveEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAreaName, EditText etMemo, ImageView ivAddBranch,
      TitleBar1Binding layoutTitle, RecyclerView rvClass, TextView tvCate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAreaName = etAreaName;
    this.etMemo = etMemo;
    this.ivAddBranch = ivAddBranch;
    this.layoutTitle = layoutTitle;
    this.rvClass = rvClass;
    this.tvCate = tvCate;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views take its values on the
   * next binding pass.
   */
  public abstract void setViewModel(@Nullable FreshPurchaseWaveEditPresenter viewModel);

  @Nullable
  public FreshPurchaseWaveEditPresenter getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityFreshPurchaseWaveEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure its holder class is initialised.
    return inflate(inflater, null);
  }

  /**
   * The component argument becomes the binding component; the non-deprecated overloads pass null.
   */
  @Deprecated
  @NonNull
  public static ActivityFreshPurchaseWaveEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ActivityFreshPurchaseWaveEditBinding>inflateInternal(inflater, R.layout.activity_fresh_purchase_wave_edit, null, false, component);
  }

  @NonNull
  public static ActivityFreshPurchaseWaveEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Reading the mapper makes sure its holder class is initialised.
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  @NonNull
  public static ActivityFreshPurchaseWaveEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the plain view bindings, attaching to parent is left to inflateInternal instead of a
    // separate addView.
    return ViewDataBinding.<ActivityFreshPurchaseWaveEditBinding>inflateInternal(inflater, R.layout.activity_fresh_purchase_wave_edit, parent, attachToParent, component);
  }

  public static ActivityFreshPurchaseWaveEditBinding bind(@NonNull View view) {
    // Reading the mapper makes sure its holder class is initialised.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityFreshPurchaseWaveEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind picks the binding class for the given layout id, so view is expected to be
    // that layout's root; the cast narrows the result.
    return (ActivityFreshPurchaseWaveEditBinding)bind(component, view, R.layout.activity_fresh_purchase_wave_edit);
  }
}
