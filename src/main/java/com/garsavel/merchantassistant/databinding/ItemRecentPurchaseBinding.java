/*
 * Binds the item_recent_purchase layout, a ConstraintLayout root with five text views. Both
 * inflate overloads inflate that layout and pass the result to bind. bind finds each text view by
 * ID in order. It either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemRecentPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSpecPrice;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvUnit;

  /**
   * Only bind calls this, after its null checks.
   */
  private ItemRecentPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBranch,
      @NonNull TextView tvDate, @NonNull TextView tvSpecPrice, @NonNull TextView tvSupplier,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tvBranch = tvBranch;
    this.tvDate = tvDate;
    this.tvSpecPrice = tvSpecPrice;
    this.tvSupplier = tvSupplier;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item's own root rather than parent; addView below does the
    // attaching and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_recent_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentPurchaseBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the code after the labelled block can name the view that was
    // missing.
    int id;
    missingId: {
      id = R.ViewIds.tvBranch;
      TextView tvBranch = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvBranch);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_spec_price;
      TextView tvSpecPrice = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_spec_price);
      if (tvSpecPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_supplier;
      TextView tvSupplier = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_supplier);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_unit);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast, not searched; a root that is not a ConstraintLayout throws
      // ClassCastException here, after all lookups have run.
      return new ItemRecentPurchaseBinding((ConstraintLayout) rootView, tvBranch, tvDate,
          tvSpecPrice, tvSupplier, tvUnit);
    }
    // Example: a layout lacking tv_unit passes the first four lookups and breaks with id equal to
    // R.ViewIds.tv_unit. The exception message then ends with that ID's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
