/*
 * Declares the data-binding type for the password-change screen: three editor rows, a title bar
 * and a save button, all filled in by a subclass constructor. Each static inflate overload ends in
 * ViewDataBinding.inflateInternal with the activity_modify_pwd layout. Each bind overload ends in
 * ViewDataBinding.bind, with a null component where the caller gives none. The result is cast to
 * this abstract type.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public abstract class ActivityModifyPwdBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEditorRowBinding rowConfirmPassword;

  @NonNull
  public final LayoutEditorRowBinding rowNewPassword;

  @NonNull
  public final LayoutEditorRowBinding rowOldPassword;

  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvSave;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed local fields; the
   * subclasses shown pass 3, one per editor row.
   */
  public ActivityModifyPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEditorRowBinding rowConfirmPassword, LayoutEditorRowBinding rowNewPassword,
      LayoutEditorRowBinding rowOldPassword, TitleBar1Binding top, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowConfirmPassword = rowConfirmPassword;
    this.rowNewPassword = rowNewPassword;
    this.rowOldPassword = rowOldPassword;
    this.top = top;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the shared binder mapper so data binding is set up first
    // Passing null as the second argument resolves to the (inflater, component) overload, so
    // nothing is attached and no component is used.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with no component, keeping the caller's root and attach choice.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with true the inflated view is added to root.
    return ViewDataBinding.<ActivityModifyPwdBinding>inflateInternal(inflater, R.layout.activity_modify_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the layout is built without container layout params.
    return ViewDataBinding.<ActivityModifyPwdBinding>inflateInternal(inflater, R.layout.activity_modify_pwd, null, false, component);
  }

  public static ActivityModifyPwdBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using no component.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityModifyPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which layout the view came from; the result is then
    // cast to this type.
    return (ActivityModifyPwdBinding)bind(component, view, R.layout.activity_modify_pwd);
  }
}
