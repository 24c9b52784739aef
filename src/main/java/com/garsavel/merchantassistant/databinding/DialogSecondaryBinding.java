/*
 * Binds the dialog_secondary layout, whose bottom area is an included layout bound through
 * DialogDownButtonBinding rather than held as a plain view. The inflate methods end in bind, which
 * finds each required view by ID in a fixed order. If one is missing, bind ends with a
 * NullPointerException naming that ID. Otherwise the constructor stores the views and the nested
 * binding in final fields.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogSecondaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view. Its root is the bottom_view found under this dialog, and its own
   * fields reach the views inside it.
   */
  @NonNull
  public final DialogDownButtonBinding bottomView;

  @NonNull
  public final ScrollView content;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvHintMsg;

  @NonNull
  public final TextView tvHintTip;

  @NonNull
  public final TextView tvTitle;

  private DialogSecondaryBinding(@NonNull LinearLayout rootView,
      @NonNull DialogDownButtonBinding bottomView, @NonNull ScrollView content, @NonNull View line,
      @NonNull TextView tvHintMsg, @NonNull TextView tvHintTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.content = content;
    this.line = line;
    this.tvHintMsg = tvHintMsg;
    this.tvHintTip = tvHintTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecondaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.bottom_view;
      // bottom_view is first found as a plain View, so its presence is checked here with this
      // dialog's error message before it is handed to the nested bind.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      // The nested binding is built before the remaining checks, so if a later view is absent it
      // is discarded when the exception is thrown.
      DialogDownButtonBinding bindingBottomView = DialogDownButtonBinding.bind(bottomView);

      id = R.ViewIds.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.ViewIds.tv_hint_msg;
      TextView tvHintMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvHintMsg == null) {
        break missingId;
      }

      id = R.ViewIds.tv_hint_tip;
      TextView tvHintTip = ViewBindings.findChildViewById(rootView, id);
      if (tvHintTip == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed.
      return new DialogSecondaryBinding((LinearLayout) rootView, bindingBottomView, content, line,
          tvHintMsg, tvHintTip, tvTitle);
    }
    // Reached only through a break, with id naming the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
