/*
 * Builds a holder for the views of the dialog_item_detail layout so callers reach each child
 * through a typed public final field instead of repeated lookups. Both inflate overloads end in
 * bind, which finds every child by resource ID in a fixed order and passes the results to the
 * private constructor, so bind is the only place an instance is created. Every view except line1
 * must be present. The first absent view stops the lookups and raises a NullPointerException that
 * names it. getRoot returns the ConstraintLayout the lookups started from.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class DialogItemDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot, which callers use
   * when placing the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edNum;

  @NonNull
  public final EditText edPiece;

  /**
   * Typed as TextView, unlike the EditText fields edNum, edPiece and etMemo, so only TextView
   * methods are reachable through it despite the ed prefix.
   */
  @NonNull
  public final TextView edPrice;

  @NonNull
  public final EditText etMemo;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view the
   * layout lists as its members, so those views can be toggled together through this one field.
   */
  @NonNull
  public final Group groupInventory;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivGiving;

  /**
   * The only nullable field: bind stores null here when the layout has no view with this ID, so
   * callers must check it before use.
   */
  @Nullable
  public final View line1;

  @NonNull
  public final TextView piece;

  @NonNull
  public final TextView psSpec;

  @NonNull
  public final TextView smallUnitNum;

  @NonNull
  public final TextView tvCanOrder;

  @NonNull
  public final TextView tvCanOrderNum;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPsSpec;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeView;

  @NonNull
  public final TextView tvSmallUnitNum;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvV1;

  @NonNull
  public final TextView tvV10;

  @NonNull
  public final TextView tvV3;

  @NonNull
  public final TextView tvV4;

  @NonNull
  public final TextView tvV6;

  /**
   * Private so that bind is the only way to build an instance. The argument order must match the
   * call at the end of bind exactly, because most parameters share the TextView type and a swap
   * would still compile.
   */
  private DialogItemDetailBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edNum,
      @NonNull EditText edPiece, @NonNull TextView edPrice, @NonNull EditText etMemo,
      @NonNull Group groupInventory, @NonNull Guideline guideline1, @NonNull ImageView ivGiving,
      @Nullable View line1, @NonNull TextView piece, @NonNull TextView psSpec,
      @NonNull TextView smallUnitNum, @NonNull TextView tvCanOrder, @NonNull TextView tvCanOrderNum,
      @NonNull TextView tvId, @NonNull TextView tvInventory, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvPrice, @NonNull TextView tvPsSpec,
      @NonNull TextView tvSalePrice, @NonNull TextView tvSales, @NonNull TextView tvSize,
      @NonNull TextView tvSizeView, @NonNull TextView tvSmallUnitNum, @NonNull TextView tvUnit,
      @NonNull TextView tvV1, @NonNull TextView tvV10, @NonNull TextView tvV3,
      @NonNull TextView tvV4, @NonNull TextView tvV6) {
    this.rootView = rootView;
    this.edNum = edNum;
    this.edPiece = edPiece;
    this.edPrice = edPrice;
    this.etMemo = etMemo;
    this.groupInventory = groupInventory;
    this.guideline1 = guideline1;
    this.ivGiving = ivGiving;
    this.line1 = line1;
    this.piece = piece;
    this.psSpec = psSpec;
    this.smallUnitNum = smallUnitNum;
    this.tvCanOrder = tvCanOrder;
    this.tvCanOrderNum = tvCanOrderNum;
    this.tvId = tvId;
    this.tvInventory = tvInventory;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvPsSpec = tvPsSpec;
    this.tvSalePrice = tvSalePrice;
    this.tvSales = tvSales;
    this.tvSize = tvSize;
    this.tvSizeView = tvSizeView;
    this.tvSmallUnitNum = tvSmallUnitNum;
    this.tvUnit = tvUnit;
    this.tvV1 = tvV1;
    this.tvV10 = tvV10;
    this.tvV3 = tvV3;
    this.tvV4 = tvV4;
    this.tvV6 = tvV6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies the root's layout parameters, and
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.dialog_item_detail, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogItemDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a break leaves the block, it still names the
    // view that was not found, and the message after the block reports it.
    int id;
    // Labeled block: each break skips the return and jumps straight to the throw below, so the
    // first absent view in this order ends the lookups and later IDs are never tried.
    missingId: {
      id = R.id.ed_num;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing matches. The cast expects the view with this ID to be an EditText and throws
      // ClassCastException otherwise.
      EditText edNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.ed_piece;
      EditText edPiece = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edPiece == null) {
        break missingId;
      }

      id = R.id.ed_price;
      TextView edPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (edPrice == null) {
        break missingId;
      }

      id = R.id.et_memo;
      EditText etMemo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.groupInventory;
      // Group and Guideline are ConstraintLayout helper views; they are found by ID like ordinary
      // views and are required too.
      Group groupInventory = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupInventory == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_giving;
      ImageView ivGiving = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiving == null) {
        break missingId;
      }

      // line1 is optional in this layout
      View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);

      // The line1 lookup did not update id, which still held R.id.iv_giving. Resetting id before
      // each remaining lookup keeps a failure reporting the right view.
      id = R.id.piece;
      TextView piece = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (piece == null) {
        break missingId;
      }

      id = R.id.ps_spec;
      TextView psSpec = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (psSpec == null) {
        break missingId;
      }

      id = R.id.small_unit_num;
      TextView smallUnitNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (smallUnitNum == null) {
        break missingId;
      }

      id = R.id.tv_can_order;
      TextView tvCanOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCanOrder == null) {
        break missingId;
      }

      id = R.id.tv_can_order_num;
      TextView tvCanOrderNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCanOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_inventory;
      TextView tvInventory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_ps_spec;
      TextView tvPsSpec = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPsSpec == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_size_view;
      TextView tvSizeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSizeView == null) {
        break missingId;
      }

      id = R.id.tv_small_unit_num;
      TextView tvSmallUnitNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmallUnitNum == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_v1;
      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.id.tv_v10;
      TextView tvV10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV10 == null) {
        break missingId;
      }

      id = R.id.tv_v3;
      TextView tvV3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV3 == null) {
        break missingId;
      }

      id = R.id.tv_v4;
      TextView tvV4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV4 == null) {
        break missingId;
      }

      id = R.id.tv_v6;
      TextView tvV6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV6 == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast throws ClassCastException if
      // bind was given a root that is not a ConstraintLayout.
      return new DialogItemDetailBinding((ConstraintLayout) rootView, edNum, edPiece, edPrice,
          etMemo, groupInventory, guideline1, ivGiving, line1, piece, psSpec, smallUnitNum,
          tvCanOrder, tvCanOrderNum, tvId, tvInventory, tvName, tvNum, tvPrice, tvPsSpec,
          tvSalePrice, tvSales, tvSize, tvSizeView, tvSmallUnitNum, tvUnit, tvV1, tvV10, tvV3,
          tvV4, tvV6);
    }
    // Resolves the ID to its full resource name, for example
    // "com.garsavel.merchantassistant:id/tv_name", to make the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
