/*
 * Gives typed access to the three children of the dialog_connect_blue layout, two TextViews and a
 * plain View, beneath a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * returns a binding only when all three IDs resolve; otherwise it throws, naming the first one
 * missing.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogConnectBlueBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvHintMsg;

  public final TextView tvOk;

  public final View vDV1;

  private DialogConnectBlueBinding(LinearLayout rootView, TextView tvHintMsg, TextView tvOk,
      View vDV1) {
    this.rootView = rootView;
    this.tvHintMsg = tvHintMsg;
    this.tvOk = tvOk;
    this.vDV1 = vDV1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogConnectBlueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and, if requested, added to parent afterwards, so bind always
   * receives the layout root rather than parent.
   */
  public static DialogConnectBlueBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_connect_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogConnectBlueBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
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

      id = R.id.v_d_v1;
      View vDV1 = ViewBindings.findChildViewById(rootView, id);
      if (vDV1 == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null, so the binding never holds a null
      // field. The root cast throws if the layout root is not a LinearLayout.
      return new DialogConnectBlueBinding((LinearLayout) rootView, tvHintMsg, tvOk, vDV1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
