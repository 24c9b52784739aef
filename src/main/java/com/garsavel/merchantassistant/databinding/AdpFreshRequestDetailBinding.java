/*
 * Binds the adp_fresh_request_detail layout, a LinearLayout root holding an ImageView and a
 * TextView. inflate builds the tree and bind finds both children in order, throwing a
 * NullPointerException with the first missing ID's resource name. Otherwise it returns an instance
 * whose fields are never null.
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

public final class AdpFreshRequestDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivAddItem;

  public final TextView tvFreshRequestDetail;

  private AdpFreshRequestDetailBinding(LinearLayout rootView,
      ImageView ivAddItem, TextView tvFreshRequestDetail) {
    this.rootView = rootView;
    this.ivAddItem = ivAddItem;
    this.tvFreshRequestDetail = tvFreshRequestDetail;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdpFreshRequestDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdpFreshRequestDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the addView below attaches instead, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adp_fresh_request_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other LinearLayout-rooted bindings, no field here aliases the root, so the root is
   * cast only when the instance is built.
   */
  public static AdpFreshRequestDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add_item;
      ImageView ivAddItem = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_add_item);
      if (ivAddItem == null) {
        break missingId;
      }

      id = R.id.tv_fresh_request_detail;
      TextView tvFreshRequestDetail = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_fresh_request_detail);
      if (tvFreshRequestDetail == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout surfaces here
      // as ClassCastException.
      return new AdpFreshRequestDetailBinding((LinearLayout) rootView, ivAddItem,
          tvFreshRequestDetail);
    }
    // If iv_add_item is missing, the message names it even when tv_fresh_request_detail is also
    // absent, because the first break ends the search.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
