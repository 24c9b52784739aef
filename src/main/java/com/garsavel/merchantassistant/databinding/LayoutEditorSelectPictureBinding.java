/*
 * Holds the five views of the picture-selection row: a delete button, the root container, an
 * image, a divider and a title. It provides static inflate and bind helpers for
 * layout_editor_select_picture. It declares no bindable variables, so callers work with the view
 * fields directly.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garsavel.merchantassistant.R;

public abstract class LayoutEditorSelectPictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ConstraintLayout clIndex;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the resolved views; the type keeps no other state.
   */
  public LayoutEditorSelectPictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnDelete, ConstraintLayout clIndex, ImageView ivPicture,
      View line, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.clIndex = clIndex;
    this.ivPicture = ivPicture;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates into root, attaching it only when attachToRoot is true.
   */
  @NonNull
  public static LayoutEditorSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Uses no parent and no attachment, so no container layout parameters apply.
   */
  @NonNull
  public static LayoutEditorSelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LayoutEditorSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEditorSelectPictureBinding>inflateInternal(inflater, R.layout.layout_editor_select_picture, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEditorSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditorSelectPictureBinding>inflateInternal(inflater, R.layout.layout_editor_select_picture, null, false, component);
  }

  /**
   * Expects a view inflated from layout_editor_select_picture and casts the result to this type.
   */
  public static LayoutEditorSelectPictureBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LayoutEditorSelectPictureBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEditorSelectPictureBinding)bind(component, view, R.layout.layout_editor_select_picture);
  }
}
