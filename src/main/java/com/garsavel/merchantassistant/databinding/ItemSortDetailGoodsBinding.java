/*
 * Binds the item_sort_detail_goods layout: a ConstraintLayout root holding a warning image and
 * twelve labels. The labels form delivery and sort groups, each with a count, label and unit, plus
 * barcode, name, number, shelf, spec and difference text. bind resolves them in declaration order,
 * stops at the first missing id and throws a NullPointerException that names it, so a binding it
 * returns never has a null field. Both inflate overloads create the tree from the layout resource
 * and hand the root to bind.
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

public final class ItemSortDetailGoodsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Its id is imgWarn and tvNo's id is tvNo, while the other children use snake_case ids. Each
   * lookup has to match the layout's spelling exactly.
   */
  public final ImageView imgWarn;

  /**
   * The root itself, not a child, so it is the same object as rootView.
   */
  public final ConstraintLayout index;

  public final TextView tvBarcode;

  public final TextView tvDeliveryCount;

  public final TextView tvDeliveryLabel;

  public final TextView tvDeliveryUnit;

  public final TextView tvDifference;

  public final TextView tvName;

  public final TextView tvNo;

  public final TextView tvShelf;

  public final TextView tvSortCount;

  public final TextView tvSortLabel;

  public final TextView tvSortUnit;

  public final TextView tvSpec;

  private ItemSortDetailGoodsBinding(ConstraintLayout rootView, ImageView imgWarn,
      ConstraintLayout index, TextView tvBarcode, TextView tvDeliveryCount,
      TextView tvDeliveryLabel, TextView tvDeliveryUnit, TextView tvDifference, TextView tvName,
      TextView tvNo, TextView tvShelf, TextView tvSortCount, TextView tvSortLabel,
      TextView tvSortUnit, TextView tvSpec) {
    this.rootView = rootView;
    this.imgWarn = imgWarn;
    this.index = index;
    this.tvBarcode = tvBarcode;
    this.tvDeliveryCount = tvDeliveryCount;
    this.tvDeliveryLabel = tvDeliveryLabel;
    this.tvDeliveryUnit = tvDeliveryUnit;
    this.tvDifference = tvDifference;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvShelf = tvShelf;
    this.tvSortCount = tvSortCount;
    this.tvSortLabel = tvSortLabel;
    this.tvSortUnit = tvSortUnit;
    this.tvSpec = tvSpec;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * imgWarn is checked before the root is cast. A missing image is therefore reported even when
   * the root is not a ConstraintLayout. If the image exists, a wrong root type throws
   * ClassCastException at the index cast.
   */
  public static ItemSortDetailGoodsBinding bind(View rootView) {
    // A missing child view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.imgWarn;
      ImageView imgWarn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgWarn);
      if (imgWarn == null) {
        break missingId;
      }

      // The cast sits between lookups, so a wrong root type stops bind before any label is looked
      // up.
      ConstraintLayout index = (ConstraintLayout) rootView;

      id = R.id.tv_barcode;
      TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_barcode);
      if (tvBarcode == null) {
        break missingId;
      }

      // The delivery group is checked as count, label, unit, and the sort group later in the same
      // order. For example, if tv_delivery_unit and tv_sort_count are both absent, the exception
      // names tv_delivery_unit.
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

      // tv_difference is checked after the whole delivery group, so it is reported only when every
      // delivery view exists.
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

      id = R.id.tvNo;
      TextView tvNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNo);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_shelf;
      TextView tvShelf = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_shelf);
      if (tvShelf == null) {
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

      // rootView and index are the same object, passed twice so that getRoot and the index field
      // both return it.
      return new ItemSortDetailGoodsBinding((ConstraintLayout) rootView, imgWarn, index, tvBarcode,
          tvDeliveryCount, tvDeliveryLabel, tvDeliveryUnit, tvDifference, tvName, tvNo, tvShelf,
          tvSortCount, tvSortLabel, tvSortUnit, tvSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Without a parent, the root's layout_ attributes are not converted into layout parameters.
   */
  public static ItemSortDetailGoodsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSortDetailGoodsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is done by the explicit addView below,
    // so the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.item_sort_detail_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
