/*
 * Binds the search item layout, a ConstraintLayout root with five TextViews and an optional Group,
 * to public fields. inflate creates the tree and calls bind; bind resolves each required child in
 * order and throws on the first missing one, while the Group is looked up without a check.
 * laySelect needs no lookup, being the root view itself.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutSearchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object getRoot() returns, taken from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout laySelect;

  @NonNull
  public final TextView price;

  /**
   * Null whenever the layout has no price_group view, so code using it must check for null first.
   */
  @Nullable
  public final Group priceGroup;

  @NonNull
  public final TextView tvItemNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private LayoutSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout laySelect, @NonNull TextView price, @Nullable Group priceGroup,
      @NonNull TextView tvItemNo, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.laySelect = laySelect;
    this.price = price;
    this.priceGroup = priceGroup;
    this.tvItemNo = tvItemNo;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    missingId: {
      // Cast with no lookup or id assignment, so a wrong root type fails here with
      // ClassCastException before any child is searched.
      ConstraintLayout laySelect = (ConstraintLayout) rootView;

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Optional view: may be absent from the layout.
      Group priceGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.price_group);

      // The optional lookup above leaves id at R.id.price, so it never affects which id is
      // reported; from here the required lookups resume.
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

      // priceGroup is passed even when null; every other argument has passed its null check by
      // this point.
      return new LayoutSearchItemBinding((ConstraintLayout) rootView, laySelect, price, priceGroup,
          tvItemNo, tvPrice, tvTitle, tvUnit);
    }
    // For example, a missing tv_unit, the last lookup, yields a name ending in id/tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
