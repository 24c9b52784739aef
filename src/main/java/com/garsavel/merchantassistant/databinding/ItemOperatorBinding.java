/*
 * Binds the operator row layout. inflate builds the views and passes the root to bind, which
 * requires image, tvName and view under it and then wraps them with the root. Any absent child
 * ends bind with a NullPointerException carrying that child's resource name, so only a complete
 * layout yields a binding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemOperatorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView tvName;

  public final View view;

  private ItemOperatorBinding(ConstraintLayout rootView, ImageView image,
      TextView tvName, View view) {
    this.rootView = rootView;
    this.image = image;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemOperatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOperatorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only provides layout params. When
    // attachToParent is true it is then added, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOperatorBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id, so a break from the block leaves id naming the missing
    // view. If only view is absent, the message names ViewIds.view.
    missingId: {
      id = ViewIds.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, ViewIds.image);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, ViewIds.view);
      if (view == null) {
        break missingId;
      }

      return new ItemOperatorBinding((ConstraintLayout) rootView, image, tvName, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
