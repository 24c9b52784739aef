/*
 * Binds the dialog_discount_item_new_code layout, whose root is a LinearLayout, to five typed
 * child views: two labels, a nested scroll container, a RecyclerView and a status label. inflate
 * parses the layout and passes it to bind. bind checks each required id in order and throws on the
 * first one it cannot find. The fields are final and tied to the single inflated tree.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogDiscountItemNewCodeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView discountCode;

  /**
   * The scroll container around the list; a RecyclerView placed inside a NestedScrollView usually
   * needs nested scrolling turned off by the caller to scroll smoothly.
   */
  public final NestedScrollView nsList;

  /**
   * No adapter or layout manager is set here; the caller provides both.
   */
  public final RecyclerView rvDiscountCode;

  public final TextView salePrice;

  public final TextView status;

  private DialogDiscountItemNewCodeBinding(LinearLayout rootView,
      TextView discountCode, NestedScrollView nsList,
      RecyclerView rvDiscountCode, TextView salePrice, TextView status) {
    this.rootView = rootView;
    this.discountCode = discountCode;
    this.nsList = nsList;
    this.rvDiscountCode = rvDiscountCode;
    this.salePrice = salePrice;
    this.status = status;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogDiscountItemNewCodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDiscountItemNewCodeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_discount_item_new_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains every id looked up below. Otherwise the cast at
   * the return fails, or the first absent id is reported by name in a NullPointerException.
   */
  public static DialogDiscountItemNewCodeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.discountCode;
      TextView discountCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountCode == null) {
        break missingId;
      }

      id = R.id.ns_list;
      NestedScrollView nsList = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nsList == null) {
        break missingId;
      }

      id = R.id.rv_discountCode;
      RecyclerView rvDiscountCode = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDiscountCode == null) {
        break missingId;
      }

      id = R.id.salePrice;
      TextView salePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (salePrice == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views.
      return new DialogDiscountItemNewCodeBinding((LinearLayout) rootView, discountCode, nsList,
          rvDiscountCode, salePrice, status);
    }
    // Names the id stored by the last assignment, i.e. the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
