/*
 * Binds the dialog_text_memo layout, exposing a ClearEditText, three TextViews and two plain
 * views. bind requires the first four ids and throws on the first one missing, but it allows
 * v_d_v1 and v_d_v2 to be absent and leaves those fields null. Unlike the other bindings here, the
 * root is kept as a plain View, so any root view type is accepted.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogTextMemoBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so bind needs no cast and getRoot returns the root
   * unchanged.
   */
  private final View rootView;

  public final ClearEditText editText;

  public final TextView tvCancel;

  public final TextView tvOk;

  public final TextView tvTitle;

  /**
   * vDV1 and vDV2 are the only fields that may be null, when the layout lacks them; check them
   * before use.
   */
  public final View vDV1;

  public final View vDV2;

  /**
   * Private; bind is the only caller and passes non-null values for every argument except possibly
   * vDV1 and vDV2.
   */
  private DialogTextMemoBinding(View rootView, ClearEditText editText,
      TextView tvCancel, TextView tvOk, TextView tvTitle,
      View vDV1, View vDV2) {
    this.rootView = rootView;
    this.editText = editText;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.vDV1 = vDV1;
    this.vDV2 = vDV2;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogTextMemoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTextMemoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_text_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTextMemoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.editText;
      // The view with this id must be a ClearEditText, not just any EditText, or the cast throws
      // ClassCastException.
      ClearEditText editText = (ClearEditText) ViewBindings.findChildViewById(rootView, R.id.editText);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Not required; null when absent from the layout.
      View vDV1 = ViewBindings.findChildViewById(rootView, R.id.v_d_v1);
      // id is not updated for these two lookups, because their absence never reaches the exception
      // below.
      View vDV2 = ViewBindings.findChildViewById(rootView, R.id.v_d_v2);

      // rootView is passed as it is, with no cast, so this succeeds whatever class the root has.
      return new DialogTextMemoBinding(rootView, editText, tvCancel, tvOk, tvTitle, vDV1, vDV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
