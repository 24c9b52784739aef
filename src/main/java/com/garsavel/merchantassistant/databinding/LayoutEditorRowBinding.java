/*
 * Declares the seven views of the editor-row layout and ten bindable variables. It offers static
 * inflate and bind entry points that build the binding for layout_editor_row through
 * ViewDataBinding.inflateInternal and bind. Setters are abstract and left to a subclass. Each
 * getter only returns the protected field it pairs with, which is null until something stores a
 * value.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public abstract class LayoutEditorRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clIndex;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final View line;

  @NonNull
  public final View llName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMi;

  /**
   * All bindable fields use boxed types, so each can hold null before a value is set.
   */
  @Bindable
  protected Boolean mEditDisable;

  @Bindable
  protected String mEditText;

  @Bindable
  protected Boolean mHideLine;

  @Bindable
  protected Boolean mHideRoot;

  @Bindable
  protected String mHintText;

  @Bindable
  protected Integer mInputType;

  @Bindable
  protected String mLabelName;

  @Bindable
  protected Integer mMaxLength;

  @Bindable
  protected Boolean mShowArrow;

  @Bindable
  protected Boolean mShowMi;

  /**
   * Views arrive already resolved from the layout, and the constructor only stores them;
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  public LayoutEditorRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIndex, EditText etDetail, ImageView imgArrow, View line, View llName,
      TextView tvTitle, TextView tvTitleMi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIndex = clIndex;
    this.etDetail = etDetail;
    this.imgArrow = imgArrow;
    this.line = line;
    this.llName = llName;
    this.tvTitle = tvTitle;
    this.tvTitleMi = tvTitleMi;
  }

  /**
   * Inflates layout_editor_row into root, attaching it only when attachToRoot is true, with no
   * binding component.
   */
  @NonNull
  public static LayoutEditorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * With no parent, the row is not attached and gets no layout parameters from a container.
   */
  @NonNull
  public static LayoutEditorRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Every inflate overload ends here or in the next one; the layout id is fixed, so a caller
   * cannot choose another layout.
   */
  @NonNull
  @Deprecated
  public static LayoutEditorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEditorRowBinding>inflateInternal(inflater, R.layout.layout_editor_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEditorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditorRowBinding>inflateInternal(inflater, R.layout.layout_editor_row, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from layout_editor_row; the result is cast to this
   * type.
   */
  public static LayoutEditorRowBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutEditorRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEditorRowBinding)bind(component, view, R.layout.layout_editor_row);
  }

  /**
   * Each getter below reads only the stored field; it never queries the view, so it does not
   * reflect what a user typed into etDetail.
   */
  public abstract void setEditDisable(@Nullable Boolean editDisable);

  @Nullable
  public Boolean getEditDisable() {
    return mEditDisable;
  }

  public abstract void setEditText(@Nullable String editText);

  @Nullable
  public String getEditText() {
    return mEditText;
  }

  public abstract void setHideLine(@Nullable Boolean hideLine);

  @Nullable
  public Boolean getHideLine() {
    return mHideLine;
  }

  public abstract void setHideRoot(@Nullable Boolean hideRoot);

  @Nullable
  public Boolean getHideRoot() {
    return mHideRoot;
  }

  public abstract void setHintText(@Nullable String hintText);

  @Nullable
  public String getHintText() {
    return mHintText;
  }

  public abstract void setInputType(@Nullable Integer inputType);

  @Nullable
  public Integer getInputType() {
    return mInputType;
  }

  public abstract void setLabelName(@Nullable String labelName);

  @Nullable
  public String getLabelName() {
    return mLabelName;
  }

  public abstract void setMaxLength(@Nullable Integer maxLength);

  @Nullable
  public Integer getMaxLength() {
    return mMaxLength;
  }

  public abstract void setShowArrow(@Nullable Boolean showArrow);

  @Nullable
  public Boolean getShowArrow() {
    return mShowArrow;
  }

  public abstract void setShowMi(@Nullable Boolean showMi);

  @Nullable
  public Boolean getShowMi() {
    return mShowMi;
  }
}
