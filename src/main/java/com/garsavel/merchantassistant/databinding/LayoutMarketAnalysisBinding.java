/*
 * Declares the data-bound market analysis panel: typed references to 26 views and a single
 * bindable ItemPriceInfo. Most views are TextViews; by name they form top, middle and bottom price
 * label/value pairs and two series, price range and proportion, each with an unnumbered head and
 * members 1 to 3. The rest are two ConstraintLayouts, an ImageView and plain View lines. setPrice
 * is abstract, so how a price reaches these views is up to the concrete subclass, and getPrice
 * returns whatever that setter stored. Instances come from the static inflate and bind methods,
 * which go through ViewDataBinding with layout_market_analysis.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.mvvm.entity.ItemPriceInfo;

public abstract class LayoutMarketAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clMarketAnalysis;

  @NonNull
  public final ImageView imgArrowRight;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * Each price level has a caption field and a matching Value field; the bottom, middle and top
   * pairs follow the same pattern.
   */
  @NonNull
  public final TextView tvBottomPrice;

  @NonNull
  public final TextView tvBottomPriceValue;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMarketAnalysis;

  @NonNull
  public final TextView tvMiddlePrice;

  @NonNull
  public final TextView tvMiddlePriceValue;

  /**
   * tvPriceRange and tvProportion head two parallel series, each numbered 1 to 3 in its member
   * fields.
   */
  @NonNull
  public final TextView tvPriceRange;

  @NonNull
  public final TextView tvPriceRange1;

  @NonNull
  public final TextView tvPriceRange2;

  @NonNull
  public final TextView tvPriceRange3;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvProportion1;

  @NonNull
  public final TextView tvProportion2;

  @NonNull
  public final TextView tvProportion3;

  @NonNull
  public final TextView tvShopType;

  @NonNull
  public final TextView tvTopPrice;

  @NonNull
  public final TextView tvTopPriceValue;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vMarketAnalysis;

  /**
   * Null until setPrice is called with a value, and it can be set back to null.
   */
  @Bindable
  protected ItemPriceInfo mPrice;

  /**
   * The parameters and assignments follow alphabetical field order. Callers must pass views in
   * exactly this order, because many share the types View or TextView and a swapped pair would
   * still compile.
   */
  public LayoutMarketAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clMarketAnalysis, ImageView imgArrowRight,
      View line, View line1, View line2, TextView tvBottomPrice, TextView tvBottomPriceValue,
      TextView tvLocation, TextView tvMarketAnalysis, TextView tvMiddlePrice,
      TextView tvMiddlePriceValue, TextView tvPriceRange, TextView tvPriceRange1,
      TextView tvPriceRange2, TextView tvPriceRange3, TextView tvProportion, TextView tvProportion1,
      TextView tvProportion2, TextView tvProportion3, TextView tvShopType, TextView tvTopPrice,
      TextView tvTopPriceValue, View vLine1, View vLine2, View vMarketAnalysis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clMarketAnalysis = clMarketAnalysis;
    this.imgArrowRight = imgArrowRight;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.tvBottomPrice = tvBottomPrice;
    this.tvBottomPriceValue = tvBottomPriceValue;
    this.tvLocation = tvLocation;
    this.tvMarketAnalysis = tvMarketAnalysis;
    this.tvMiddlePrice = tvMiddlePrice;
    this.tvMiddlePriceValue = tvMiddlePriceValue;
    this.tvPriceRange = tvPriceRange;
    this.tvPriceRange1 = tvPriceRange1;
    this.tvPriceRange2 = tvPriceRange2;
    this.tvPriceRange3 = tvPriceRange3;
    this.tvProportion = tvProportion;
    this.tvProportion1 = tvProportion1;
    this.tvProportion2 = tvProportion2;
    this.tvProportion3 = tvProportion3;
    this.tvShopType = tvShopType;
    this.tvTopPrice = tvTopPrice;
    this.tvTopPriceValue = tvTopPriceValue;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vMarketAnalysis = vMarketAnalysis;
  }

  /**
   * Abstract; the subclass decides which views a new price updates and when.
   */
  public abstract void setPrice(@Nullable ItemPriceInfo price);

  @Nullable
  public ItemPriceInfo getPrice() {
    return mPrice;
  }

  @NonNull
  public static LayoutMarketAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMarketAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMarketAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_market_analysis under root, attaching only when attachToRoot
    // is true, and builds the binding with the given component.
    return ViewDataBinding.<LayoutMarketAnalysisBinding>inflateInternal(inflater, R.layout.layout_market_analysis, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMarketAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent, so the root gets no parent layout params.
    return ViewDataBinding.<LayoutMarketAnalysisBinding>inflateInternal(inflater, R.layout.layout_market_analysis, null, false, component);
  }

  public static LayoutMarketAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMarketAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for this view and layout id; the cast assumes the view was
    // inflated from layout_market_analysis.
    return (LayoutMarketAnalysisBinding)bind(component, view, R.layout.layout_market_analysis);
  }
}
