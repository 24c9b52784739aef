/*
 * Wraps one inflated row layout holding two guidelines and four text views, giving typed access to
 * each child. Callers either inflate the layout through an inflate method or pass an already
 * inflated view to bind; both paths end in bind, which resolves every child once and stores it in
 * a final field. A binding is built only when every required child is present, so no field of a
 * returned binding is null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemTurnoverBoxItemBinding implements ViewBinding {
  /**
   * Same object as laySelect; bind fills both from the one root view.
   */
  private final ConstraintLayout rootView;

  public final Guideline guideline3;

  public final Guideline guideline4;

  public final ConstraintLayout laySelect;

  public final TextView tvItemNo;

  public final TextView tvItemSize;

  public final TextView tvTitle;

  public final TextView tvUnit;

  private ItemTurnoverBoxItemBinding(ConstraintLayout rootView,
      Guideline guideline3, Guideline guideline4,
      ConstraintLayout laySelect, TextView tvItemNo,
      TextView tvItemSize, TextView tvTitle, TextView tvUnit) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.laySelect = laySelect;
    this.tvItemNo = tvItemNo;
    this.tvItemSize = tvItemSize;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemTurnoverBoxItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTurnoverBoxItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params; attaching happens
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_turnover_box_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTurnoverBoxItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below, while id
    // still holds the ID that was being searched for.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // laySelect is the root itself, so it is cast rather than looked up; a root of another type
      // throws ClassCastException here.
      ConstraintLayout laySelect = (ConstraintLayout) rootView;

      id = R.id.tv_itemNo;
      TextView tvItemNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemNo == null) {
        break missingId;
      }

      id = R.id.tv_item_size;
      TextView tvItemSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemSize == null) {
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

      return new ItemTurnoverBoxItemBinding((ConstraintLayout) rootView, guideline3, guideline4,
          laySelect, tvItemNo, tvItemSize, tvTitle, tvUnit);
    }
    // If tv_item_size is absent, id still holds R.id.tv_item_size and the message ends with its
    // full name, such as package:id/tv_item_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
