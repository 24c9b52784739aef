/*
 * Gives typed access to the eight children of the dialog_coupon_pay layout under a
 * ConstraintLayout root: an EditText, an ImageView, three TextViews and three plain Views. inflate
 * builds the tree from that layout and always ends in bind. bind resolves every ID in a fixed
 * sequence and either returns a complete binding or throws, naming the first missing view. The
 * binding's fields are all final, so it does not change after construction.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogCouponPayBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText etInput;

  public final ImageView ivScan;

  public final View line;

  public final TextView tvCancel;

  public final TextView tvOk;

  public final TextView tvTitle;

  public final View v2;

  public final View vDV1;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only when every
   * looked-up view is non-null.
   */
  private DialogCouponPayBinding(ConstraintLayout rootView, EditText etInput, ImageView ivScan,
      View line, TextView tvCancel, TextView tvOk, TextView tvTitle, View v2, View vDV1) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivScan = ivScan;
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

  public static DialogCouponPayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent may be null and only supplies LayoutParams. When it is
   * true, the root is added as parent's last child, and the binding still wraps that root, not
   * parent.
   */
  public static DialogCouponPayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_coupon_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCouponPayBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // If the layout uses another widget type under iv_scan, this cast throws ClassCastException
      // before the null check runs.
      id = R.id.iv_scan;
      ImageView ivScan = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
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

      return new DialogCouponPayBinding((ConstraintLayout) rootView, etInput, ivScan, line,
          tvCancel, tvOk, tvTitle, v2, vDV1);
    }
    // Example: if line is the absent view, etInput and ivScan were already found, id equals
    // R.id.line, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
