/*
 * Declares the data-binding type for the purchase add layout: a save TextView, the title bar and
 * three rows that are each a nested binding of an included editor layout. The class is abstract,
 * so instances come from ViewDataBinding.inflateInternal or the three-argument bind, which resolve
 * a concrete binding for R.layout.activity_purchase_add. The short overloads delegate with a null
 * component, so the explicit-component overloads do the work.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public abstract class ActivityPurchaseAddBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEditorRowBinding rowPhone;

  @NonNull
  public final LayoutEditorSelectedBinding rowRole;

  @NonNull
  public final LayoutEditorLabelBinding rowTime;

  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvSave;

  public ActivityPurchaseAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEditorRowBinding rowPhone, LayoutEditorSelectedBinding rowRole,
      LayoutEditorLabelBinding rowTime, TitleBar1Binding top, TextView tvSave) {
    // Forwards the component, root and local field count to ViewDataBinding, which keeps them; the
    // nested row bindings are stored here as they arrive.
    super(_bindingComponent, _root, _localFieldCount);
    this.rowPhone = rowPhone;
    this.rowRole = rowRole;
    this.rowTime = rowTime;
    this.top = top;
    this.tvSave = tvSave;
  }

  /**
   * Leads to the deprecated two-argument form, which never attaches the root to a parent.
   */
  @NonNull
  public static ActivityPurchaseAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the shared mapper makes sure its holder class is initialized first.
    // Delegates with a null component, so no custom binding component is used.
    return inflate(inflater, null);
  }

  /**
   * Passes the attach flag through unchanged; unlike the view bindings in this package,
   * inflateInternal hands it to the inflater itself.
   */
  @NonNull
  public static ActivityPurchaseAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the shared mapper makes sure its holder class is initialized first.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true and returns the
    // binding for the layout's root view.
    return ViewDataBinding.<ActivityPurchaseAddBinding>inflateInternal(inflater, R.layout.activity_purchase_add, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always uses a null parent and no attach, so the root has no parent layout params until the
    // caller places it.
    return ViewDataBinding.<ActivityPurchaseAddBinding>inflateInternal(inflater, R.layout.activity_purchase_add, null, false, component);
  }

  public static ActivityPurchaseAddBinding bind(@NonNull View view) {
    // Reading the shared mapper makes sure its holder class is initialized first.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityPurchaseAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding for R.layout.activity_purchase_add is this type; view must be
    // the root of that layout for the lookup to match.
    return (ActivityPurchaseAddBinding)bind(component, view, R.layout.activity_purchase_add);
  }
}
