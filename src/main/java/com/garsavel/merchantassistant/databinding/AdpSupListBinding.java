/*
 * Binds the adp_sup_list layout to its ConstraintLayout root, two TextViews and a plain view. The
 * inflate overloads create the tree and delegate to bind. bind checks each child in turn and, when
 * one is absent, throws instead of returning a partial holder. The holder keeps final references
 * only, so callers can read its fields without null checks.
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

public final class AdpSupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClienName;

  @NonNull
  public final TextView tvLinkMan;

  @NonNull
  public final View view;

  /**
   * Private. Instances exist only after bind has found all three children.
   */
  private AdpSupListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvClienName,
      @NonNull TextView tvLinkMan, @NonNull View view) {
    this.rootView = rootView;
    this.tvClienName = tvClienName;
    this.tvLinkMan = tvLinkMan;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpSupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpSupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params, but attaching is done by hand just below. That step
    // requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.adp_sup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpSupListBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Lookups run as tv_clien_name, tv_link_man, view. If tv_link_man is absent, id still holds it
    // at the break, so the message names that id and view is never checked.
    missingId: {
      id = R.ViewIds.tv_clien_name;
      TextView tvClienName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClienName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_link_man;
      TextView tvLinkMan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLinkMan == null) {
        break missingId;
      }

      id = R.ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after the lookups, so a root of another type passes them
      // and then throws ClassCastException.
      return new AdpSupListBinding((ConstraintLayout) rootView, tvClienName, tvLinkMan, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
