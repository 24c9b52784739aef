/*
 * Holds references to the views of the item_base_select layout, which has a ConstraintLayout root.
 * bind looks up an ImageView, two TextViews and a plain View, all required, and throws a
 * NullPointerException naming the first one missing; inflate builds the layout and then calls
 * bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemBaseSelectBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView tvContent;

  public final TextView tvId;

  public final View view;

  private ItemBaseSelectBinding(ConstraintLayout rootView, ImageView image,
      TextView tvContent, TextView tvId, View view) {
    this.rootView = rootView;
    this.image = image;
    this.tvContent = tvContent;
    this.tvId = tvId;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBaseSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise it is passed to the inflater
   * solely for layout parameters.
   */
  public static ItemBaseSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_base_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBaseSelectBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.image);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.ViewIds.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_id);
      if (tvId == null) {
        break missingId;
      }

      id = R.ViewIds.view;
      // No cast is applied, so the view with this id may be of any View type.
      View view = ViewBindings.findChildViewById(rootView, R.ViewIds.view);
      if (view == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a missing child is reported
      // before a wrong root type would be.
      return new ItemBaseSelectBinding((ConstraintLayout) rootView, image, tvContent, tvId, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
