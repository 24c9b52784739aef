/*
 * Binds a range list row: a LinearLayout root, also exposed as the content field, holding a close
 * image and a detail label. inflate creates the views and passes them to bind. bind looks up the
 * two children, casts the root, and throws naming the first required child that is absent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemRangeLisBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivClose;

  public final LinearLayout llContent;

  public final TextView tvRangeDetail;

  private ItemRangeLisBinding(LinearLayout rootView, ImageView ivClose, LinearLayout llContent,
      TextView tvRangeDetail) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.tvRangeDetail = tvRangeDetail;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemRangeLisBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRangeLisBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached, with parent only guiding its layout params. attachToParent
    // triggers the explicit addView below.
    View root = inflater.inflate(R.layout.item_range_lis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRangeLisBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The content container is the root itself, so it is cast rather than looked up, because
      // findChildViewById would not return the root.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.ViewIds.tvRangeDetail;
      // This lookup runs after the root cast, so a root of the wrong type raises
      // ClassCastException before tvRangeDetail is checked.
      TextView tvRangeDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRangeDetail == null) {
        break missingId;
      }

      return new ItemRangeLisBinding((LinearLayout) rootView, ivClose, llContent, tvRangeDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
