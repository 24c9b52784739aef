/*
 * Wraps the activity_auth layout in a typed holder: a ConstraintLayout root with two radio
 * buttons, a radio group, four text views and a nested title bar. The two inflate overloads create
 * the view tree and pass the root to bind. bind looks up eight children under that root in a set
 * order and wraps the title bar in TitleBar1Binding. It builds the holder only when every lookup
 * succeeds.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton rbtnAuthDevice;

  @NonNull
  public final RadioButton rbtnAuthUser;

  @NonNull
  public final RadioGroup rgAuth;

  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvAuthMsg;

  @NonNull
  public final TextView tvAuthUser;

  @NonNull
  public final TextView tvInventoryAuth;

  @NonNull
  public final TextView tvModify;

  /**
   * Called only from bind after all eight views are found, so none of the public fields is ever
   * null.
   */
  private ActivityAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton rbtnAuthDevice, @NonNull RadioButton rbtnAuthUser,
      @NonNull RadioGroup rgAuth, @NonNull TitleBar1Binding top, @NonNull TextView tvAuthMsg,
      @NonNull TextView tvAuthUser, @NonNull TextView tvInventoryAuth,
      @NonNull TextView tvModify) {
    this.rootView = rootView;
    this.rbtnAuthDevice = rbtnAuthDevice;
    this.rbtnAuthUser = rbtnAuthUser;
    this.rgAuth = rgAuth;
    this.top = top;
    this.tvAuthMsg = tvAuthMsg;
    this.tvAuthUser = tvAuthUser;
    this.tvInventoryAuth = tvInventoryAuth;
    this.tvModify = tvModify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation. Attaching happens
    // through addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.rbtn_auth_device;
      // Each child is fetched by id beneath rootView and cast to its declared type. A view of
      // another class under that id throws ClassCastException instead of the missing-view error.
      RadioButton rbtnAuthDevice = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbtnAuthDevice == null) {
        break missingId;
      }

      id = R.id.rbtn_auth_user;
      RadioButton rbtnAuthUser = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbtnAuthUser == null) {
        break missingId;
      }

      id = R.id.rg_auth;
      RadioGroup rgAuth = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgAuth == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The view under R.id.top is not stored itself; TitleBar1Binding.bind wraps it, and that
      // wrapper becomes the top field.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.id.tv_auth_msg;
      TextView tvAuthMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthMsg == null) {
        break missingId;
      }

      id = R.id.tv_auth_user;
      TextView tvAuthUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthUser == null) {
        break missingId;
      }

      id = R.id.tv_inventory_auth;
      TextView tvInventoryAuth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryAuth == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      return new ActivityAuthBinding((ConstraintLayout) rootView, rbtnAuthDevice, rbtnAuthUser,
          rgAuth, binding_top, tvAuthMsg, tvAuthUser, tvInventoryAuth, tvModify);
    }
    // For example, a missing tv_modify, the last lookup, means all seven earlier ones succeeded
    // and id still holds R.id.tv_modify when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
