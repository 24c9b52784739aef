/*
 * Binds the item_chart_detail_main_data_detail layout: an arrow image and two LinearLayouts found
 * beneath a LinearLayout root. inflate creates the root and passes it to bind. bind searches for
 * iv_arrow, ll_content and ll_parent in that order and builds the binding only if all three exist.
 * Otherwise it throws a NullPointerException naming the first id not found.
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

public final class ItemChartDetailMainDataDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivArrow;

  public final LinearLayout llContent;

  public final LinearLayout llParent;

  private ItemChartDetailMainDataDetailBinding(LinearLayout rootView, ImageView ivArrow,
      LinearLayout llContent, LinearLayout llParent) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llContent = llContent;
    this.llParent = llParent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemChartDetailMainDataDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChartDetailMainDataDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the item root itself. The optional attach below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_chart_detail_main_data_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChartDetailMainDataDetailBinding bind(View rootView) {
    int id;
    // A null result from any lookup breaks to the throw with id holding that id. If ll_content is
    // absent, for example, iv_arrow has already been found and the message names ll_content.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // Unlike the main-data binding, where llParent is the root, here llParent is searched for
      // beneath the root, so the layout must contain a descendant with this id.
      id = R.id.ll_parent;
      LinearLayout llParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed.
      return new ItemChartDetailMainDataDetailBinding((LinearLayout) rootView, ivArrow, llContent,
          llParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
