/*
 * Binds the dialog_save_draft layout: the inflate methods inflate it and pass the root to bind,
 * which finds seven views by ID under that root and stores them in final fields. All seven are
 * required, so the first one missing in lookup order ends bind with a NullPointerException that
 * names its resource.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogSaveDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required as a ScrollView; if the view under this ID has a different class, bind throws
   * ClassCastException.
   */
  @NonNull
  public final ScrollView content;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDraft;

  @NonNull
  public final TextView tvHintMsg;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogSaveDraftBinding(@NonNull LinearLayout rootView, @NonNull ScrollView content,
      @NonNull View line, @NonNull TextView tvCancel, @NonNull TextView tvDraft,
      @NonNull TextView tvHintMsg, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvDraft = tvDraft;
    this.tvHintMsg = tvHintMsg;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams. The root is added by hand below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_save_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveDraftBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that view's ID, skipping the
    // return and reaching the throw.
    missingId: {
      id = R.ViewIds.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_draft;
      TextView tvDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvDraft == null) {
        break missingId;
      }

      id = R.ViewIds.tv_hint_msg;
      TextView tvHintMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvHintMsg == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout, or the cast throws.
      return new DialogSaveDraftBinding((LinearLayout) rootView, content, line, tvCancel, tvDraft,
          tvHintMsg, tvOk, tvTitle);
    }
    // Reached only after a break; getResourceName turns the numeric ID into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
