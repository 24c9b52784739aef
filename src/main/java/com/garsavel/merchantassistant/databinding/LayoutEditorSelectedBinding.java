/*
 * Declares the seven views of the selection row and five bindable variables: a label, text, a
 * hint, arrow visibility and a Boolean named showMi. It also provides static inflate and bind
 * helpers for layout_editor_selected. The selector is an EditText. A subclass supplies the
 * setters, while the getters here return the stored fields.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public abstract class LayoutEditorSelectedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clIndex;

  @NonNull
  public final EditText etSelector;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMi;

  /**
   * Boxed types, so each variable reads null until a value is stored.
   */
  @Bindable
  protected String mEditText;

  @Bindable
  protected Boolean mHideArrow;

  @Bindable
  protected String mHintText;

  @Bindable
  protected String mLabelName;

  @Bindable
  protected Boolean mShowMi;

  /**
   * Stores the resolved views; _localFieldCount is passed on so the base class knows how many
   * observable fields to track.
   */
  public LayoutEditorSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIndex, EditText etSelector, ImageView imgArrow, View line,
      LinearLayout llName, TextView tvTitle, TextView tvTitleMi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIndex = clIndex;
    this.etSelector = etSelector;
    this.imgArrow = imgArrow;
    this.line = line;
    this.llName = llName;
    this.tvTitle = tvTitle;
    this.tvTitleMi = tvTitleMi;
  }

  /**
   * Inflates into root, attaching it only when attachToRoot is true.
   */
  @NonNull
  public static LayoutEditorSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * With no parent, the row is created detached and without container layout parameters.
   */
  @NonNull
  public static LayoutEditorSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutEditorSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEditorSelectedBinding>inflateInternal(inflater, R.layout.layout_editor_selected, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEditorSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditorSelectedBinding>inflateInternal(inflater, R.layout.layout_editor_selected, null, false, component);
  }

  /**
   * Expects a view inflated from layout_editor_selected and casts the result to this type.
   */
  public static LayoutEditorSelectedBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutEditorSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEditorSelectedBinding)bind(component, view, R.layout.layout_editor_selected);
  }

  /**
   * Getters paired with these setters only return the stored fields and never read etSelector
   * itself.
   */
  public abstract void setEditText(@Nullable String editText);

  @Nullable
  public String getEditText() {
    return mEditText;
  }

  public abstract void setHideArrow(@Nullable Boolean hideArrow);

  @Nullable
  public Boolean getHideArrow() {
    return mHideArrow;
  }

  public abstract void setHintText(@Nullable String hintText);

  @Nullable
  public String getHintText() {
    return mHintText;
  }

  public abstract void setLabelName(@Nullable String labelName);

  @Nullable
  public String getLabelName() {
    return mLabelName;
  }

  public abstract void setShowMi(@Nullable Boolean showMi);

  @Nullable
  public Boolean getShowMi() {
    return mShowMi;
  }
}
