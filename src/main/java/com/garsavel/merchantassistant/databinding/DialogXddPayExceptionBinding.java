/*
 * Binds a dialog_xdd_pay_exception layout whose root must be a RelativeLayout, exposing four child
 * views plus a nested binding for the sub-layout found under the bottom ID. Both inflate overloads
 * finish in bind, which looks views up in order and throws on the first missing one, naming its
 * resource.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogXddPayExceptionBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Holds a binding object rather than a raw view, so the sub-layout's own views are reached
   * through this field.
   */
  public final DialogDownButton2Binding bottom;

  public final ImageButton ibtnDialogDismiss;

  public final ImageView imgIconXddero;

  public final TextView tvMsg;

  public final TextView tvMsg2;

  private DialogXddPayExceptionBinding(RelativeLayout rootView,
      DialogDownButton2Binding bottom, ImageButton ibtnDialogDismiss,
      ImageView imgIconXddero, TextView tvMsg, TextView tvMsg2) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ibtnDialogDismiss = ibtnDialogDismiss;
    this.imgIconXddero = imgIconXddero;
    this.tvMsg = tvMsg;
    this.tvMsg2 = tvMsg2;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static DialogXddPayExceptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogXddPayExceptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_xdd_pay_exception, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogXddPayExceptionBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // The found view is wrapped at once, before later IDs are checked. Any exception thrown by
      // this nested bind propagates out unchanged and is not turned into the missing-ID message
      // below.
      DialogDownButton2Binding bindingBottom = DialogDownButton2Binding.bind(bottom);

      // From here the remaining four IDs are required in order. For example, if only tv_msg2 is
      // missing, id ends as R.ViewIds.tv_msg2 and the message names it.
      id = R.ViewIds.ibtn_dialog_dismiss;
      ImageButton ibtnDialogDismiss = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibtnDialogDismiss == null) {
        break missingId;
      }

      id = R.ViewIds.img_icon_xddero;
      ImageView imgIconXddero = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgIconXddero == null) {
        break missingId;
      }

      id = R.ViewIds.tv_msg;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.ViewIds.tv_msg2;
      TextView tvMsg2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg2 == null) {
        break missingId;
      }

      return new DialogXddPayExceptionBinding((RelativeLayout) rootView, bindingBottom,
          ibtnDialogDismiss, imgIconXddero, tvMsg, tvMsg2);
    }
    // Runs only after a break, when id still holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
