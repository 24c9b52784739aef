/*
 * Declares typed fields for the activity_receipt_add layout on top of the data binding framework's
 * ViewDataBinding, not plain ViewBinding. Each static inflate and bind entry point funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, passing a null
 * component when none is given. Being abstract, the class is never created directly: a concrete
 * subclass such as ActivityReceiptAddBindingImpl fills these fields through the public
 * constructor.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public abstract class ActivityReceiptAddBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeight;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final ConstraintLayout clType;

  @NonNull
  public final ConstraintLayout clWidth;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView ok;

  @NonNull
  public final RadioButton rbA4;

  @NonNull
  public final RadioButton rbReceipt;

  /**
   * The included title bar is held as its own binding rather than as a View.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvHeightUnit;

  @NonNull
  public final TextView tvWidth;

  @NonNull
  public final TextView tvWidthUnit;

  @NonNull
  public final View v;

  @NonNull
  public final TextView width;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it is handed straight
   * to ViewDataBinding along with the component and root.
   */
  public ActivityReceiptAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeight, ConstraintLayout clName, ConstraintLayout clType,
      ConstraintLayout clWidth, EditText etHeight, EditText etName, EditText etWidth,
      TextView height, TextView name, TextView ok, RadioButton rbA4, RadioButton rbReceipt,
      TitleBar1Binding top, TextView tvHeightUnit, TextView tvWidth, TextView tvWidthUnit, View v,
      TextView width) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeight = clHeight;
    this.clName = clName;
    this.clType = clType;
    this.clWidth = clWidth;
    this.etHeight = etHeight;
    this.etName = etName;
    this.etWidth = etWidth;
    this.height = height;
    this.name = name;
    this.ok = ok;
    this.rbA4 = rbA4;
    this.rbReceipt = rbReceipt;
    this.top = top;
    this.tvHeightUnit = tvHeightUnit;
    this.tvWidth = tvWidth;
    this.tvWidthUnit = tvWidthUnit;
    this.v = v;
    this.width = width;
  }

  @NonNull
  public static ActivityReceiptAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityReceiptAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A two-argument call with null resolves to the (LayoutInflater, Object) overload, so this
    // inflates with no parent, unattached and with no component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityReceiptAddBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload with a null component.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ActivityReceiptAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root and returns the binding made for it, typed
    // by the explicit type argument.
    return ViewDataBinding.<ActivityReceiptAddBinding>inflateInternal(inflater, R.layout.activity_receipt_add, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReceiptAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReceiptAddBinding>inflateInternal(inflater, R.layout.activity_receipt_add, null, false, component);
  }

  @Deprecated
  public static ActivityReceiptAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind, which takes the component first; the cast assumes view
    // holds this layout.
    return (ActivityReceiptAddBinding)bind(component, view, R.layout.activity_receipt_add);
  }
}
