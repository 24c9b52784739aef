/*
 * Binds the dialog_discount_pay layout, whose root is a ConstraintLayout, to a text input, a
 * title, cancel and confirm labels, and three plain views. The inflate overloads parse the layout
 * and pass it to bind. bind checks the seven ids in order and stops with a NullPointerException at
 * the first one that is absent. The binding only holds these references; reading the input and
 * handling the two labels is left to the caller.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogDiscountPayBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's ClearEditText, so the view under et_input must be that class or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  public final ClearEditText etInput;

  /**
   * line, v2 and vDV1 are held as plain Views; bind checks only that they exist, not what type
   * they are.
   */
  public final View line;

  public final TextView tvCancel;

  public final TextView tvOk;

  public final TextView tvTitle;

  public final View v2;

  public final View vDV1;

  private DialogDiscountPayBinding(ConstraintLayout rootView,
      ClearEditText etInput, View line, TextView tvCancel,
      TextView tvOk, TextView tvTitle, View v2, View vDV1) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogDiscountPayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDiscountPayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching, when requested, happens through addView, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_discount_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout root, because the return statement casts it.
   */
  public static DialogDiscountPayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.et_input;
      ClearEditText etInput = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_d_v1;
      View vDV1 = ViewBindings.findChildViewById(rootView, id);
      if (vDV1 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so none of the constructor arguments is
      // null.
      return new DialogDiscountPayBinding((ConstraintLayout) rootView, etInput, line, tvCancel,
          tvOk, tvTitle, v2, vDV1);
    }
    // id still holds the last id tried, so the message names the view whose lookup failed, for
    // example the one at v_d_v1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
