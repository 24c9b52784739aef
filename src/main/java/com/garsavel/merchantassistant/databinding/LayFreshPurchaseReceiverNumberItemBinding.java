/*
 * Binds an input item whose ConstraintLayout root holds three nested containers, five EditText
 * fields, one ImageView and five text views. All of these are found as children by lookup. Either
 * inflate overload builds the tree and hands it to bind, which runs fourteen lookups in a fixed
 * order. bind throws a NullPointerException naming the first missing id. tvNetWeight and tvPieces
 * are EditText like the ed and et fields, despite their prefix.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayFreshPurchaseReceiverNumberItemBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. No other field aliases it, since all fourteen are children found
   * by lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clTareQty and clWeight are nested ConstraintLayouts found by id, not the root.
   */
  @NonNull
  public final ConstraintLayout clTareQty;

  @NonNull
  public final ConstraintLayout clWeight;

  @NonNull
  public final EditText edTareQty;

  @NonNull
  public final EditText edWeight;

  @NonNull
  public final EditText etTotalNetWeight;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final LinearLayout llPiecesTitle;

  /**
   * Declared as EditText, so the view with id tv_net_weight must be an EditText or a subclass of
   * it. A plain TextView there makes the cast in bind throw ClassCastException.
   */
  @NonNull
  public final EditText tvNetWeight;

  @NonNull
  public final TextView tvNetWeightTitle;

  @NonNull
  public final TextView tvPieceTitle;

  /**
   * Also an EditText despite the tv prefix, and the same cast rule applies.
   */
  @NonNull
  public final EditText tvPieces;

  /**
   * tvTareQty and tvWeight are TextView, while the similarly named edTareQty and edWeight are the
   * editable fields.
   */
  @NonNull
  public final TextView tvTareQty;

  @NonNull
  public final TextView tvTotalNetWeightTitle;

  @NonNull
  public final TextView tvWeight;

  /**
   * Fifteen parameters, many of the same type. The order here and at the call in bind must stay
   * aligned, because swapped same-typed arguments still compile.
   */
  private LayFreshPurchaseReceiverNumberItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTareQty, @NonNull ConstraintLayout clWeight,
      @NonNull EditText edTareQty, @NonNull EditText edWeight, @NonNull EditText etTotalNetWeight,
      @NonNull ImageView ivAdd, @NonNull LinearLayout llPiecesTitle, @NonNull EditText tvNetWeight,
      @NonNull TextView tvNetWeightTitle, @NonNull TextView tvPieceTitle, @NonNull EditText tvPieces,
      @NonNull TextView tvTareQty, @NonNull TextView tvTotalNetWeightTitle,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.clTareQty = clTareQty;
    this.clWeight = clWeight;
    this.edTareQty = edTareQty;
    this.edWeight = edWeight;
    this.etTotalNetWeight = etTotalNetWeight;
    this.ivAdd = ivAdd;
    this.llPiecesTitle = llPiecesTitle;
    this.tvNetWeight = tvNetWeight;
    this.tvNetWeightTitle = tvNetWeightTitle;
    this.tvPieceTitle = tvPieceTitle;
    this.tvPieces = tvPieces;
    this.tvTareQty = tvTareQty;
    this.tvTotalNetWeightTitle = tvTotalNetWeightTitle;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayFreshPurchaseReceiverNumberItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayFreshPurchaseReceiverNumberItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, since attaching happens by hand afterwards.
    // That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_fresh_purchase_receiver_number_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayFreshPurchaseReceiverNumberItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the id just searched,
    // which the code after the block reports.
    missingId: {
      id = R.ViewIds.cl_tare_qty;
      // The cast runs before the null check. Casting null succeeds in Java, so a missing view
      // reaches the null check, while a wrong type fails with ClassCastException.
      ConstraintLayout clTareQty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTareQty == null) {
        break missingId;
      }

      id = R.ViewIds.cl_weight;
      ConstraintLayout clWeight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWeight == null) {
        break missingId;
      }

      id = R.ViewIds.ed_tare_qty;
      EditText edTareQty = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edTareQty == null) {
        break missingId;
      }

      id = R.ViewIds.ed_weight;
      EditText edWeight = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edWeight == null) {
        break missingId;
      }

      id = R.ViewIds.et_total_net_weight;
      EditText etTotalNetWeight = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTotalNetWeight == null) {
        break missingId;
      }

      id = R.ViewIds.iv_add;
      ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.ViewIds.ll_pieces_title;
      LinearLayout llPiecesTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPiecesTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_net_weight;
      EditText tvNetWeight = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvNetWeight == null) {
        break missingId;
      }

      id = R.ViewIds.tv_net_weight_title;
      TextView tvNetWeightTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNetWeightTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_piece_title;
      TextView tvPieceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPieceTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_pieces;
      EditText tvPieces = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvPieces == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tare_qty;
      TextView tvTareQty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTareQty == null) {
        break missingId;
      }

      id = R.ViewIds.tv_total_net_weight_title;
      TextView tvTotalNetWeightTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNetWeightTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_weight;
      TextView tvWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root is cast to
      // ConstraintLayout at this point.
      return new LayFreshPurchaseReceiverNumberItemBinding((ConstraintLayout) rootView, clTareQty,
          clWeight, edTareQty, edWeight, etTotalNetWeight, ivAdd, llPiecesTitle, tvNetWeight,
          tvNetWeightTitle, tvPieceTitle, tvPieces, tvTareQty, tvTotalNetWeightTitle, tvWeight);
    }
    // Example: if cl_tare_qty and cl_weight exist but ed_tare_qty does not, the third lookup
    // returns null, id holds ed_tare_qty, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
