/*
 * Wraps an inflated dialog_ip_port view tree, which holds four EditText fields named ip1 to ip4, a
 * port EditText and two TextView actions, as an object with direct references to those children.
 * The inflate methods inflate the layout and pass the root to bind, which finds each child by id
 * in a fixed order and builds the instance. Every child field here is required: the first one
 * missing stops bind with an exception naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogIpPortBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind casts the root to it. A root of any other class fails with
   * ClassCastException even when every child is present.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText ip1;

  @NonNull
  public final EditText ip2;

  @NonNull
  public final EditText ip3;

  @NonNull
  public final EditText ip4;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final EditText port;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Both plain View fields, unlike the optional ones in the inventory dialog binding, are required
   * here: bind null-checks them like the rest.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  private DialogIpPortBinding(@NonNull ConstraintLayout rootView, @NonNull EditText ip1,
      @NonNull EditText ip2, @NonNull EditText ip3, @NonNull EditText ip4,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull EditText port, @NonNull TextView textView9, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.ip1 = ip1;
    this.ip2 = ip2;
    this.ip3 = ip3;
    this.ip4 = ip4;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.port = port;
    this.textView9 = textView9;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIpPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIpPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time. When attachToParent is true, the root is added to a
    // parent that must be non-null.
    View root = inflater.inflate(R.layout.dialog_ip_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIpPortBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block to the error below.
    int id;
    // Each null lookup breaks out of this block, leaving id set to that view for the error message
    // below.
    missingId: {
      id = R.id.ip1;
      EditText ip1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ip1 == null) {
        break missingId;
      }

      id = R.id.ip2;
      EditText ip2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ip2 == null) {
        break missingId;
      }

      id = R.id.ip3;
      EditText ip3 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ip3 == null) {
        break missingId;
      }

      id = R.id.ip4;
      EditText ip4 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ip4 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.port;
      EditText port = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (port == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve child lookups have succeeded. A root of the
      // wrong class is therefore reported after the children have been found.
      return new DialogIpPortBinding((ConstraintLayout) rootView, ip1, ip2, ip3, ip4, linearLayout2,
          linearLayout3, port, textView9, tvCancel, tvConfirm, view, view1);
    }
    // Builds the message from the full resource name of the first missing id. For example, if ip3
    // is absent, it names ip3 and no later views are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
