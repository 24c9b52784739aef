/*
 * Declares the typed binding for the layout_editor_switch layout. It holds final references to a
 * ConstraintLayout container, a View named line, a SwitchButton from the kyleduo switchbutton
 * library and a title TextView. It also keeps four nullable bindable values: checked, hideLine,
 * hideRoot and labelName. Implementations supply the setters, and the getters return the last
 * stored value. Instances come from the static inflate and bind methods. The non-deprecated ones
 * forward to deprecated overloads using DataBindingUtil's default component.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class LayoutEditorSwitchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clIndex;

  @NonNull
  public final View line;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected Boolean mHideLine;

  @Bindable
  protected Boolean mHideRoot;

  @Bindable
  protected String mLabelName;

  /**
   * Stores the four views handed in by the subclass; the base ViewDataBinding receives the
   * component, root and local field count unchanged.
   */
  public LayoutEditorSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIndex, View line, SwitchButton switchBtn, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIndex = clIndex;
    this.line = line;
    this.switchBtn = switchBtn;
    this.tvTitle = tvTitle;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  public abstract void setHideLine(@Nullable Boolean hideLine);

  @Nullable
  public Boolean getHideLine() {
    return mHideLine;
  }

  /**
   * hideRoot is the value this binding adds beyond the spinner editor's three; getHideRoot returns
   * it as stored, including null.
   */
  public abstract void setHideRoot(@Nullable Boolean hideRoot);

  @Nullable
  public Boolean getHideRoot() {
    return mHideRoot;
  }

  public abstract void setLabelName(@Nullable String labelName);

  @Nullable
  public String getLabelName() {
    return mLabelName;
  }

  /**
   * Each of these entry points forwards to its deprecated counterpart with
   * DataBindingUtil.getDefaultComponent() as the binding component.
   */
  @NonNull
  public static LayoutEditorSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEditorSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEditorSwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated inflate overloads give R.layout.layout_editor_switch to
   * ViewDataBinding.inflateInternal. The two-argument one uses a null parent and false, leaving
   * the root unattached.
   */
  @Deprecated
  @NonNull
  public static LayoutEditorSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutEditorSwitchBinding>inflateInternal(inflater, R.layout.layout_editor_switch, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutEditorSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutEditorSwitchBinding>inflateInternal(inflater, R.layout.layout_editor_switch, null, false, bindingComponent);
  }

  /**
   * Casts the binding that ViewDataBinding.bind returns for R.layout.layout_editor_switch, so the
   * view must come from that layout.
   */
  @Deprecated
  @NonNull
  public static LayoutEditorSwitchBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutEditorSwitchBinding)bind(bindingComponent, view, R.layout.layout_editor_switch);
  }
}
