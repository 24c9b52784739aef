/*
 * Inflates dialog_maps_select, or wraps a view the caller inflated, and holds its LinearLayout
 * root with three required children: an ImageView, a RecyclerView and a TextView. Both inflate
 * overloads hand the root to bind, which resolves the children in declaration order and throws on
 * the first one it cannot find.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogMapsSelectBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivClose;

  public final RecyclerView rvMapItem;

  public final TextView tvTitle;

  private DialogMapsSelectBinding(LinearLayout rootView, ImageView ivClose,
      RecyclerView rvMapItem, TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvMapItem = rvMapItem;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogMapsSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMapsSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters; attaching here would
    // make inflate return the parent instead of the new root, which bind could not cast.
    View root = inflater.inflate(R.layout.dialog_maps_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMapsSelectBinding bind(View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.ivClose;
      // The cast assumes the layout's view type; a view with this ID of another type raises
      // ClassCastException rather than the missing-view error.
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.rvMapItem;
      RecyclerView rvMapItem = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMapItem == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMapsSelectBinding((LinearLayout) rootView, ivClose, rvMapItem, tvTitle);
    }
    // Example: if rvMapItem is absent, id still holds R.ViewIds.rvMapItem when the block is left,
    // so that name is reported and the ivClose already found is dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
