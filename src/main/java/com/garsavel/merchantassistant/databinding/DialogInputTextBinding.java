/*
 * Gives typed access to the eight child views of the dialog_input_text layout under a
 * ConstraintLayout root, including a ClearEditText input and a tvWarn TextView. inflate loads the
 * layout and passes its root to bind. bind finds each child by ID in a fixed order and throws a
 * NullPointerException naming the first missing one. Otherwise it returns a holder whose fields
 * all point at found views.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogInputTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText etInput;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarn;

  @NonNull
  public final View v2;

  @NonNull
  public final View vDV1;

  private DialogInputTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText etInput, @NonNull View line, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvTitle, @NonNull TextView tvWarn,
      @NonNull View v2, @NonNull View vDV1) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.tvWarn = tvWarn;
    this.v2 = v2;
    this.vDV1 = vDV1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without parent layout params and left detached. A
    // caller that wants it shown adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false so that bind sees the layout root. Attaching
    // happens just below, and passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputTextBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message.
    int id;
    missingId: {
      id = R.ViewIds.et_input;
      ClearEditText etInput = (ClearEditText) ViewBindings.findChildViewById(rootView, R.ViewIds.et_input);
      if (etInput == null) {
        break missingId;
      }

      id = R.ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, R.ViewIds.line);
      if (line == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // This ID is spelled tvWarn in camel case, unlike the snake-case IDs around it. The layout
      // must use exactly that name, or bind throws here.
      id = R.ViewIds.tvWarn;
      TextView tvWarn = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvWarn);
      if (tvWarn == null) {
        break missingId;
      }

      id = R.ViewIds.v2;
      View v2 = ViewBindings.findChildViewById(rootView, R.ViewIds.v2);
      if (v2 == null) {
        break missingId;
      }

      id = R.ViewIds.v_d_v1;
      View vDV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_d_v1);
      if (vDV1 == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed. The root cast throws ClassCastException when
      // the layout root is not a ConstraintLayout.
      return new DialogInputTextBinding((ConstraintLayout) rootView, etInput, line, tvCancel, tvOk,
          tvTitle, tvWarn, v2, vDV1);
    }
    // Reached only by a break, with id naming the first missing view, for example
    // R.ViewIds.et_input when the input field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
