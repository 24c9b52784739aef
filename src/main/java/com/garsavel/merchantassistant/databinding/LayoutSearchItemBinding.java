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

import kotlin.collections.q_2;

import u4.a_2;

/**
 * Binding for layout_search_item. laySelect is the root itself, and priceGroup is the only field
 * that may be null.
 */
public final class LayoutSearchItemBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout laySelect;

  @NonNull
  public final TextView price;

  /**
   * Null when the layout has no price_group view, so callers must check it before use.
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
    // Inflated unattached so bind gets the layout root. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The required lookups run price, tv_itemNo, tv_price, tv_title, tv_unit, and the first one
   * absent is named in the exception.
   */
  @NonNull
  public static LayoutSearchItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    missingId: {
      // This cast runs before any lookup, so a non-ConstraintLayout root throws ClassCastException
      // ahead of any missing-view check.
      ConstraintLayout laySelect = (ConstraintLayout) rootView;

      id = R.id.price;
      TextView price = (TextView) q_2.y(id, rootView);
      if (price == null) {
        break missingId;
      }

      // Optional view: may be absent from the layout.
      Group priceGroup = (Group) q_2.y(R.id.price_group, rootView);

      // The price_group lookup above does not assign id, so a later failure still names the view
      // that was actually missing.
      id = R.id.tv_itemNo;
      TextView tvItemNo = (TextView) q_2.y(id, rootView);
      if (tvItemNo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) q_2.y(id, rootView);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) q_2.y(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) q_2.y(id, rootView);
      if (tvUnit == null) {
        break missingId;
      }

      return new LayoutSearchItemBinding((ConstraintLayout) rootView, laySelect, price, priceGroup,
          tvItemNo, tvPrice, tvTitle, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
