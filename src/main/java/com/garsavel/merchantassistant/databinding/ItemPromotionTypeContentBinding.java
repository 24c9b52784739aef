/*
 * Gives typed access to the promotion-type content row: a LinearLayout root holding a
 * ConstraintLayout item and two TextViews. inflate builds the tree from its layout and hands it to
 * bind. bind resolves each child in a fixed order, and at the first one that is absent it stops
 * and throws with that view's resource name, so a partial binding is never returned.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemPromotionTypeContentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ConstraintLayout clItem;

  public final LinearLayout clRoot;

  public final TextView imgCouponType;

  public final TextView tvDesc;

  private ItemPromotionTypeContentBinding(LinearLayout rootView, ConstraintLayout clItem,
      LinearLayout clRoot, TextView imgCouponType, TextView tvDesc) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.clRoot = clRoot;
    this.imgCouponType = imgCouponType;
    this.tvDesc = tvDesc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPromotionTypeContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPromotionTypeContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attach set to false, parent only supplies layout params to the root. The explicit
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_promotion_type_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPromotionTypeContentBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.cl_item;
      ConstraintLayout clItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      // clRoot is the root cast again, not a lookup, so clRoot and getRoot() return one object. A
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout clRoot = (LinearLayout) rootView;

      id = R.ViewIds.img_coupon_type;
      TextView imgCouponType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imgCouponType == null) {
        break missingId;
      }

      id = R.ViewIds.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemPromotionTypeContentBinding((LinearLayout) rootView, clItem, clRoot,
          imgCouponType, tvDesc);
    }
    // This is reached only through a break, with id left at the failed lookup. For example, if
    // cl_item is found but img_coupon_type is not, the name reported is that of img_coupon_type,
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
