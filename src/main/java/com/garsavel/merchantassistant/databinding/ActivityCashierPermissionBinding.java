/*
 * Declares the data-binding class for the activity_cashier_permission layout, holding four view
 * references that the ActivityCashierPermissionBindingImpl subclass passes to its constructor.
 * Every inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in
 * ViewDataBinding's static bind. Both are keyed by the layout id, so the library picks the
 * concrete class rather than this code.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public abstract class ActivityCashierPermissionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llColumn;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvConfirm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
   * passes 0.
   */
  public ActivityCashierPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llColumn, LinearLayout llIndex, TitleBar1Binding top,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llColumn = llColumn;
    this.llIndex = llIndex;
    this.top = top;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivityCashierPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // The literal null selects the two-argument overload taking an Object component, so this path
    // uses no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityCashierPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityCashierPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCashierPermissionBinding>inflateInternal(inflater, R.layout.activity_cashier_permission, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCashierPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCashierPermissionBinding>inflateInternal(inflater, R.layout.activity_cashier_permission, null, false, component);
  }

  public static ActivityCashierPermissionBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityCashierPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout; the library looks up the
    // binding class by the layout id given here.
    return (ActivityCashierPermissionBinding)bind(component, view, R.layout.activity_cashier_permission);
  }
}
