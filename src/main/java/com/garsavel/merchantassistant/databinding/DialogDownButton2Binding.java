/*
 * Binds the dialog_down_button2 layout, a ConstraintLayout holding cancel and confirm labels and
 * two views named v_d_v1 and v_d_v2. inflate parses the layout and passes it to bind. bind
 * requires all four children and throws NullPointerException naming the first one that is absent.
 * Its fields and members match DialogDownButtonBinding, but here both views are required.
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

public final class DialogDownButton2Binding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvCancel;

  public final TextView tvOk;

  /**
   * vDV1 and vDV2 are plain Views; their type is not checked, only their presence.
   */
  public final View vDV1;

  public final View vDV2;

  private DialogDownButton2Binding(ConstraintLayout rootView, TextView tvCancel,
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

  public static DialogDownButton2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDownButton2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates dialog_down_button2, not dialog_down_button, even though the two binding classes
    // have the same members.
    View root = inflater.inflate(R.layout.dialog_down_button2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks is tv_cancel, tv_ok, v_d_v1, v_d_v2, so if several views are absent, the
   * exception names the earliest one in this order.
   */
  public static DialogDownButton2Binding bind(View rootView) {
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

      // Reached only when all four views were found, so vDV1 and vDV2 are never null here.
      return new DialogDownButton2Binding((ConstraintLayout) rootView, tvCancel, tvOk, vDV1, vDV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
