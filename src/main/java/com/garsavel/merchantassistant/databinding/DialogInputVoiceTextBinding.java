/*
 * Gives typed access to the views of the dialog_input_voice_text layout under a ConstraintLayout
 * root: a Button, an AppCompatEditText, a FrameLayout, an ImageView, a TextView and a plain View.
 * inflate loads the layout and passes its root to bind. bind resolves the six children by ID in
 * order and either returns a full holder or throws, naming the first view it could not find.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogInputVoiceTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatEditText edtInput;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vi;

  private DialogInputVoiceTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull AppCompatEditText edtInput,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivClose, @NonNull TextView tvTitle,
      @NonNull View vi) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.edtInput = edtInput;
    this.frameLayout = frameLayout;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.vi = vi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputVoiceTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputVoiceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, so
    // bind always works on the layout root. That case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_voice_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputVoiceTextBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message.
    int id;
    missingId: {
      id = R.ViewIds.btn_confirm;
      Button btnConfirm = (Button) ViewBindings.findChildViewById(rootView, R.ViewIds.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.edt_input;
      // The cast expects an AppCompatEditText. A view of any other class under this ID makes the
      // cast throw ClassCastException rather than reach the missing-view exception.
      AppCompatEditText edtInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.ViewIds.edt_input);
      if (edtInput == null) {
        break missingId;
      }

      id = R.ViewIds.frame_layout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.frame_layout);
      if (frameLayout == null) {
        break missingId;
      }

      // ivClose and tvTitle are camel-case IDs, unlike btn_confirm and edt_input. The layout IDs
      // must match these exact spellings, or bind throws here.
      id = R.ViewIds.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.vi;
      View vi = ViewBindings.findChildViewById(rootView, R.ViewIds.vi);
      if (vi == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast throws ClassCastException when
      // the layout root is not a ConstraintLayout.
      return new DialogInputVoiceTextBinding((ConstraintLayout) rootView, btnConfirm, edtInput,
          frameLayout, ivClose, tvTitle, vi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
