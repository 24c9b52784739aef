/*
 * Binds the customer row layout. inflate creates the views and hands the root to bind, which casts
 * it to clContent. bind then requires image, tvClienName, tvLinkMan and view, in that order,
 * before building the holder. The first missing child stops the search, and its resource name goes
 * into the thrown NullPointerException.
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

public final class ItemMultipleCustomerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot, since bind takes it from rootView instead of from
   * a lookup.
   */
  public final ConstraintLayout clContent;

  public final ImageView image;

  public final TextView tvClienName;

  public final TextView tvLinkMan;

  public final View view;

  private ItemMultipleCustomerBinding(ConstraintLayout rootView,
      ConstraintLayout clContent, ImageView image,
      TextView tvClienName, TextView tvLinkMan, View view) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.image = image;
    this.tvClienName = tvClienName;
    this.tvLinkMan = tvLinkMan;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMultipleCustomerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMultipleCustomerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only lends layout params; when it is true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.item_multiple_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMultipleCustomerBinding bind(View rootView) {
    // The cast comes first and sits outside the labeled block, so a root of the wrong type fails
    // with ClassCastException rather than with the missing-view message.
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

      id = ViewIds.tv_link_man;
      TextView tvLinkMan = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_link_man);
      if (tvLinkMan == null) {
        break missingId;
      }

      id = ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, ViewIds.view);
      if (view == null) {
        break missingId;
      }

      return new ItemMultipleCustomerBinding((ConstraintLayout) rootView, clContent, image,
          tvClienName, tvLinkMan, view);
    }
    // Reached only by a break, so id holds the lookup that failed. For example, it is
    // ViewIds.tv_link_man when image and tvClienName exist but that view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
