/*
 * Wraps the item_discount_print layout, rooted in a ConstraintLayout, in a holder of typed
 * references. inflate builds the tree detached, attaches it only when asked, and passes the root
 * to bind. bind casts the root for clIndex and then looks up four children by id. It builds the
 * binding only if all four exist, and otherwise throws NullPointerException with the first missing
 * id's name. clIndex and rootView are the same object, so changes made through either show on the
 * row's root.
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

public final class ItemDiscountPrintBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root for it instead of searching the tree.
   */
  public final ConstraintLayout clIndex;

  public final ImageView iv;

  public final TextView tvBarcode;

  public final TextView tvDiscount;

  public final TextView tvName;

  private ItemDiscountPrintBinding(ConstraintLayout rootView,
      ConstraintLayout clIndex, ImageView iv, TextView tvBarcode,
      TextView tvDiscount, TextView tvName) {
    this.rootView = rootView;
    this.clIndex = clIndex;
    this.iv = iv;
    this.tvBarcode = tvBarcode;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDiscountPrintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDiscountPrintBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only supplies layout params; attaching is done
    // separately, and requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_discount_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDiscountPrintBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before a missing child could be reported.
      ConstraintLayout clIndex = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv_barcode;
      TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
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

      return new ItemDiscountPrintBinding((ConstraintLayout) rootView, clIndex, iv, tvBarcode,
          tvDiscount, tvName);
    }
    // The id holds the value of the lookup that just failed, turned into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
