/*
 * Binds the branch row layout. inflate builds the view tree and passes its root to bind, which
 * requires image, tvName and view3 under the root. bind returns them with the root in a holder
 * whose fields are all final. A missing child ends bind with a NullPointerException naming its
 * resource, so a binding exists only for a complete layout.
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

public final class ItemMultipleBranchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView tvName;

  public final View view3;

  private ItemMultipleBranchBinding(ConstraintLayout rootView, ImageView image,
      TextView tvName, View view3) {
    this.rootView = rootView;
    this.image = image;
    this.tvName = tvName;
    this.view3 = view3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMultipleBranchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMultipleBranchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when the view is not attached. Attaching is done by
    // addView below, only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_multiple_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMultipleBranchBinding bind(View rootView) {
    int id;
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

      id = ViewIds.view3;
      View view3 = ViewBindings.findChildViewById(rootView, ViewIds.view3);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of another type throws
      // ClassCastException here rather than before the search.
      return new ItemMultipleBranchBinding((ConstraintLayout) rootView, image, tvName, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
