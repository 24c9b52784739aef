/*
 * Binds the R.layout.item_sort_recheck_goods layout: a ConstraintLayout root and fourteen
 * TextViews found by id. inflate produces the view tree and passes its root to bind. bind checks
 * the ids one at a time in the order the fields are declared, and either returns a holder with all
 * fourteen fields set or throws a NullPointerException naming the first id not found. Every field
 * is final and set once in the private constructor.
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

public final class ItemSortRecheckGoodsBinding implements ViewBinding {
  /**
   * The inflated top-level view, returned by getRoot and supplied by bind's cast of its argument.
   */
  private final ConstraintLayout rootView;

  public final TextView tvBarcode;

  public final TextView tvDeliveryCount;

  public final TextView tvDeliveryLabel;

  public final TextView tvDeliveryUnit;

  public final TextView tvDifference;

  public final TextView tvName;

  public final TextView tvNo;

  public final TextView tvRecheckCount;

  public final TextView tvRecheckLabel;

  public final TextView tvRecheckUnit;

  public final TextView tvSortCount;

  public final TextView tvSortLabel;

  public final TextView tvSortUnit;

  public final TextView tvSpec;

  /**
   * The fourteen TextView parameters come in a row, so the argument order in bind is the only
   * thing that keeps each field on its matching view.
   */
  private ItemSortRecheckGoodsBinding(ConstraintLayout rootView,
      TextView tvBarcode, TextView tvDeliveryCount,
      TextView tvDeliveryLabel, TextView tvDeliveryUnit,
      TextView tvDifference, TextView tvName, TextView tvNo,
      TextView tvRecheckCount, TextView tvRecheckLabel,
      TextView tvRecheckUnit, TextView tvSortCount,
      TextView tvSortLabel, TextView tvSortUnit, TextView tvSpec) {
    this.rootView = rootView;
    this.tvBarcode = tvBarcode;
    this.tvDeliveryCount = tvDeliveryCount;
    this.tvDeliveryLabel = tvDeliveryLabel;
    this.tvDeliveryUnit = tvDeliveryUnit;
    this.tvDifference = tvDifference;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvRecheckCount = tvRecheckCount;
    this.tvRecheckLabel = tvRecheckLabel;
    this.tvRecheckUnit = tvRecheckUnit;
    this.tvSortCount = tvSortCount;
    this.tvSortLabel = tvSortLabel;
    this.tvSortUnit = tvSortUnit;
    this.tvSpec = tvSpec;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSortRecheckGoodsBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are ignored and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  public static ItemSortRecheckGoodsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root for bind; addView then
    // attaches it, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sort_recheck_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSortRecheckGoodsBinding bind(View rootView) {
    // Remembers the id of the view being looked up so a missing one can be reported.
    int id;
    // Each view's id is stored before its lookup so the code after this block can name it; for
    // example, with tv_difference missing, four views are found, id is R.id.tv_difference at the
    // break, and the nine after it are not searched.
    missingId: {
      id = R.id.tv_barcode;
      // findChildViewById returns null when the id is absent below rootView, which triggers the
      // break; a view of another type with this id throws ClassCastException at the cast instead.
      TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_barcode);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_delivery_count;
      TextView tvDeliveryCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_delivery_count);
      if (tvDeliveryCount == null) {
        break missingId;
      }

      id = R.id.tv_delivery_label;
      TextView tvDeliveryLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_delivery_label);
      if (tvDeliveryLabel == null) {
        break missingId;
      }

      id = R.id.tv_delivery_unit;
      TextView tvDeliveryUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_delivery_unit);
      if (tvDeliveryUnit == null) {
        break missingId;
      }

      id = R.id.tv_difference;
      TextView tvDifference = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_difference);
      if (tvDifference == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_no);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_recheck_count;
      TextView tvRecheckCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_recheck_count);
      if (tvRecheckCount == null) {
        break missingId;
      }

      id = R.id.tv_recheck_label;
      TextView tvRecheckLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_recheck_label);
      if (tvRecheckLabel == null) {
        break missingId;
      }

      id = R.id.tv_recheck_unit;
      TextView tvRecheckUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_recheck_unit);
      if (tvRecheckUnit == null) {
        break missingId;
      }

      id = R.id.tv_sort_count;
      TextView tvSortCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sort_count);
      if (tvSortCount == null) {
        break missingId;
      }

      id = R.id.tv_sort_label;
      TextView tvSortLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sort_label);
      if (tvSortLabel == null) {
        break missingId;
      }

      id = R.id.tv_sort_unit;
      TextView tvSortUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sort_unit);
      if (tvSortUnit == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_spec);
      if (tvSpec == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException if the layout's root is another class.
      return new ItemSortRecheckGoodsBinding((ConstraintLayout) rootView, tvBarcode,
          tvDeliveryCount, tvDeliveryLabel, tvDeliveryUnit, tvDifference, tvName, tvNo,
          tvRecheckCount, tvRecheckLabel, tvRecheckUnit, tvSortCount, tvSortLabel, tvSortUnit,
          tvSpec);
    }
    // getResourceName expands the numeric id into a full resource name, for example one ending in
    // id/tv_difference, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers get this failure without having to declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
