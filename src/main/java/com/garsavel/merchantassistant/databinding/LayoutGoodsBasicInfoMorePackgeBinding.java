/*
 * Holds a ConstraintLayout root inflated from R.layout.layout_goods_basic_info_more_packge with
 * its empty view, image, list, label and plain view. Both inflate overloads end in bind. bind
 * looks up each required child by ID in turn and returns the holder only when all are present,
 * otherwise throwing with the first missing ID.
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

public final class LayoutGoodsBasicInfoMorePackgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root; bind assigns the root view to both.
   */
  @NonNull
  public final ConstraintLayout clV5;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ImageView ivV7;

  @NonNull
  public final RecyclerView rvView2;

  @NonNull
  public final TextView tvV21;

  @NonNull
  public final View vV19;

  private LayoutGoodsBasicInfoMorePackgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clV5, @NonNull View emptyView, @NonNull ImageView ivV7,
      @NonNull RecyclerView rvView2, @NonNull TextView tvV21, @NonNull View vV19) {
    this.rootView = rootView;
    this.clV5 = clV5;
    this.emptyView = emptyView;
    this.ivV7 = ivV7;
    this.rvView2 = rvView2;
    this.tvV21 = tvV21;
    this.vV19 = vV19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGoodsBasicInfoMorePackgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGoodsBasicInfoMorePackgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's root; when attachToParent is true
    // the root is added afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_goods_basic_info_more_packge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGoodsBasicInfoMorePackgeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException ahead of any missing-view check.
      ConstraintLayout clV5 = (ConstraintLayout) rootView;

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_v7;
      ImageView ivV7 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_v7);
      if (ivV7 == null) {
        break missingId;
      }

      id = R.id.rv_view2;
      // Cast to RecyclerView: a view of another type under rv_view2 throws ClassCastException
      // instead of taking the missing-ID path.
      RecyclerView rvView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_view2);
      if (rvView2 == null) {
        break missingId;
      }

      id = R.id.tv_v21;
      TextView tvV21 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_v21);
      if (tvV21 == null) {
        break missingId;
      }

      id = R.id.v_v19;
      // Stored as a plain View, so its type is not checked.
      View vV19 = ViewBindings.findChildViewById(rootView, R.id.v_v19);
      if (vV19 == null) {
        break missingId;
      }

      return new LayoutGoodsBasicInfoMorePackgeBinding((ConstraintLayout) rootView, clV5, emptyView,
          ivV7, rvView2, tvV21, vV19);
    }
    // With iv_v7 and tv_v21 both absent, for example, id still holds R.id.iv_v7, since the block
    // is left at the first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
