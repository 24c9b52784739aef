/*
 * Binds the dialog_down_button layout, a ConstraintLayout holding cancel and confirm labels and
 * two views named v_d_v1 and v_d_v2. inflate parses the layout and passes the root to bind. bind
 * requires only the two labels and throws NullPointerException naming the first of them that is
 * absent. The two views are looked up without any check, so callers must allow for null in vDV1
 * and vDV2.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogDownButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvCancel;

  public final TextView tvOk;

  /**
   * Unlike the label fields, vDV1 and vDV2 may hold null, because bind passes on whatever the
   * lookup returned.
   */
  public final View vDV1;

  public final View vDV2;

  private DialogDownButtonBinding(ConstraintLayout rootView, TextView tvCancel,
      TextView tvOk, View vDV1, View vDV2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.vDV1 = vDV1;
    this.vDV2 = vDV2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogDownButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDownButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_down_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only tv_cancel and tv_ok are checked; a tree that lacks both views but has both labels still
   * produces a binding.
   */
  public static DialogDownButtonBinding bind(View rootView) {
    int id;
    missingId: {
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

      // The dividers are optional in this layout and may be null
      View vDV1 = ViewBindings.findChildViewById(rootView, R.id.v_d_v1);
      // Found by id directly, without updating id, because a lookup that returns null here never
      // leads to the exception.
      View vDV2 = ViewBindings.findChildViewById(rootView, R.id.v_d_v2);

      return new DialogDownButtonBinding((ConstraintLayout) rootView, tvCancel, tvOk, vDV1, vDV2);
    }
    // Only a missing tv_cancel or tv_ok can lead here, so the message names one of those two ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
