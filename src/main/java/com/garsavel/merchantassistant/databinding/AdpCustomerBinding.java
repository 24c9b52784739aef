/*
 * Binds the customer row layout, exposing its two text views and one plain view as final fields.
 * inflate builds the layout and passes it to bind. bind looks up each child by ID in order and
 * throws a NullPointerException naming the first one not found.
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

public final class AdpCustomerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvClienName;

  public final TextView tvLinkMan;

  public final View view;

  private AdpCustomerBinding(ConstraintLayout rootView, TextView tvClienName, TextView tvLinkMan,
      View view) {
    this.rootView = rootView;
    this.tvClienName = tvClienName;
    this.tvLinkMan = tvLinkMan;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AdpCustomerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdpCustomerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adp_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdpCustomerBinding bind(View rootView) {
    // Tracks the ID currently being looked up so the exception after the labeled block names the
    // child that was missing.
    int id;
    missingId: {
      id = R.id.tv_clien_name;
      TextView tvClienName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_clien_name);
      if (tvClienName == null) {
        break missingId;
      }

      id = R.id.tv_link_man;
      TextView tvLinkMan = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_link_man);
      if (tvLinkMan == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded. The root is cast to ConstraintLayout here,
      // so a root of another type fails with a ClassCastException.
      return new AdpCustomerBinding((ConstraintLayout) rootView, tvClienName, tvLinkMan, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
