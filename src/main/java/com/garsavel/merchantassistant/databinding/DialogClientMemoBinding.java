/*
 * Gives typed access to the views of the dialog_client_memo layout: one EditText, one Guideline,
 * two TextViews and one plain View under a ConstraintLayout root. Both inflate overloads build the
 * tree from that layout and end in bind. bind looks up every child by ID and returns a binding
 * only when all five are present; otherwise it throws. An instance holds nothing beyond these
 * final references.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogClientMemoBinding implements ViewBinding {
  /**
   * The inflated root itself, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final EditText edMemo;

  public final Guideline guideline1;

  public final TextView tvCancel;

  public final TextView tvOk;

  public final View vV1;

  private DialogClientMemoBinding(ConstraintLayout rootView, EditText edMemo, Guideline guideline1,
      TextView tvCancel, TextView tvOk, View vV1) {
    this.rootView = rootView;
    this.edMemo = edMemo;
    this.guideline1 = guideline1;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.vV1 = vV1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root element's layout attributes are not
   * turned into LayoutParams.
   */
  public static DialogClientMemoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogClientMemoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes attachToRoot false and attaches afterwards, so bind receives the
    // layout's own root rather than parent; parent still supplies LayoutParams. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_client_memo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogClientMemoBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.ed_memo;
      EditText edMemo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edMemo == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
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

      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      return new DialogClientMemoBinding((ConstraintLayout) rootView, edMemo, guideline1, tvCancel,
          tvOk, vV1);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null.
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
