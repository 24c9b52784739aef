/*
 * Binds the R.layout.item_sort_group layout in the same way: inflate creates the tree, and bind
 * finds three TextViews by id under the ConstraintLayout root and stores them in final fields, or
 * throws naming the first id it could not find.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSortGroupBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * bind casts the view with R.id.img_coupon_type to TextView, so the layout must declare it as a
   * TextView or a subclass of one.
   */
  public final TextView imgCouponType;

  public final TextView tvArea;

  public final TextView tvName;

  private ItemSortGroupBinding(ConstraintLayout rootView,
      TextView imgCouponType, TextView tvArea, TextView tvName) {
    this.rootView = rootView;
    this.imgCouponType = imgCouponType;
    this.tvArea = tvArea;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSortGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSortGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, is returned and bound; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sort_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSortGroupBinding bind(View rootView) {
    // Remembers the id of the view being looked up so a missing one can be reported.
    int id;
    // Lookups run in field order; for example, with tv_area absent, id is R.id.tv_area at the
    // break and tv_name is never searched.
    missingId: {
      id = R.id.img_coupon_type;
      TextView imgCouponType = (TextView) ViewBindings.findChildViewById(rootView, R.id.img_coupon_type);
      if (imgCouponType == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_area);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSortGroupBinding((ConstraintLayout) rootView, imgCouponType, tvArea, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
