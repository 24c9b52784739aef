/*
 * Binds the item_inventory_order_detail layout, whose root is a LinearLayout, to a divider, an
 * image view and six text views. Both inflate paths end in bind, which looks up each view by id in
 * a fixed order, casts it to its widget type and passes everything to the private constructor.
 * laySelect and getRoot return the same LinearLayout object. A missing required view ends binding
 * with a NullPointerException that names it.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemInventoryOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivErrorMsg;

  @NonNull
  public final LinearLayout laySelect;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvItemSize;

  @NonNull
  public final TextView tvLocationCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvUnitNo;

  /**
   * Only bind calls this, and only after every child lookup came back non-null, so every field
   * holds a real view.
   */
  private ItemInventoryOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivErrorMsg, @NonNull LinearLayout laySelect, @NonNull TextView tvCode,
      @NonNull TextView tvItemSize, @NonNull TextView tvLocationCode, @NonNull TextView tvName,
      @NonNull TextView tvQty, @NonNull TextView tvUnitNo) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivErrorMsg = ivErrorMsg;
    this.laySelect = laySelect;
    this.tvCode = tvCode;
    this.tvItemSize = tvItemSize;
    this.tvLocationCode = tvLocationCode;
    this.tvName = tvName;
    this.tvQty = tvQty;
    this.tvUnitNo = tvUnitNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. It must be non-null when attachToParent is
    // true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_inventory_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a view still throws, but the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemInventoryOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each find, a null result breaks out with id naming the view
    // that failed. For example, if tvQty is missing, divider through tvName were found and the
    // message names tvQty.
    missingId: {
      id = R.ViewIds.divider;
      // divider is kept as a plain View with no cast, so a widget of any type with this id is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, R.ViewIds.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.ViewIds.iv_error_msg;
      ImageView ivErrorMsg = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_error_msg);
      if (ivErrorMsg == null) {
        break missingId;
      }

      // The root view itself serves as laySelect
      LinearLayout laySelect = (LinearLayout) rootView;

      // The root was already cast to LinearLayout just above, so a root of another type throws
      // ClassCastException before any text view is looked up.
      id = R.ViewIds.tvCode;
      TextView tvCode = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvCode);
      if (tvCode == null) {
        break missingId;
      }

      id = R.ViewIds.tvItemSize;
      TextView tvItemSize = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvItemSize);
      if (tvItemSize == null) {
        break missingId;
      }

      id = R.ViewIds.tvLocationCode;
      TextView tvLocationCode = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvLocationCode);
      if (tvLocationCode == null) {
        break missingId;
      }

      id = R.ViewIds.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tvQty;
      TextView tvQty = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvQty);
      if (tvQty == null) {
        break missingId;
      }

      id = R.ViewIds.tvUnitNo;
      TextView tvUnitNo = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvUnitNo);
      if (tvUnitNo == null) {
        break missingId;
      }

      // Reached only when both checked views and all six text views were found.
      return new ItemInventoryOrderDetailBinding((LinearLayout) rootView, divider, ivErrorMsg,
          laySelect, tvCode, tvItemSize, tvLocationCode, tvName, tvQty, tvUnitNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
