/*
 * Holds the two TextViews of the item_blue_bound layout, which has a ConstraintLayout root.
 * inflate builds the layout, and bind looks both views up by id, throwing a NullPointerException
 * with the resource name of whichever is missing first.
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

public final class ItemBlueBoundBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvDeviceName;

  public final TextView tvState;

  private ItemBlueBoundBinding(ConstraintLayout rootView, TextView tvDeviceName,
      TextView tvState) {
    this.rootView = rootView;
    this.tvDeviceName = tvDeviceName;
    this.tvState = tvState;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBlueBoundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null; the view is added to parent before bind
   * runs.
   */
  public static ItemBlueBoundBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_blue_bound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBlueBoundBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.tv_device_name;
      TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_device_name);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_state;
      TextView tvState = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_state);
      if (tvState == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view; because of the order of the checks, a
      // layout missing both views reports tv_device_name.
      return new ItemBlueBoundBinding((ConstraintLayout) rootView, tvDeviceName, tvState);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
