/*
 * Declares the user-copy screen's binding type: six included row bindings, a title bar binding and
 * a save text view, all assigned once in the constructor. The class only stores these references.
 * Its static factories go through ViewDataBinding, which inflates or binds the layout by its id
 * and returns the binding object. bind casts that result to this type.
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

public abstract class ActivityUserCopyBinding extends ViewDataBinding {
  @NonNull
  public final LayoutOrderRowBinding rowBranch;

  @NonNull
  public final LayoutEditorRowBinding rowCode;

  @NonNull
  public final LayoutEditorRowBinding rowLoginName;

  @NonNull
  public final LayoutEditorRowBinding rowName;

  @NonNull
  public final LayoutEditorRowBinding rowPassword;

  @NonNull
  public final LayoutEditorRowBinding rowPhone;

  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvSave;

  /**
   * _localFieldCount tells the base class how many observed fields a subclass tracks; the subclass
   * in this package passes 6, one for each row binding.
   */
  public ActivityUserCopyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutOrderRowBinding rowBranch, LayoutEditorRowBinding rowCode,
      LayoutEditorRowBinding rowLoginName, LayoutEditorRowBinding rowName,
      LayoutEditorRowBinding rowPassword, LayoutEditorRowBinding rowPhone, TitleBar1Binding top,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowBranch = rowBranch;
    this.rowCode = rowCode;
    this.rowLoginName = rowLoginName;
    this.rowName = rowName;
    this.rowPassword = rowPassword;
    this.rowPhone = rowPhone;
    this.top = top;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityUserCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the shared mapper, which loads its holder class
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityUserCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Reads the shared mapper, which loads its holder class
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ActivityUserCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects what to inflate; root and attachToRoot are passed straight through,
    // and component may be null.
    return ViewDataBinding.<ActivityUserCopyBinding>inflateInternal(inflater, R.layout.activity_user_copy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityUserCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserCopyBinding>inflateInternal(inflater, R.layout.activity_user_copy, null, false, component);
  }

  public static ActivityUserCopyBinding bind(@NonNull View view) {
    // Reads the shared mapper, which loads its holder class
    return bind(view, null);
  }

  @Deprecated
  public static ActivityUserCopyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the base bind returns a binding of this type for the given
    // layout id.
    return (ActivityUserCopyBinding)bind(component, view, R.layout.activity_user_copy);
  }
}
