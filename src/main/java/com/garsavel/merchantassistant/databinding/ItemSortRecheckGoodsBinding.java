package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import kotlin.collections.q_2;

import u4.a_2;

/**
 * Binding for item_sort_recheck_goods: fourteen text views under a ConstraintLayout root, grouped
 * as delivery, recheck and sort label, count and unit fields, plus barcode, name, number, spec and
 * difference.
 */
public final class ItemSortRecheckGoodsBinding implements a_2 {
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
    return inflate(inflater, null, false);
  }

  public static ItemSortRecheckGoodsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sort_recheck_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fourteen ids are checked in the order below, and the first null stops the rest. Reordering
   * the checks changes which id is reported when several are missing, but not whether binding
   * succeeds.
   */
  public static ItemSortRecheckGoodsBinding bind(View rootView) {
    // Remembers the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.tv_barcode;
      TextView tvBarcode = (TextView) q_2.y(R.id.tv_barcode, rootView);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_delivery_count;
      TextView tvDeliveryCount = (TextView) q_2.y(R.id.tv_delivery_count, rootView);
      if (tvDeliveryCount == null) {
        break missingId;
      }

      id = R.id.tv_delivery_label;
      TextView tvDeliveryLabel = (TextView) q_2.y(R.id.tv_delivery_label, rootView);
      if (tvDeliveryLabel == null) {
        break missingId;
      }

      id = R.id.tv_delivery_unit;
      TextView tvDeliveryUnit = (TextView) q_2.y(R.id.tv_delivery_unit, rootView);
      if (tvDeliveryUnit == null) {
        break missingId;
      }

      id = R.id.tv_difference;
      TextView tvDifference = (TextView) q_2.y(R.id.tv_difference, rootView);
      if (tvDifference == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) q_2.y(R.id.tv_name, rootView);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = (TextView) q_2.y(R.id.tv_no, rootView);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_recheck_count;
      TextView tvRecheckCount = (TextView) q_2.y(R.id.tv_recheck_count, rootView);
      if (tvRecheckCount == null) {
        break missingId;
      }

      id = R.id.tv_recheck_label;
      TextView tvRecheckLabel = (TextView) q_2.y(R.id.tv_recheck_label, rootView);
      if (tvRecheckLabel == null) {
        break missingId;
      }

      id = R.id.tv_recheck_unit;
      TextView tvRecheckUnit = (TextView) q_2.y(R.id.tv_recheck_unit, rootView);
      if (tvRecheckUnit == null) {
        break missingId;
      }

      id = R.id.tv_sort_count;
      TextView tvSortCount = (TextView) q_2.y(R.id.tv_sort_count, rootView);
      if (tvSortCount == null) {
        break missingId;
      }

      id = R.id.tv_sort_label;
      TextView tvSortLabel = (TextView) q_2.y(R.id.tv_sort_label, rootView);
      if (tvSortLabel == null) {
        break missingId;
      }

      id = R.id.tv_sort_unit;
      TextView tvSortUnit = (TextView) q_2.y(R.id.tv_sort_unit, rootView);
      if (tvSortUnit == null) {
        break missingId;
      }

      id = R.id.tv_spec;
      TextView tvSpec = (TextView) q_2.y(R.id.tv_spec, rootView);
      if (tvSpec == null) {
        break missingId;
      }

      // Construction happens only after all fourteen views are found, so a caller never sees a
      // binding with a null field.
      return new ItemSortRecheckGoodsBinding((ConstraintLayout) rootView, tvBarcode,
          tvDeliveryCount, tvDeliveryLabel, tvDeliveryUnit, tvDifference, tvName, tvNo,
          tvRecheckCount, tvRecheckLabel, tvRecheckUnit, tvSortCount, tvSortLabel, tvSortUnit,
          tvSpec);
    }
    // Reached only through a break from the block above. id is the first absent view, and the
    // NullPointerException carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
