/*
 * Declares the data-binding type for the activity_order_picking_order_detail layout: public final
 * references to two included order rows, a list, an included title bar and four text views.
 * Nothing is built here; every inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with this layout's ID, and the result is cast to this type. The concrete
 * subclass supplies the resolved views through the constructor.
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

public abstract class ActivityOrderPickingOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final LayoutOrderRowBinding rowOperator;

  @NonNull
  public final LayoutOrderRowBinding rowOrder;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvPrintCarton;

  @NonNull
  public final TextView tvPrintPlastic;

  @NonNull
  public final TextView tvSave;

  /**
   * Called by the concrete subclass with the views it resolved; _localFieldCount tells the base
   * class how many observed fields to track for change callbacks.
   */
  public ActivityOrderPickingOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutOrderRowBinding rowOperator, LayoutOrderRowBinding rowOrder,
      RecyclerView rvList, TitleBar1Binding top, TextView tvDone, TextView tvPrintCarton,
      TextView tvPrintPlastic, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowOperator = rowOperator;
    this.rowOrder = rowOrder;
    this.rvList = rvList;
    this.top = top;
    this.tvDone = tvDone;
    this.tvPrintCarton = tvPrintCarton;
    this.tvPrintPlastic = tvPrintPlastic;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityOrderPickingOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component overload with a null component, so no parent and no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityOrderPickingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component, so the default binding component applies.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderPickingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderPickingOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_picking_order_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOrderPickingOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderPickingOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_picking_order_detail, null, false, component);
  }

  public static ActivityOrderPickingOrderDetailBinding bind(@NonNull View view) {
    // Delegates with a null component to the overload that binds against this layout's ID.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityOrderPickingOrderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind maps this layout ID to its concrete binding; the cast narrows that result
    // to this type.
    return (ActivityOrderPickingOrderDetailBinding)bind(component, view, R.layout.activity_order_picking_order_detail);
  }
}
