package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import kotlin.collections.q_2;

import u4.a_2;

/**
 * Binds the item_range_item_select layout: an image, a name and view3 under a ConstraintLayout
 * root.
 */
public final class ItemRangeItemSelectBinding implements a_2 {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView tvName;

  /**
   * Kept as a plain View, so any view type with the view3 id is accepted.
   */
  public final View view3;

  private ItemRangeItemSelectBinding(ConstraintLayout rootView, ImageView image, TextView tvName,
      View view3) {
    this.rootView = rootView;
    this.image = image;
    this.tvName = tvName;
    this.view3 = view3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemRangeItemSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRangeItemSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_range_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up image, tv_name and view3 in that order. The first null result is reported by resource
   * name in a NullPointerException.
   */
  public static ItemRangeItemSelectBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.image;
      ImageView image = (ImageView) q_2.y(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) q_2.y(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.view3;
      View view3 = q_2.y(id, rootView);
      if (view3 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemRangeItemSelectBinding((ConstraintLayout) rootView, image, tvName, view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
