/*
 * Declares the data-binding class for activity_stock_query. It has fields for the search inputs,
 * filter rows, spinner, expand controls and result list, plus two nullable Boolean variables,
 * showMore and showStock. The class is abstract: its setters are left to a subclass, while the
 * getters only read the protected fields mShowMore and mShowStock. Every inflate and bind overload
 * ends in ViewDataBinding's own inflateInternal or bind with the activity_stock_query layout id.
 * So the library, not this class, locates the views and creates the concrete instance.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

public abstract class ActivityStockQueryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final LinearLayout clV1;

  @NonNull
  public final ClearEditText etQty;

  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final ImageView imgExpand;

  /**
   * Five filter rows share LayoutOrderRowBinding, so each is the same row layout included and
   * bound separately.
   */
  @NonNull
  public final LayoutOrderRowBinding llBrand;

  @NonNull
  public final LayoutOrderRowBinding llCategory;

  @NonNull
  public final LayoutOrderRowBinding llShop;

  @NonNull
  public final LayoutOrderRowBinding llStatus;

  @NonNull
  public final LinearLayout llStock;

  @NonNull
  public final LayoutOrderRowBinding llSupplier;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final AppCompatSpinner spinnerType;

  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Starts null, and setShowMore is abstract, so only a subclass or other code in this package can
   * write it. getShowMore returns null until then.
   */
  protected Boolean mShowMore;

  protected Boolean mShowStock;

  /**
   * Passes the binding component, root and local field count straight to ViewDataBinding, then
   * stores the views it is given without any lookup of its own.
   */
  public ActivityStockQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMore, LinearLayout clV1, ClearEditText etQty, ClearEditText etSearch,
      ImageView imgExpand, LayoutOrderRowBinding llBrand, LayoutOrderRowBinding llCategory,
      LayoutOrderRowBinding llShop, LayoutOrderRowBinding llStatus, LinearLayout llStock,
      LayoutOrderRowBinding llSupplier, RecyclerView rvList, AppCompatSpinner spinnerType,
      TitleBar1Binding top, TextView tvExpand, TextView tvSearch, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMore = clMore;
    this.clV1 = clV1;
    this.etQty = etQty;
    this.etSearch = etSearch;
    this.imgExpand = imgExpand;
    this.llBrand = llBrand;
    this.llCategory = llCategory;
    this.llShop = llShop;
    this.llStatus = llStatus;
    this.llStock = llStock;
    this.llSupplier = llSupplier;
    this.rvList = rvList;
    this.spinnerType = spinnerType;
    this.top = top;
    this.tvExpand = tvExpand;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract: how the value is stored and applied to the views is up to the concrete subclass.
   */
  public abstract void setShowMore(@Nullable Boolean showMore);

  @Nullable
  public Boolean getShowMore() {
    return mShowMore;
  }

  public abstract void setShowStock(@Nullable Boolean showStock);

  @Nullable
  public Boolean getShowStock() {
    return mShowStock;
  }

  @NonNull
  public static ActivityStockQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Touching the mapper field makes sure the data binding setup is initialized
    // Delegates to the deprecated overload with a null component, so no custom binding component
    // is used.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityStockQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds a null component, so this overload and the single-argument one both end without a
    // custom component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityStockQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the data binding library
    // creates for it. The explicit type argument sets the return type, so no cast is needed.
    return ViewDataBinding.<ActivityStockQueryBinding>inflateInternal(inflater, R.layout.activity_stock_query, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStockQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same internal call with no parent and no attachment, so the root is left detached.
    return ViewDataBinding.<ActivityStockQueryBinding>inflateInternal(inflater, R.layout.activity_stock_query, null, false, component);
  }

  @NonNull
  public static ActivityStockQueryBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ActivityStockQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, hence the cast. The layout id tells
    // the library which binding to create for the view.
    return (ActivityStockQueryBinding)bind(component, view, R.layout.activity_stock_query);
  }
}
