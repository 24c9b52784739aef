/*
 * Declares the data-binding holder for activity_delivery_area_edit. It holds typed references to
 * the name and memo edit fields, the add-branch image, the included title bar, the branch list and
 * its heading, plus a DeliveryAreaEditPresenter view model. The abstract setViewModel is
 * implemented by ActivityDeliveryAreaEditBindingImpl, which also stores the value in mViewModel;
 * getViewModel reads it back and is null until it is set. Every inflate and bind overload ends in
 * the data binding library, passing this layout id.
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
import com.garsavel.merchantassistant.ui.mvp.presenter.DeliveryAreaEditPresenter;

public abstract class ActivityDeliveryAreaEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAreaName;

  @NonNull
  public final EditText etMemo;

  @NonNull
  public final ImageView ivAddBranch;

  /**
   * The included title bar is exposed as its own nested binding rather than as separate views.
   */
  @NonNull
  public final TitleBar1Binding layoutTitle;

  @NonNull
  public final RecyclerView rvBranch;

  @NonNull
  public final TextView tvListTitle;

  /**
   * Protected so the subclass can write it in setViewModel and read it while binding and in its
   * inverse listeners.
   */
  protected DeliveryAreaEditPresenter mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks.
   */
  public ActivityDeliveryAreaEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAreaName, EditText etMemo, ImageView ivAddBranch,
      TitleBar1Binding layoutTitle, RecyclerView rvBranch, TextView tvListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAreaName = etAreaName;
    this.etMemo = etMemo;
    this.ivAddBranch = ivAddBranch;
    this.layoutTitle = layoutTitle;
    this.rvBranch = rvBranch;
    this.tvListTitle = tvListTitle;
  }

  public abstract void setViewModel(@Nullable DeliveryAreaEditPresenter viewModel);

  @Nullable
  public DeliveryAreaEditPresenter getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityDeliveryAreaEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure its holder class is initialised.
    // Hands off to the deprecated overload with a null component and no parent.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityDeliveryAreaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure its holder class is initialised.
    // If attachToRoot is true, a non-null root is expected.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * component is the binding component the library uses for binding adapters; null selects the
   * default one.
   */
  @NonNull
  @Deprecated
  public static ActivityDeliveryAreaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliveryAreaEditBinding>inflateInternal(inflater, R.layout.activity_delivery_area_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryAreaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliveryAreaEditBinding>inflateInternal(inflater, R.layout.activity_delivery_area_edit, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating a new one, passing a null
   * component.
   */
  public static ActivityDeliveryAreaEditBinding bind(@NonNull View view) {
    // Reading the mapper makes sure its holder class is initialised.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityDeliveryAreaEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns a binding for activity_delivery_area_edit.
    return (ActivityDeliveryAreaEditBinding)bind(component, view, R.layout.activity_delivery_area_edit);
  }
}
