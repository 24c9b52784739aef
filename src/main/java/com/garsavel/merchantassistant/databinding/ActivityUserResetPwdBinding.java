/*
 * Holds the views of the activity_user_reset_pwd layout: one nested editor row for the password,
 * an optional title bar and a save text view. The static inflate overloads inflate
 * R.layout.activity_user_reset_pwd, and the bind overloads attach to a view that is already
 * inflated. Both paths go through the data binding library, which returns the concrete subclass
 * whose constructor fills the three fields. There is no data setter, so callers read and write the
 * row's views directly.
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

public abstract class ActivityUserResetPwdBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEditorRowBinding rowPassword;

  /**
   * Marked nullable because the subclass passes null when mapping finds no view for the title bar
   * slot, so callers must check it before use.
   */
  @Nullable
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvSave;

  /**
   * Stores the views the subclass located; _localFieldCount goes straight to the base class.
   */
  public ActivityUserResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEditorRowBinding rowPassword, TitleBar1Binding top, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowPassword = rowPassword;
    this.top = top;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityUserResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_user_reset_pwd and builds its binding; the other inflate
    // overloads route here or to the two-argument form.
    return ViewDataBinding.<ActivityUserResetPwdBinding>inflateInternal(inflater, R.layout.activity_user_reset_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserResetPwdBinding>inflateInternal(inflater, R.layout.activity_user_reset_pwd, null, false, component);
  }

  public static ActivityUserResetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserResetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_user_reset_pwd.
    return (ActivityUserResetPwdBinding)bind(component, view, R.layout.activity_user_reset_pwd);
  }
}
