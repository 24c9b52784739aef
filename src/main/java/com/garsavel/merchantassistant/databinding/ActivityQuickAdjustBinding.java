/*
 * Declares the data-binding shape of the activity_quick_adjust layout: four included order rows, a
 * title bar binding and a next-step text view, all passed in through the constructor by a concrete
 * subclass. The static inflate and bind entry points delegate to ViewDataBinding, which picks the
 * concrete class for the layout id, so callers use this type without naming the implementation.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public abstract class ActivityQuickAdjustBinding extends ViewDataBinding {
  @NonNull
  public final LayoutOrderRowBinding rowCenter;

  @NonNull
  public final LayoutOrderRowBinding rowRange;

  @NonNull
  public final LayoutOrderRowBinding rowType;

  @NonNull
  public final LayoutOrderRowBinding rowWave;

  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvNext;

  /**
   * _localFieldCount tells the base class how many observed fields it tracks; the implementation
   * passes 4, one per included row.
   */
  public ActivityQuickAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutOrderRowBinding rowCenter, LayoutOrderRowBinding rowRange,
      LayoutOrderRowBinding rowType, LayoutOrderRowBinding rowWave, TitleBar1Binding top,
      TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowCenter = rowCenter;
    this.rowRange = rowRange;
    this.rowType = rowType;
    this.rowWave = rowWave;
    this.top = top;
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivityQuickAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure DataBindingUtil is initialized.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityQuickAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    // A bare null resolves to the inflate(LayoutInflater, Object) overload, so this inflates with
    // no parent and no binding component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityQuickAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickAdjustBinding>inflateInternal(inflater, R.layout.activity_quick_adjust, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityQuickAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQuickAdjustBinding>inflateInternal(inflater, R.layout.activity_quick_adjust, null, false, component);
  }

  public static ActivityQuickAdjustBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityQuickAdjustBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result for the activity_quick_adjust layout id to this type.
    return (ActivityQuickAdjustBinding)bind(component, view, R.layout.activity_quick_adjust);
  }
}
