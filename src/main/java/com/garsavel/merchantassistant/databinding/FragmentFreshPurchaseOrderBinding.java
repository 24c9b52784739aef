/*
 * Binds the views of the fresh purchase order layout to typed, non-null fields so callers need no
 * lookups of their own. Either inflate overload builds the view tree from the layout resource and
 * passes its root to bind. Bind finds and casts each required child, then hands them all to the
 * private constructor. Bind can also be called directly on a tree that is already inflated. If a
 * required child is absent, bind stops at the first one missing and throws, so every instance
 * holds only views that were found; it keeps no other state.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentFreshPurchaseOrderBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; linFreshPurchase holds this same object, because
   * bind casts rootView for it instead of searching.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnEditTareQty;

  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final ConstraintLayout clSupList;

  @NonNull
  public final ImageView ivRequestPriceClose;

  @NonNull
  public final LinearLayout linFreshPurchase;

  @NonNull
  public final LinearLayout llTareQty;

  @NonNull
  public final LinearLayout ltRequest;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final RecyclerView rvRequest;

  @NonNull
  public final RecyclerView supList;

  /**
   * Typed as a plain View, so bind takes whatever view class carries the topLine id, with no cast
   * that could fail.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDelivery;

  @NonNull
  public final TextView tvLastPrice;

  @NonNull
  public final TextView tvLastPriceTitle;

  @NonNull
  public final TextView tvPortionComplete;

  @NonNull
  public final TextView tvRequest;

  @NonNull
  public final TextView tvRequestQty;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStockQty;

  @NonNull
  public final TextView tvTareQty;

  @NonNull
  public final TextView tvYPurchase;

  @NonNull
  public final TextView tvYPurchaseQty;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; the constructor only stores them.
   */
  private FragmentFreshPurchaseOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnEditTareQty, @NonNull LinearLayout clBottom,
      @NonNull ConstraintLayout clSupList, @NonNull ImageView ivRequestPriceClose,
      @NonNull LinearLayout linFreshPurchase, @NonNull LinearLayout llTareQty,
      @NonNull LinearLayout ltRequest, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvRequest, @NonNull RecyclerView supList, @NonNull View topLine,
      @NonNull TextView tvComplete, @NonNull TextView tvDelivery, @NonNull TextView tvLastPrice,
      @NonNull TextView tvLastPriceTitle, @NonNull TextView tvPortionComplete,
      @NonNull TextView tvRequest, @NonNull TextView tvRequestQty, @NonNull TextView tvShare,
      @NonNull TextView tvStock, @NonNull TextView tvStockQty, @NonNull TextView tvTareQty,
      @NonNull TextView tvYPurchase, @NonNull TextView tvYPurchaseQty) {
    this.rootView = rootView;
    this.btnEditTareQty = btnEditTareQty;
    this.clBottom = clBottom;
    this.clSupList = clSupList;
    this.ivRequestPriceClose = ivRequestPriceClose;
    this.linFreshPurchase = linFreshPurchase;
    this.llTareQty = llTareQty;
    this.ltRequest = ltRequest;
    this.rvList = rvList;
    this.rvRequest = rvRequest;
    this.supList = supList;
    this.topLine = topLine;
    this.tvComplete = tvComplete;
    this.tvDelivery = tvDelivery;
    this.tvLastPrice = tvLastPrice;
    this.tvLastPriceTitle = tvLastPriceTitle;
    this.tvPortionComplete = tvPortionComplete;
    this.tvRequest = tvRequest;
    this.tvRequestQty = tvRequestQty;
    this.tvShare = tvShare;
    this.tvStock = tvStock;
    this.tvStockQty = tvStockQty;
    this.tvTareQty = tvTareQty;
    this.tvYPurchase = tvYPurchase;
    this.tvYPurchaseQty = tvYPurchaseQty;
  }

  /**
   * Returns the exact view bind received, typed as LinearLayout rather than View so callers need
   * no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent and no attaching, LayoutInflater cannot build layout params for the root, so
   * the layout_ attributes on the root element are not applied until the caller adds the view
   * somewhere.
   */
  @NonNull
  public static FragmentFreshPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreshPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching happens by hand below. The parent is
    // still passed so the inflater can derive the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_fresh_purchase_order, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root is bound, not the parent, even when it was attached.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout with every required id somewhere beneath it; a view of
   * the wrong class under an id raises a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentFreshPurchaseOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this labelled block and skips the return, landing on the error code after it;
    // finishing the block normally always returns a binding.
    missingId: {
      id = R.id.btnEditTareQty;
      ImageButton btnEditTareQty = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnEditTareQty);
      if (btnEditTareQty == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      LinearLayout clBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cl_bottom);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_sup_list;
      ConstraintLayout clSupList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_sup_list);
      if (clSupList == null) {
        break missingId;
      }

      id = R.id.ivRequestPriceClose;
      ImageView ivRequestPriceClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivRequestPriceClose);
      if (ivRequestPriceClose == null) {
        break missingId;
      }

      // No lookup and no id update here, so a root that is not a LinearLayout fails with a
      // ClassCastException at this cast, not with the missing-view message.
      LinearLayout linFreshPurchase = (LinearLayout) rootView;

      id = R.id.llTareQty;
      LinearLayout llTareQty = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llTareQty);
      if (llTareQty == null) {
        break missingId;
      }

      id = R.id.ltRequest;
      LinearLayout ltRequest = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ltRequest);
      if (ltRequest == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvRequest;
      RecyclerView rvRequest = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvRequest);
      if (rvRequest == null) {
        break missingId;
      }

      id = R.id.sup_list;
      RecyclerView supList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.sup_list);
      if (supList == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, R.id.topLine);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_complete);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_delivery;
      TextView tvDelivery = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_delivery);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      TextView tvLastPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_last_price);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_last_price_title;
      TextView tvLastPriceTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_last_price_title);
      if (tvLastPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_portion_complete;
      TextView tvPortionComplete = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_portion_complete);
      if (tvPortionComplete == null) {
        break missingId;
      }

      id = R.id.tvRequest;
      TextView tvRequest = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRequest);
      if (tvRequest == null) {
        break missingId;
      }

      id = R.id.tvRequestQty;
      TextView tvRequestQty = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRequestQty);
      if (tvRequestQty == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_share);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStock);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvStockQty;
      TextView tvStockQty = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStockQty);
      if (tvStockQty == null) {
        break missingId;
      }

      id = R.id.tvTareQty;
      TextView tvTareQty = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTareQty);
      if (tvTareQty == null) {
        break missingId;
      }

      id = R.id.tvYPurchase;
      TextView tvYPurchase = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvYPurchase);
      if (tvYPurchase == null) {
        break missingId;
      }

      id = R.id.tvYPurchaseQty;
      TextView tvYPurchaseQty = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvYPurchaseQty);
      if (tvYPurchaseQty == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field, which
      // is the same object passed as linFreshPurchase.
      return new FragmentFreshPurchaseOrderBinding((LinearLayout) rootView, btnEditTareQty,
          clBottom, clSupList, ivRequestPriceClose, linFreshPurchase, llTareQty, ltRequest, rvList,
          rvRequest, supList, topLine, tvComplete, tvDelivery, tvLastPrice, tvLastPriceTitle,
          tvPortionComplete, tvRequest, tvRequestQty, tvShare, tvStock, tvStockQty, tvTareQty,
          tvYPurchase, tvYPurchaseQty);
    }
    // id holds the id of the first view, in lookup order, that was not found, because each later
    // assignment is skipped by the break. For example, if btnEditTareQty exists but cl_bottom does
    // not, id is R.id.cl_bottom, and getResourceName gives a full name ending in id/cl_bottom. The
    // lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException fits the @NonNull contract on the fields: no binding is ever built
    // with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
