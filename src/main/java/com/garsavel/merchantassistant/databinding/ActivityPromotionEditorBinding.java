/*
 * Declares the typed view fields for the promotion editor layout, on top of ViewDataBinding, and
 * gives the static entry points for obtaining an instance. Every inflate and bind overload without
 * a component falls back to DataBindingUtil.getDefaultComponent(). Each one then ends in the
 * ViewDataBinding helpers, which choose the concrete subclass registered for
 * R.layout.activity_promotion_editor. That concrete class fills these fields through the
 * constructor.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

/**
 * Abstract because the binding logic (dirty flags, executeBindings) lives in the concrete
 * subclass. This type only fixes which views are exposed.
 */
public abstract class ActivityPromotionEditorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llColumn;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvState;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks. It is passed
   * straight to ViewDataBinding along with the root and the binding component.
   */
  public ActivityPromotionEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llColumn, LinearLayout llIndex, TitleBar1Binding top, TextView tvConfirm,
      TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llColumn = llColumn;
    this.llIndex = llIndex;
    this.top = top;
    this.tvConfirm = tvConfirm;
    this.tvState = tvState;
  }

  @NonNull
  public static ActivityPromotionEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPromotionEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the deprecated four-argument overload, so both public inflate paths share one
    // inflation route.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromotionEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout into the optional parent and returns the binding created
    // for it, typed by the explicit generic argument.
    return ViewDataBinding.<ActivityPromotionEditorBinding>inflateInternal(inflater, R.layout.activity_promotion_editor, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPromotionEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attachment, so the returned root is
    // detached.
    return ViewDataBinding.<ActivityPromotionEditorBinding>inflateInternal(inflater, R.layout.activity_promotion_editor, null, false, component);
  }

  @NonNull
  public static ActivityPromotionEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPromotionEditorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind resolves the binding class from the layout id and the view's tag. The
    // cast relies on that lookup returning an ActivityPromotionEditorBinding for this layout.
    return (ActivityPromotionEditorBinding)bind(component, view, R.layout.activity_promotion_editor);
  }
}
