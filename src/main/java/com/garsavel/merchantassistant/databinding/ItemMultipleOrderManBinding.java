/*
 * Binds the order-man row layout. inflate produces the view tree and bind wraps it, taking
 * clContent from the root itself and requiring image, tvClienName and view beneath it. Lookups run
 * in field order and stop at the first absent view, whose resource name is reported in a
 * NullPointerException. A returned binding therefore has every field non-null.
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

public final class ItemMultipleOrderManBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clContent;

  public final ImageView image;

  public final TextView tvClienName;

  public final View view;

  private ItemMultipleOrderManBinding(ConstraintLayout rootView,
      ConstraintLayout clContent, ImageView image,
      TextView tvClienName, View view) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.image = image;
    this.tvClienName = tvClienName;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMultipleOrderManBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for layout params here; attaching happens below. attachToParent
   * true with a null parent throws NullPointerException.
   */
  public static ItemMultipleOrderManBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_multiple_order_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMultipleOrderManBinding bind(View rootView) {
    // The root is cast rather than searched for, because the child lookup only examines views
    // under it. As a result, clContent and rootView are the same object.
    ConstraintLayout clContent = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = ViewIds.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, ViewIds.image);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.tv_clien_name;
      TextView tvClienName = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_clien_name);
      if (tvClienName == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, ViewIds.view);
      if (view == null) {
        break missingId;
      }

      return new ItemMultipleOrderManBinding((ConstraintLayout) rootView, clContent, image,
          tvClienName, view);
    }
    // id names the last lookup tried; for example, it is ViewIds.view when image and tvClienName
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
