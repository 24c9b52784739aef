/*
 * Binds the dialog_use_protocol layout, collecting its scroll container, title, message, OK and
 * cancel text views and three plain views into final fields behind a LinearLayout root. Callers
 * reach bind either directly with an inflated root or through inflate, which inflates without
 * attaching and then optionally adds the root to the parent. Every listed view is required, and
 * lookups run in field order. When several views are absent, the error names the first one
 * checked.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogUseProtocolBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so binding a root of another type throws
   * ClassCastException before the constructor runs.
   */
  private final LinearLayout rootView;

  public final ScrollView content;

  /**
   * line, vDV1 and vDV2 are bound as plain View, so only their presence is checked, not their
   * type.
   */
  public final View line;

  public final TextView tvCancel;

  public final TextView tvMsg;

  public final TextView tvOk;

  public final TextView tvTitle;

  public final View vDV1;

  public final View vDV2;

  private DialogUseProtocolBinding(LinearLayout rootView, ScrollView content,
      View line, TextView tvCancel, TextView tvMsg,
      TextView tvOk, TextView tvTitle, View vDV1, View vDV2) {
    this.rootView = rootView;
    this.content = content;
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.vDV1 = vDV1;
    this.vDV2 = vDV2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated without layout parameters from a container and is not
   * attached anywhere.
   */
  public static DialogUseProtocolBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogUseProtocolBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_use_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUseProtocolBinding bind(View rootView) {
    int id;
    missingId: {
      ScrollView content = (ScrollView) ViewBindings.findChildViewById(rootView, R.ViewIds.content)
          ;
      // A view found under the id but of the wrong type fails at the cast with ClassCastException,
      // not with the missing-view error that a null lookup produces.
      if (content == null) {
        id = R.ViewIds.content;
        break missingId;
      }

      View line = ViewBindings.findChildViewById(rootView, R.ViewIds.line);
      if (line == null) {
        id = R.ViewIds.line;
        break missingId;
      }

      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_cancel);
      if (tvCancel == null) {
        id = R.ViewIds.tv_cancel;
        break missingId;
      }

      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_msg);
      if (tvMsg == null) {
        id = R.ViewIds.tv_msg;
        break missingId;
      }

      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_ok);
      if (tvOk == null) {
        id = R.ViewIds.tv_ok;
        break missingId;
      }

      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_title);
      if (tvTitle == null) {
        id = R.ViewIds.tv_title;
        break missingId;
      }

      View vDV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_d_v1);
      if (vDV1 == null) {
        id = R.ViewIds.v_d_v1;
        break missingId;
      }

      View vDV2 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_d_v2);
      if (vDV2 == null) {
        id = R.ViewIds.v_d_v2;
        break missingId;
      }

      return new DialogUseProtocolBinding((LinearLayout) rootView, content, line, tvCancel, tvMsg,
          tvOk, tvTitle, vDV1, vDV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
