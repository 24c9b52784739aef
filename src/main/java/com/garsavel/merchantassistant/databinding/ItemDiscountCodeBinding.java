/*
 * Wraps the item_discount_code layout, whose root is a SwipeMenuLayout, in a holder of typed
 * references to its children. inflate creates the tree detached, adds it to a parent only on
 * request, then passes it to bind. bind resolves each id in field order and either returns a
 * complete binding or throws NullPointerException naming the first id it could not find. The root
 * is exposed both through getRoot and through the public swipeMenuLayout field, and both refer to
 * the same object.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemDiscountCodeBinding implements ViewBinding {
  private final SwipeMenuLayout rootView;

  /**
   * Declared as TextView, so the layout's view with this id must be a TextView or a subclass, or
   * the cast in bind throws ClassCastException.
   */
  public final TextView btnDelete;

  public final ConstraintLayout clMain;

  public final ImageView img;

  public final SwipeMenuLayout swipeMenuLayout;

  public final TextView tvDate;

  public final TextView tvDiscount;

  public final TextView tvName;

  public final TextView tvRange;

  private ItemDiscountCodeBinding(SwipeMenuLayout rootView, TextView btnDelete,
      ConstraintLayout clMain, ImageView img,
      SwipeMenuLayout swipeMenuLayout, TextView tvDate,
      TextView tvDiscount, TextView tvName, TextView tvRange) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.clMain = clMain;
    this.img = img;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvDate = tvDate;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvRange = tvRange;
  }

  @Override
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  public static ItemDiscountCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDiscountCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only contributes layout params. Attaching is a
    // separate addView step, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_discount_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDiscountCodeBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so if both btn_delete and tv_range are absent, the exception
    // names btn_delete.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // This one is not looked up: the root is cast directly, so it can never be reported missing.
      // Because the cast comes after the first three lookups, a root of the wrong type only fails
      // here, with ClassCastException, once those children have been found.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      return new ItemDiscountCodeBinding((SwipeMenuLayout) rootView, btnDelete, clMain, img,
          swipeMenuLayout, tvDate, tvDiscount, tvName, tvRange);
    }
    // The id still holds the value set just before the failed lookup, which turns it into a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
