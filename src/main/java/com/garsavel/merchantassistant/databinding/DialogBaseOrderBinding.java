/*
 * Binding for the dialog_base_order layout, built on the data binding runtime instead of direct id
 * lookups. ViewDataBinding inflates or binds the tree and creates the concrete subclass, which
 * calls this constructor with the views it found. The class is abstract, so instances come only
 * from those static helpers. Each non-deprecated inflate and bind overload passes a null component
 * to a deprecated overload that does the work.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public abstract class DialogBaseOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clIndex;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  /**
   * The component, root and local field count go to ViewDataBinding; the views are stored as
   * given.
   */
  public DialogBaseOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clIndex, View dividerBottom, FrameLayout flMain, ImageView imgClose,
      LinearLayout llBottom, TextView tvCancel, TextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIndex = clIndex;
    this.dividerBottom = dividerBottom;
    this.flMain = flMain;
    this.imgClose = imgClose;
    this.llBottom = llBottom;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
  }

  @NonNull
  public static DialogBaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper field makes sure its holder class is initialised.
    // With two arguments, this call resolves to the deprecated (inflater, component) overload,
    // which passes no parent and a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static DialogBaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DialogBaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through the data binding runtime and returns the binding
    // it creates for this layout, typed as this class.
    return ViewDataBinding.<DialogBaseOrderBinding>inflateInternal(inflater, R.layout.dialog_base_order, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogBaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument form, with no parent and no attaching.
    return ViewDataBinding.<DialogBaseOrderBinding>inflateInternal(inflater, R.layout.dialog_base_order, null, false, component);
  }

  public static DialogBaseOrderBinding bind(@NonNull View view) {
    // Delegates with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static DialogBaseOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind uses the layout id to match the view to this layout's binding;
    // the result is cast to this type.
    return (DialogBaseOrderBinding)bind(component, view, R.layout.dialog_base_order);
  }
}
