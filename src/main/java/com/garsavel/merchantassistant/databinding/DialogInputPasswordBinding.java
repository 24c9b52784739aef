/*
 * Gives typed access to the views of the dialog_input_password layout, rooted at a LinearLayout.
 * Besides an EditText and a TextView, it holds the titleBar view wrapped in its own
 * DialogNewTopViewBinding. Callers use the title bar through that nested object.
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

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogInputPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final DialogNewTopViewBinding titleBar;

  @NonNull
  public final TextView tvConfirm;

  private DialogInputPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText edPassword,
      @NonNull DialogNewTopViewBinding titleBar, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.edPassword = edPassword;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root. If attachToParent is
    // true, the root is added to parent afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_input_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputPasswordBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message.
    int id;
    missingId: {
      id = R.ViewIds.ed_password;
      EditText edPassword = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.ed_password);
      if (edPassword == null) {
        break missingId;
      }

      id = R.ViewIds.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, R.ViewIds.titleBar);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs only after titleBar was found, and it sits outside the missingId
      // checks. Any exception it throws therefore passes straight to the caller rather than
      // through the message built below.
      DialogNewTopViewBinding binding_titleBar = DialogNewTopViewBinding.bind(titleBar);

      id = R.ViewIds.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout. This
      // happens only after every lookup has succeeded.
      return new DialogInputPasswordBinding((LinearLayout) rootView, edPassword, binding_titleBar,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
