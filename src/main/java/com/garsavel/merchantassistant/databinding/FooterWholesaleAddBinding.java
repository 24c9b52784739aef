/*
 * Binds a footer_wholesale_add layout with a LinearLayout root and a single required ImageView
 * child, so bind has one lookup and one missing-view case. The inflate overloads build the view
 * hierarchy and hand it to bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FooterWholesaleAddBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgAdd;

  private FooterWholesaleAddBinding(LinearLayout rootView, ImageView imgAdd) {
    this.rootView = rootView;
    this.imgAdd = imgAdd;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FooterWholesaleAddBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, the returned root stays detached even if a parent was given.
   */
  public static FooterWholesaleAddBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_wholesale_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If img_add is absent, id already holds R.ViewIds.img_add, so the exception names that
   * resource; an img_add view that is not an ImageView throws ClassCastException instead.
   */
  public static FooterWholesaleAddBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.img_add;
      ImageView imgAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      return new FooterWholesaleAddBinding((LinearLayout) rootView, imgAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
