/*
 * Binds the item_goods_edit_more_supplier layout, whose root is a SwipeMenuLayout holding seven
 * text views and a plain View, to typed public fields. inflate creates the tree and delegates to
 * bind. bind resolves every child by ID in field order and either returns a complete holder or
 * throws naming the first missing ID. rootView and swipeMenuLayout are the same object, so getRoot
 * and the public field are interchangeable.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemGoodsEditMoreSupplierBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvBarcodeHint;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSupplierBranch;

  @NonNull
  public final TextView tvSupplierBranchHint;

  @NonNull
  public final TextView tvSupplierName;

  @NonNull
  public final TextView tvSupplierPrice;

  @NonNull
  public final View vV1;

  private ItemGoodsEditMoreSupplierBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView tvBarcode,
      @NonNull TextView tvBarcodeHint, @NonNull TextView tvDelete,
      @NonNull TextView tvSupplierBranch, @NonNull TextView tvSupplierBranchHint,
      @NonNull TextView tvSupplierName, @NonNull TextView tvSupplierPrice, @NonNull View vV1) {
    this.rootView = rootView;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvBarcode = tvBarcode;
    this.tvBarcodeHint = tvBarcodeHint;
    this.tvDelete = tvDelete;
    this.tvSupplierBranch = tvSupplierBranch;
    this.tvSupplierBranchHint = tvSupplierBranchHint;
    this.tvSupplierName = tvSupplierName;
    this.tvSupplierPrice = tvSupplierPrice;
    this.vV1 = vV1;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsEditMoreSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params, and the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsEditMoreSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since it would then return the parent. The explicit
    // addView below keeps the return value the inflated SwipeMenuLayout while still honouring
    // attachToParent.
    View root = inflater.inflate(R.layout.item_goods_edit_more_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsEditMoreSupplierBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a SwipeMenuLayout; otherwise this cast throws ClassCastException before
      // any child lookup runs.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_barcode;
      TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_barcode);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_barcode_hint;
      TextView tvBarcodeHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_barcode_hint);
      if (tvBarcodeHint == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_supplier_branch;
      TextView tvSupplierBranch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_supplier_branch);
      if (tvSupplierBranch == null) {
        break missingId;
      }

      id = R.id.tv_supplier_branch_hint;
      TextView tvSupplierBranchHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_supplier_branch_hint);
      if (tvSupplierBranchHint == null) {
        break missingId;
      }

      id = R.id.tv_supplier_name;
      TextView tvSupplierName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_supplier_name);
      if (tvSupplierName == null) {
        break missingId;
      }

      id = R.id.tv_supplier_price;
      TextView tvSupplierPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_supplier_price);
      if (tvSupplierPrice == null) {
        break missingId;
      }

      // vV1 is looked up as a plain View with no cast, so any view type carrying this ID passes,
      // but it must still exist.
      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, R.id.v_v1);
      if (vV1 == null) {
        break missingId;
      }

      return new ItemGoodsEditMoreSupplierBinding((SwipeMenuLayout) rootView, swipeMenuLayout,
          tvBarcode, tvBarcodeHint, tvDelete, tvSupplierBranch, tvSupplierBranchHint, tvSupplierName,
          tvSupplierPrice, vV1);
    }
    // This is reached only through a break, when id holds the ID of the failed lookup.
    // getResourceName turns that number into its package:id/entry name, so a missing supplier
    // price produces a message ending in id/tv_supplier_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
