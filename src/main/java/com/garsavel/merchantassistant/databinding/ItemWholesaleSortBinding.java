/*
 * Binds the item_wholesale_sort layout, a ConstraintLayout root holding an image and two text
 * views, to public final fields. Both inflate overloads end in bind, which casts the root into
 * clMain and then looks up img_goods, tv_barcode and tv_name in that order. The binding is built
 * only if all three are found; otherwise a NullPointerException names the first one missing.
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

public final class ItemWholesaleSortBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clMain;

  public final ImageView imgGoods;

  public final TextView tvBarcode;

  public final TextView tvName;

  private ItemWholesaleSortBinding(ConstraintLayout rootView,
      ConstraintLayout clMain, ImageView imgGoods, TextView tvBarcode,
      TextView tvName) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.imgGoods = imgGoods;
    this.tvBarcode = tvBarcode;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemWholesaleSortBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWholesaleSortBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wholesale_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWholesaleSortBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast comes before any id is set, which is allowed because no break can run until id
      // has been assigned. If the root is not a ConstraintLayout, it throws ClassCastException and
      // no lookup runs.
      ConstraintLayout clMain = (ConstraintLayout) rootView;
      id = R.id.img_goods;
      ImageView imgGoods = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.tv_barcode;
      TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and clMain are the same object, passed twice.
      return new ItemWholesaleSortBinding((ConstraintLayout) rootView, clMain, imgGoods, tvBarcode,
          tvName);
    }
    // For example, if img_goods is absent, id still holds R.id.img_goods and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
