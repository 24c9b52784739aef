/*
 * Binds the views of the R.layout.item_sort_goods layout. inflate builds the view tree and hands
 * its root to bind, which looks up seven required TextViews by id and stores them, with the
 * ConstraintLayout root, in final fields. Both inflate overloads end in bind, so every instance
 * comes from a completed lookup, and a missing id throws instead of leaving a null field.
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

public final class ItemSortGoodsBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, exposed only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final TextView tvAmount;

  public final TextView tvAmountDesc;

  public final TextView tvBarcode;

  public final TextView tvName;

  public final TextView tvShelf;

  public final TextView tvSortLabel;

  public final TextView tvSpec;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * arguments is null.
   */
  private ItemSortGoodsBinding(ConstraintLayout rootView, TextView tvAmount,
      TextView tvAmountDesc, TextView tvBarcode, TextView tvName,
      TextView tvShelf, TextView tvSortLabel, TextView tvSpec) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvAmountDesc = tvAmountDesc;
    this.tvBarcode = tvBarcode;
    this.tvName = tvName;
    this.tvShelf = tvShelf;
    this.tvSortLabel = tvSortLabel;
    this.tvSpec = tvSpec;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSortGoodsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ItemSortGoodsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of parent, which bind could not use;
    // attaching happens just below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sort_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSortGoodsBinding bind(View rootView) {
    // Remembers the id of the view being looked up so a missing one can be reported.
    int id;
    // If tv_amount and tv_amount_desc are found but tv_barcode is not, id holds R.id.tv_barcode at
    // the break, and the four later views are never searched.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_desc;
      TextView tvAmountDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_amount_desc);
      if (tvAmountDesc == null) {
        break missingId;
      }

      id = R.id.tv_barcode;
      TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_barcode);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_shelf;
      TextView tvShelf = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_shelf);
      if (tvShelf == null) {
        break missingId;
      }

      id = R.id.tv_sort_label;
      TextView tvSortLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sort_label);
      if (tvSortLabel == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_spec);
      if (tvSpec == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemSortGoodsBinding((ConstraintLayout) rootView, tvAmount, tvAmountDesc,
          tvBarcode, tvName, tvShelf, tvSortLabel, tvSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
