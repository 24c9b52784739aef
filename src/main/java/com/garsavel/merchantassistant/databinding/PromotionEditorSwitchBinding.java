/*
 * Declares typed view fields and two data-binding variables, checked and labelName, for the
 * promotion_editor_switch layout. Subclasses supply setChecked and setLabelName, which store the
 * value and schedule a rebind; the getters here only read the stored fields. Every inflate and
 * bind overload funnels into ViewDataBinding's inflateInternal or bind with the same layout id,
 * optionally passing a component object.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class PromotionEditorSwitchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clIndex;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llIndex;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last value given to setChecked and is null until then. The implementation reads it
   * when it pushes the state to switchBtn.
   */
  @Bindable
  protected Boolean mChecked;

  /**
   * Holds the last value given to setLabelName and is null until then. The implementation reads it
   * when it sets the title text.
   */
  @Bindable
  protected String mLabelName;

  /**
   * The views arrive already resolved. _localFieldCount tells the base class how many observable
   * fields it must track.
   */
  public PromotionEditorSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clIndex, View line, LinearLayout llIndex, SwitchButton switchBtn,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clIndex = clIndex;
    this.line = line;
    this.llIndex = llIndex;
    this.switchBtn = switchBtn;
    this.tvTitle = tvTitle;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return mChecked;
  }

  public abstract void setLabelName(@Nullable String labelName);

  @Nullable
  public String getLabelName() {
    return mLabelName;
  }

  @NonNull
  public static PromotionEditorSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with a null component, so both paths inflate the same
    // layout id.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static PromotionEditorSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PromotionEditorSwitchBinding>inflateInternal(inflater, R.layout.promotion_editor_switch, root, attachToRoot, component);
  }

  @NonNull
  public static PromotionEditorSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // The null argument resolves to the (LayoutInflater, Object) overload, because no
    // (LayoutInflater, ViewGroup) overload exists, so this inflates with no parent and no
    // component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PromotionEditorSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PromotionEditorSwitchBinding>inflateInternal(inflater, R.layout.promotion_editor_switch, null, false, component);
  }

  public static PromotionEditorSwitchBinding bind(@NonNull View view) {
    // Binds an existing view with no component. The view must come from promotion_editor_switch,
    // since that layout id is what the base bind receives.
    return bind(view, null);
  }

  @Deprecated
  public static PromotionEditorSwitchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning this layout's binding subclass for the given
    // layout id.
    return (PromotionEditorSwitchBinding)bind(component, view, R.layout.promotion_editor_switch);
  }
}
