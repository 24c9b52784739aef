/*
 * Wraps the item_fresh_purchase_cost layout, rooted in a SwipeMenuLayout, in a holder of typed
 * child references. inflate builds the tree detached, optionally adds it to a parent, and hands
 * the root to bind. bind looks up five children in field order and returns a binding only if all
 * are found. Otherwise it throws NullPointerException with the first missing id's resource name.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemFreshPurchaseCostBinding implements ViewBinding {
  private final SwipeMenuLayout rootView;

  /**
   * Typed as TextView, so the view with this id must be a TextView or a subclass, or the cast in
   * bind throws ClassCastException.
   */
  public final TextView btnDelete;

  public final ConstraintLayout cl;

  public final TextView tvCostCode;

  public final TextView tvCostName;

  /**
   * Kept as a plain View, so bind applies no cast and any widget type carrying this id is
   * accepted.
   */
  public final View view;

  private ItemFreshPurchaseCostBinding(SwipeMenuLayout rootView,
      TextView btnDelete, ConstraintLayout cl, TextView tvCostCode,
      TextView tvCostName, View view) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cl = cl;
    this.tvCostCode = tvCostCode;
    this.tvCostName = tvCostName;
    this.view = view;
  }

  @Override
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  public static ItemFreshPurchaseCostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFreshPurchaseCostBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape layout params without adopting the
    // view; the addView below does that only when asked.
    View root = inflater.inflate(R.layout.item_fresh_purchase_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFreshPurchaseCostBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups go btn_delete, cl, tv_cost_code, tv_cost_name, view. With cl and view both absent,
    // cl is the id named in the exception.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.tv_cost_code;
      TextView tvCostCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCostCode == null) {
        break missingId;
      }

      id = R.id.tv_cost_name;
      TextView tvCostName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCostName == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // SwipeMenuLayout fails here with ClassCastException.
      return new ItemFreshPurchaseCostBinding((SwipeMenuLayout) rootView, btnDelete, cl,
          tvCostCode, tvCostName, view);
    }
    // The id holds the value of the lookup that failed, converted to a resource name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
