/*
 * Declares the typed binding for layout_editor_title, whose only view is a TextView held in
 * tvTitle and whose only bindable value is a nullable title string. Implementations supply
 * setTitle, and getTitle returns the stored value. Static inflate and bind methods create or
 * attach the binding. The non-deprecated ones forward to deprecated overloads with
 * DataBindingUtil's default component.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public abstract class LayoutEditorTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected String mTitle;

  /**
   * Stores the single TextView the subclass found; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public LayoutEditorTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutEditorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEditorTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEditorTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated inflate overloads give R.layout.layout_editor_title to
   * ViewDataBinding.inflateInternal. The two-argument one uses a null parent and false, leaving
   * the root unattached.
   */
  @Deprecated
  @NonNull
  public static LayoutEditorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutEditorTitleBinding>inflateInternal(inflater, R.layout.layout_editor_title, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutEditorTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutEditorTitleBinding>inflateInternal(inflater, R.layout.layout_editor_title, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutEditorTitleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutEditorTitleBinding)bind(bindingComponent, view, R.layout.layout_editor_title);
  }
}
