/*
 * Declares the typed view fields for the picking-order-detail layout and the static entry points
 * that inflate or bind it; a subclass fills the fields through the constructor. The shorter
 * inflate and bind forms delegate with a null component down to the deprecated forms, which pass
 * the layout id to the library.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

public abstract class ActivityGoodsPickingOrderDetailBinding extends ViewDataBinding {
  /**
   * The filter row and title bar are plain view bindings. rowOperator and rowOrder are data
   * bindings of the same included layout, told apart only by where they sit.
   */
  @NonNull
  public final LayoutPickingFilterRowBinding filterRow;

  @NonNull
  public final LayoutOrderRowBinding rowOperator;

  @NonNull
  public final LayoutOrderRowBinding rowOrder;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvSave;

  /**
   * _localFieldCount tells the base class how many observed local fields to track; every other
   * reference is stored exactly as given.
   */
  public ActivityGoodsPickingOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutPickingFilterRowBinding filterRow,
      LayoutOrderRowBinding rowOperator, LayoutOrderRowBinding rowOrder, RecyclerView rvList,
      TitleBar1Binding top, TextView tvAmount, TextView tvCount, TextView tvDone, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterRow = filterRow;
    this.rowOperator = rowOperator;
    this.rowOrder = rowOrder;
    this.rvList = rvList;
    this.top = top;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvDone = tvDone;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityGoodsPickingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure the binding library is initialised.
    // Delegates with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityGoodsPickingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the two-argument form with a null
    // component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityGoodsPickingOrderDetailBinding bind(@NonNull View view) {
    // Binds an already inflated view by delegating with a null component.
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsPickingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, and the layout id selects which binding the library builds.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_picking_order_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsPickingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_picking_order_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsPickingOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up the binding for this layout id, and the result is cast to this type.
    return (ActivityGoodsPickingOrderDetailBinding)bind(component, view, R.layout.activity_goods_picking_order_detail);
  }
}
