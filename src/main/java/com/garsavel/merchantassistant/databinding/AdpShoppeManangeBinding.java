/*
 * Binds the adp_shoppe_manange layout to typed references for its root and four required child
 * views. Either inflate overload builds the view tree and hands it to bind. bind looks up each
 * child by id and only then constructs the holder, so a returned instance never has a null field.
 * bind can also be called on a tree inflated elsewhere, and getRoot returns the same
 * ConstraintLayout that bind received.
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

public final class AdpShoppeManangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTel;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every required lookup has returned a view.
   */
  private AdpShoppeManangeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTel,
      @NonNull TextView tvManage, @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.ivTel = ivTel;
    this.tvManage = tvManage;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpShoppeManangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without layout params
    // from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpShoppeManangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and the
    // add happens in the next step. If attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.adp_shoppe_manange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpShoppeManangeBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each step assigns id before its lookup, so a break leaves id on the view that was missing.
    // For example, if tv_manage is absent, iv_tel succeeds, the break happens at tv_manage,
    // tv_name is never checked, and the message names tv_manage.
    missingId: {
      id = R.ViewIds.iv_tel;
      ImageView ivTel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_manage;
      TextView tvManage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws ClassCastException, and that
      // happens only after all four lookups succeed.
      return new AdpShoppeManangeBinding((ConstraintLayout) rootView, ivTel, tvManage, tvName,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
