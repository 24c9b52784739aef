/*
 * Holds a ConstraintLayout root inflated from R.layout.layout_goods_basic_info_more_supplier, plus
 * two image views, a RecyclerView, a TextView and two plain views found inside it. inflate
 * produces the tree and passes it to bind, which resolves each required view by ID in a fixed
 * order. The holder is built only when every lookup succeeds; otherwise an exception names the
 * first missing ID. Fields are final and set only by the private constructor.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutGoodsBasicInfoMoreSupplierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself rather than a child; getRoot() returns the same object.
   */
  @NonNull
  public final ConstraintLayout clMoreSupplier;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivMoreSupplier;

  @NonNull
  public final RecyclerView rvMoreSupplier;

  @NonNull
  public final TextView tvMoreSupplier;

  @NonNull
  public final View viewMoreSupplier;

  /**
   * Private: the only caller is bind, after each argument has been found non-null.
   */
  private LayoutGoodsBasicInfoMoreSupplierBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMoreSupplier, @NonNull View emptyView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivMoreSupplier, @NonNull RecyclerView rvMoreSupplier,
      @NonNull TextView tvMoreSupplier, @NonNull View viewMoreSupplier) {
    this.rootView = rootView;
    this.clMoreSupplier = clMoreSupplier;
    this.emptyView = emptyView;
    this.ivArrow = ivArrow;
    this.ivMoreSupplier = ivMoreSupplier;
    this.rvMoreSupplier = rvMoreSupplier;
    this.tvMoreSupplier = tvMoreSupplier;
    this.viewMoreSupplier = viewMoreSupplier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsBasicInfoMoreSupplierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsBasicInfoMoreSupplierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root, which bind needs; the parent,
    // if any, only shapes its layout params.
    View root = inflater.inflate(R.layout.layout_goods_basic_info_more_supplier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsBasicInfoMoreSupplierBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Casting the root before the lookups means a root of another type fails with
      // ClassCastException before any missing-view check.
      ConstraintLayout clMoreSupplier = (ConstraintLayout) rootView;

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      // ivArrow and ivMoreSupplier are both cast to ImageView; if either ID belongs to another
      // view type, the cast throws ClassCastException.
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivArrow);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivMoreSupplier;
      ImageView ivMoreSupplier = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivMoreSupplier);
      if (ivMoreSupplier == null) {
        break missingId;
      }

      id = R.id.rvMoreSupplier;
      RecyclerView rvMoreSupplier = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvMoreSupplier);
      if (rvMoreSupplier == null) {
        break missingId;
      }

      id = R.id.tvMoreSupplier;
      TextView tvMoreSupplier = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvMoreSupplier);
      if (tvMoreSupplier == null) {
        break missingId;
      }

      id = R.id.viewMoreSupplier;
      // No cast, so any view type under this ID is accepted.
      View viewMoreSupplier = ViewBindings.findChildViewById(rootView, R.id.viewMoreSupplier);
      if (viewMoreSupplier == null) {
        break missingId;
      }

      return new LayoutGoodsBasicInfoMoreSupplierBinding((ConstraintLayout) rootView,
          clMoreSupplier, emptyView, ivArrow, ivMoreSupplier, rvMoreSupplier, tvMoreSupplier,
          viewMoreSupplier);
    }
    // id is the last ID assigned before the break; e.g. R.id.rvMoreSupplier when both image views
    // exist but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
