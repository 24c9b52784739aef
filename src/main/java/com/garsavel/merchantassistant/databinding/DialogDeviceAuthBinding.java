/*
 * Gives typed references into the dialog_device_auth layout: five text views and a plain view
 * under a LinearLayout root. inflate builds the tree and delegates to bind. bind resolves every id
 * once, in declaration order, and all six views are required, so it throws on the first one it
 * cannot find.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogDeviceAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvHintMsg;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final View vDV1;

  private DialogDeviceAuthBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBrandName,
      @NonNull TextView tvCopy, @NonNull TextView tvHintMsg, @NonNull TextView tvOk,
      @NonNull TextView tvSn, @NonNull View vDV1) {
    this.rootView = rootView;
    this.tvBrandName = tvBrandName;
    this.tvCopy = tvCopy;
    this.tvHintMsg = tvHintMsg;
    this.tvOk = tvOk;
    this.tvSn = tvSn;
    this.vDV1 = vDV1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeviceAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeviceAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here, and attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_device_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeviceAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // order is named in the error, for example tv_brand_name ahead of tv_copy.
      id = R.id.tv_brand_name;
      TextView tvBrandName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_hint_msg;
      TextView tvHintMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintMsg == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.v_d_v1;
      View vDV1 = ViewBindings.findChildViewById(rootView, id);
      if (vDV1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other root type throws ClassCastException here,
      // after all lookups have passed.
      return new DialogDeviceAuthBinding((LinearLayout) rootView, tvBrandName, tvCopy, tvHintMsg,
          tvOk, tvSn, vDV1);
    }
    // Turns the numeric id into its package:type/entry name so the message identifies the view;
    // with only tv_sn absent, the message ends in id/tv_sn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
