/*
 * Declares the data-bound form of the mall editor input row: eight typed view references plus
 * seven bindable values. The values are edit text, hint, input type, label, max length, right text
 * and a showMi flag. The setters are abstract, so storing a value and pushing it to the views is
 * left to the concrete subclass. The getters here only return the protected fields that subclass
 * writes. Instances come from the static inflate and bind methods, which go through
 * ViewDataBinding with the layout_mall_editor_input resource and, unless a component is passed,
 * the default binding component.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public abstract class LayoutMallEditorInputBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clIndex;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMi;

  /**
   * Each bindable field holds the last value passed to its setter. It is null before any set, and
   * null may also be set explicitly.
   */
  @Bindable
  protected String mEditText;

  @Bindable
  protected String mHintText;

  @Bindable
  protected Integer mInputType;

  @Bindable
  protected String mLabelName;

  @Bindable
  protected Integer mMaxLength;

  @Bindable
  protected String mRightText;

  @Bindable
  protected Boolean mShowMi;

  /**
   * Takes views already found in the inflated tree and stores them unchanged; the first three
   * arguments go to the ViewDataBinding constructor.
   */
  public LayoutMallEditorInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIndex, EditText etDetail, View line, LinearLayout llInput,
      LinearLayout llName, TextView tvRight, TextView tvTitle, TextView tvTitleMi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIndex = clIndex;
    this.etDetail = etDetail;
    this.line = line;
    this.llInput = llInput;
    this.llName = llName;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvTitleMi = tvTitleMi;
  }

  public abstract void setEditText(@Nullable String editText);

  @Nullable
  public String getEditText() {
    return mEditText;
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

  public abstract void setRightText(@Nullable String rightText);

  @Nullable
  public String getRightText() {
    return mRightText;
  }

  public abstract void setShowMi(@Nullable Boolean showMi);

  @Nullable
  public Boolean getShowMi() {
    return mShowMi;
  }

  @NonNull
  public static LayoutMallEditorInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMallEditorInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMallEditorInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only when attachToRoot is true,
    // and returns the binding built for it with the given component.
    return ViewDataBinding.<LayoutMallEditorInputBinding>inflateInternal(inflater, R.layout.layout_mall_editor_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutMallEditorInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but with no parent, so the root gets no parent layout params.
    return ViewDataBinding.<LayoutMallEditorInputBinding>inflateInternal(inflater, R.layout.layout_mall_editor_input, null, false, component);
  }

  public static LayoutMallEditorInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMallEditorInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for this view and layout id; the cast assumes the view was
    // inflated from layout_mall_editor_input.
    return (LayoutMallEditorInputBinding)bind(component, view, R.layout.layout_mall_editor_input);
  }
}
