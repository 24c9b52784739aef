/*
 * Declares the typed binding for the layout_editor_spinner layout. It holds final references to a
 * ConstraintLayout container, a View named line, an AppCompatSpinner and a title TextView, plus
 * three nullable bindable values: checked, hideLine and labelName. Subclasses must implement the
 * three setters, and the getters here only return whatever those setters stored. Callers get an
 * instance from the static inflate or bind methods. The non-deprecated ones pass DataBindingUtil's
 * default component to the deprecated overloads, which give the layout resource to
 * ViewDataBinding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public abstract class LayoutEditorSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clIndex;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatSpinner spinner;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Boolean mChecked;

  @Bindable
  protected Boolean mHideLine;

  @Bindable
  protected String mLabelName;

  /**
   * Takes the four views the subclass has already located and stores them in the final fields;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public LayoutEditorSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIndex, View line, AppCompatSpinner spinner, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIndex = clIndex;
    this.line = line;
    this.spinner = spinner;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract, so each implementation decides whether storing checked also schedules a view update;
   * getChecked only reads mChecked back and may return null.
   */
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

  public abstract void setLabelName(@Nullable String labelName);

  @Nullable
  public String getLabelName() {
    return mLabelName;
  }

  /**
   * Each of these entry points forwards to the matching deprecated overload with
   * DataBindingUtil.getDefaultComponent() as the binding component.
   */
  @NonNull
  public static LayoutEditorSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEditorSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEditorSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.layout_editor_spinner through ViewDataBinding.inflateInternal. The
   * two-argument variant below passes a null parent and false, so the root comes back unattached.
   */
  @Deprecated
  @NonNull
  public static LayoutEditorSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutEditorSpinnerBinding>inflateInternal(inflater, R.layout.layout_editor_spinner, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutEditorSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutEditorSpinnerBinding>inflateInternal(inflater, R.layout.layout_editor_spinner, null, false, bindingComponent);
  }

  /**
   * Casts the result of ViewDataBinding.bind for R.layout.layout_editor_spinner, so the view must
   * come from that layout.
   */
  @Deprecated
  @NonNull
  public static LayoutEditorSpinnerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutEditorSpinnerBinding)bind(bindingComponent, view, R.layout.layout_editor_spinner);
  }
}
