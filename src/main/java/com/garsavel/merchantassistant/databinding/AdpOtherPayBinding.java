/*
 * Binds the adp_other_pay layout to an image view, a text view and a plain view under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which looks up the three IDs in
 * order and throws a NullPointerException naming the first one that is missing.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpOtherPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvName;

  /**
   * Plain View type, so no cast is applied when it is bound.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller, once all three views are confirmed present.
   */
  private AdpOtherPayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpOtherPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's layout attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpOtherPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only when requested. Passing a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.adp_other_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AdpOtherPayBinding.bind(root);
  }

  @NonNull
  public static AdpOtherPayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Any null lookup leaves this block early and goes to the throw below.
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new AdpOtherPayBinding((ConstraintLayout) rootView, iv, tvName, view);
    }
    // For example, a missing tv_name leaves id at R.id.tv_name, and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
