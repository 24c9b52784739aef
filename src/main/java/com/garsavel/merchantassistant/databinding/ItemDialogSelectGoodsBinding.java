/*
 * Wraps the item_dialog_select_goods layout in a holder of typed view references, so callers avoid
 * repeated lookups. inflate builds the view tree and hands its root to bind. bind looks up each
 * required child by id, casts it and stores it in a new immutable binding. The root RelativeLayout
 * is kept twice, privately as rootView and publicly as laySelect, because bind casts the root
 * itself for laySelect instead of searching for it. A missing child makes bind throw
 * NullPointerException with the resource name, so callers get either a fully populated binding or
 * an exception.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemDialogSelectGoodsBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout laySelect;

  public final TextView tvItemNo;

  public final TextView tvPrice;

  public final TextView tvTitle;

  public final TextView tvUnit;

  private ItemDialogSelectGoodsBinding(RelativeLayout rootView,
      RelativeLayout laySelect, TextView tvItemNo, TextView tvPrice,
      TextView tvTitle, TextView tvUnit) {
    this.rootView = rootView;
    this.laySelect = laySelect;
    this.tvItemNo = tvItemNo;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemDialogSelectGoodsBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  public static ItemDialogSelectGoodsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params; attaching happens
    // separately below and only on request. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_dialog_select_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDialogSelectGoodsBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before any missing child is reported.
      RelativeLayout laySelect = (RelativeLayout) rootView;

      id = R.id.tv_itemNo;
      TextView tvItemNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemNo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new ItemDialogSelectGoodsBinding((RelativeLayout) rootView, laySelect, tvItemNo,
          tvPrice, tvTitle, tvUnit);
    }
    // getResourceName gives the full package:type/entry form of the id, used only to make the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
