/*
 * Binds the dialog_down_button_no_padding layout, a ConstraintLayout holding cancel and confirm
 * labels and two views named v_d_v1 and v_d_v2. inflate parses the layout and passes it to bind.
 * bind requires all four children and reports the first absent one by name in a
 * NullPointerException. Here both views are required, whereas DialogDownButtonBinding accepts them
 * as null.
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

public final class DialogDownButtonNoPaddingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvCancel;

  public final TextView tvOk;

  /**
   * Never null in a constructed binding, since bind breaks out of its block before construction if
   * either view is absent.
   */
  public final View vDV1;

  public final View vDV2;

  private DialogDownButtonNoPaddingBinding(ConstraintLayout rootView,
      TextView tvCancel, TextView tvOk, View vDV1,
      View vDV2) {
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

  public static DialogDownButtonNoPaddingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDownButtonNoPaddingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Reads dialog_down_button_no_padding; parent, when given, only supplies layout params unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_down_button_no_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout root that contains all four ids; the cast happens only
   * after every lookup has succeeded.
   */
  public static DialogDownButtonNoPaddingBinding bind(View rootView) {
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

      // The views are checked just like the labels, so a layout without v_d_v1 fails here, not
      // later when the field is used.
      id = R.id.v_d_v1;
      View vDV1 = ViewBindings.findChildViewById(rootView, id);
      if (vDV1 == null) {
        break missingId;
      }

      id = R.id.v_d_v2;
      View vDV2 = ViewBindings.findChildViewById(rootView, id);
      if (vDV2 == null) {
        break missingId;
      }

      return new DialogDownButtonNoPaddingBinding((ConstraintLayout) rootView, tvCancel, tvOk, vDV1,
          vDV2);
    }
    // id holds the failing lookup's id, for example v_d_v2 when only that view is absent, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
