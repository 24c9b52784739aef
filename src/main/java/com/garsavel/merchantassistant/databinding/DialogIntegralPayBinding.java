/*
 * Gives typed access to the seven child views of the dialog_integral_pay layout under a
 * ConstraintLayout root. inflate loads the layout and passes its root to bind. bind resolves each
 * child by ID in a fixed order and builds the holder only when every one is present. Otherwise it
 * throws a NullPointerException naming the first missing ID.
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogIntegralPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView although the ID is et_input, so bind accepts any TextView subclass there, an
   * EditText included. Callers get only the TextView API through this field.
   */
  @NonNull
  public final TextView etInput;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v2;

  @NonNull
  public final View vDV1;

  private DialogIntegralPayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView etInput,
      @NonNull View line, @NonNull TextView tvCancel, @NonNull TextView tvOk,
      @NonNull TextView tvTitle, @NonNull View v2, @NonNull View vDV1) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.v2 = v2;
    this.vDV1 = vDV1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntegralPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntegralPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind sees the layout root. Attaching is done below
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_integral_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIntegralPayBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message.
    int id;
    missingId: {
      // Each lookup first records its ID. For example, if line is missing, id holds R.ViewIds.line
      // when the break fires, so that name appears in the message and tv_cancel onward are never
      // looked up.
      id = R.ViewIds.et_input;
      TextView etInput = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.et_input);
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

      // Reached only when all seven views were found. The root cast fails with ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new DialogIntegralPayBinding((ConstraintLayout) rootView, etInput, line, tvCancel,
          tvOk, tvTitle, v2, vDV1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
