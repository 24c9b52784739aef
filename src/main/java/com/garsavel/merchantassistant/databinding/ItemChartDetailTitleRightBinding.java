/*
 * Binds the item_chart_detail_title_right layout: a ConstraintLayout root with a sort icon and a
 * text view. inflate creates the tree and passes the root to bind. bind exposes the root as both
 * getRoot and cl, then looks up ivSort and tv in that order. The binding is returned only when
 * both exist; otherwise bind throws a NullPointerException naming the first missing id.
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

public final class ItemChartDetailTitleRightBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout cl;

  public final ImageView ivSort;

  public final TextView tv;

  private ItemChartDetailTitleRightBinding(ConstraintLayout rootView, ConstraintLayout cl,
      ImageView ivSort, TextView tv) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivSort = ivSort;
    this.tv = tv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemChartDetailTitleRightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChartDetailTitleRightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the item root rather than the parent. The manual attach
    // below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chart_detail_title_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChartDetailTitleRightBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks to the throw, and id keeps the failing id. Because ivSort is
    // checked first, it is the one reported when neither child exists.
    missingId: {
      // cl is the root itself, cast before any lookup, so a root of the wrong type fails here with
      // ClassCastException.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.ivSort;
      ImageView ivSort = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemChartDetailTitleRightBinding((ConstraintLayout) rootView, cl, ivSort, tv);
    }
    // Reached only after a failed lookup; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
