/*
 * Holds a ConstraintLayout root inflated from R.layout.layout_goods_basic_info_more_barcode
 * together with its list, image, text and plain views. inflate produces the tree and hands it to
 * bind. bind resolves each required view by ID in a fixed order and either builds the holder or
 * throws naming the first missing ID.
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

public final class LayoutGoodsBasicInfoMoreBarcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind uses the root itself, so this field and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout clV4;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivV5;

  @NonNull
  public final RecyclerView rvView3;

  @NonNull
  public final TextView tvV20;

  @NonNull
  public final View vV20;

  private LayoutGoodsBasicInfoMoreBarcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clV4, @NonNull View emptyView, @NonNull ImageView ivV5,
      @NonNull RecyclerView rvView3, @NonNull TextView tvV20, @NonNull View vV20) {
    this.rootView = rootView;
    this.clV4 = clV4;
    this.emptyView = emptyView;
    this.ivV5 = ivV5;
    this.rvView3 = rvView3;
    this.tvV20 = tvV20;
    this.vV20 = vV20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsBasicInfoMoreBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsBasicInfoMoreBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachment happens through addView, so bind
    // always gets the layout's own root.
    View root = inflater.inflate(R.layout.layout_goods_basic_info_more_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsBasicInfoMoreBarcodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Cast first, before any lookup, so a root of another type fails at once with
      // ClassCastException.
      ConstraintLayout clV4 = (ConstraintLayout) rootView;

      id = R.id.empty_view;
      // No cast, so any view type carrying empty_view is accepted.
      View emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_v5;
      ImageView ivV5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_v5);
      if (ivV5 == null) {
        break missingId;
      }

      id = R.id.rv_view3;
      // The cast requires this ID to belong to a RecyclerView; another type throws
      // ClassCastException rather than the missing-view exception.
      RecyclerView rvView3 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_view3);
      if (rvView3 == null) {
        break missingId;
      }

      id = R.id.tv_v20;
      TextView tvV20 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v20);
      if (tvV20 == null) {
        break missingId;
      }

      id = R.id.v_v20;
      View vV20 = ViewBindings.findChildViewById(rootView, R.id.v_v20);
      if (vV20 == null) {
        break missingId;
      }

      return new LayoutGoodsBasicInfoMoreBarcodeBinding((ConstraintLayout) rootView, clV4,
          emptyView, ivV5, rvView3, tvV20, vV20);
    }
    // id holds the ID being checked at the break; e.g. R.id.iv_v5 when empty_view exists but iv_v5
    // does not, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
