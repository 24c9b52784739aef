/*
 * Gives typed access to the views of the activity_auth_msg layout: the embedded title bar and four
 * text views under a ConstraintLayout root. Either inflate overload inflates the layout and passes
 * the result to bind, or bind can be called on an already inflated view. bind looks up each child
 * and the private constructor stores them, so every reference is fixed for the object's life.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityAuthMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewTitleBarBinding top;

  @NonNull
  public final TextView tvAuthMsg;

  @NonNull
  public final TextView tvInventoryAuth;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvSolutionsToAuth;

  private ActivityAuthMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewTitleBarBinding top, @NonNull TextView tvAuthMsg,
      @NonNull TextView tvInventoryAuth, @NonNull TextView tvModify,
      @NonNull TextView tvSolutionsToAuth) {
    this.rootView = rootView;
    this.top = top;
    this.tvAuthMsg = tvAuthMsg;
    this.tvInventoryAuth = tvInventoryAuth;
    this.tvModify = tvModify;
    this.tvSolutionsToAuth = tvSolutionsToAuth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching waits for the flag. A true flag with
    // a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_auth_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthMsgBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error below.
    int id;
    // Each failed lookup breaks out with id already naming that view, so the first missing one in
    // this order is the one reported.
    missingId: {
      id = R.id.top;
      // A missing title bar skips the whole if body and falls out with id still R.id.top.
      View top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top != null) {
        NewTitleBarBinding binding_top = NewTitleBarBinding.bind(top);
        id = R.id.tv_auth_msg;
        TextView tvAuthMsg = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_auth_msg);
        if (tvAuthMsg == null) {
          break missingId;
        }

        id = R.id.tv_inventory_auth;
        TextView tvInventoryAuth = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_inventory_auth);
        if (tvInventoryAuth == null) {
          break missingId;
        }

        id = R.id.tv_modify;
        TextView tvModify = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_modify);
        if (tvModify == null) {
          break missingId;
        }

        id = R.id.tv_solutions_to_auth;
        TextView tvSolutionsToAuth = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_solutions_to_auth);
        if (tvSolutionsToAuth == null) {
          break missingId;
        }

        return new ActivityAuthMsgBinding((ConstraintLayout) rootView, binding_top, tvAuthMsg,
            tvInventoryAuth, tvModify, tvSolutionsToAuth);
      }
    }
    // Reached only by leaving the block. For a missing tv_modify the message ends in id/tv_modify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
