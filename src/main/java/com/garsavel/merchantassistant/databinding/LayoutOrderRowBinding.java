/*
 * Declares the data-binding form of layout_order_row: six view references, six bindable variables
 * with getters, and static factories. The setters are abstract and the fields are protected, so a
 * subclass stores the values and updates the views; the getters only return what was last stored.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the same layout id, and bind
 * delegates to ViewDataBinding.bind and casts the result.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

/**
 * LayoutOrderRowBinding 视图绑定类
 */
public abstract class LayoutOrderRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clIndex;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView tvArrow;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTitle;

  /**
   * The bindable variables hold a boxed Boolean or a String, so each can be null; nothing in this
   * class gives them a default.
   */
  @Bindable
  protected Boolean mHideArrow;

  @Bindable
  protected Boolean mHideLine;

  @Bindable
  protected Boolean mHideRoot;

  @Bindable
  protected String mLabelName;

  @Bindable
  protected String mLabelText;

  @Bindable
  protected Boolean mShowClear;

  /**
   * _localFieldCount is passed through to ViewDataBinding unchanged; the view references are
   * stored as given, with no null checks.
   */
  public LayoutOrderRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIndex, ImageView imgClear, View line, ImageView tvArrow, TextView tvDetail,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIndex = clIndex;
    this.imgClear = imgClear;
    this.line = line;
    this.tvArrow = tvArrow;
    this.tvDetail = tvDetail;
    this.tvTitle = tvTitle;
  }

  public abstract void setHideArrow(@Nullable Boolean hideArrow);

  /**
   * Returns the value last stored in mHideArrow by the subclass setter, or null if none has been
   * set.
   */
  @Nullable
  public Boolean getHideArrow() {
    return mHideArrow;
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

  public abstract void setLabelName(@Nullable String labelName);

  @Nullable
  public String getLabelName() {
    return mLabelName;
  }

  public abstract void setLabelText(@Nullable String labelText);

  @Nullable
  public String getLabelText() {
    return mLabelText;
  }

  public abstract void setShowClear(@Nullable Boolean showClear);

  @Nullable
  public Boolean getShowClear() {
    return mShowClear;
  }

  @NonNull
  public static LayoutOrderRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with a null component, so the view is inflated
    // without a parent and is not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static LayoutOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Deprecated overload that takes an explicit binding component; the three-argument inflate
    // passes null for it.
    return ViewDataBinding.<LayoutOrderRowBinding>inflateInternal(inflater, R.layout.layout_order_row, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutOrderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderRowBinding>inflateInternal(inflater, R.layout.layout_order_row, null, false, component);
  }

  public static LayoutOrderRowBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutOrderRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout_order_row layout; the result of ViewDataBinding.bind
    // is cast to this type.
    return (LayoutOrderRowBinding)bind(component, view, R.layout.layout_order_row);
  }
}
