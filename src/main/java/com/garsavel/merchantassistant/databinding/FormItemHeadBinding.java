/*
 * Binds a form_item_head layout whose root is kept as a plain View, exposing a header text view, a
 * RecyclerView and three more text views, all required. bind looks them up in order and throws a
 * NullPointerException naming the first missing ID; otherwise it wraps the root unchanged.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FormItemHeadBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so bind accepts any root type and never casts it.
   */
  private final View rootView;

  public final TextView header;

  public final RecyclerView rvFormItem;

  public final TextView tvCancel;

  public final TextView tvDone;

  public final TextView tvEdit;

  private FormItemHeadBinding(View rootView, TextView header,
      RecyclerView rvFormItem, TextView tvCancel, TextView tvDone,
      TextView tvEdit) {
    this.rootView = rootView;
    this.header = header;
    this.rvFormItem = rvFormItem;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvEdit = tvEdit;
  }

  /**
   * Returns View, so callers that need layout-specific methods on the root must cast it
   * themselves.
   */
  @Override
  public View getRoot() {
    return rootView;
  }

  public static FormItemHeadBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FormItemHeadBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FormItemHeadBinding bind(View rootView) {
    int id;
    missingId: {
      // If both header and rvFormItem are missing, the header check breaks first and the message
      // names header only.
      id = R.ViewIds.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.ViewIds.rvFormItem;
      RecyclerView rvFormItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFormItem == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_done;
      TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.ViewIds.tv_edit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // No cast of rootView is made here, so the only type failures possible come from the child
      // casts above.
      return new FormItemHeadBinding(rootView, header, rvFormItem, tvCancel, tvDone, tvEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
