/*
 * Binds the promotion ladder layout to typed fields. Its LinearLayout root holds an EditText, a
 * memo LinearLayout, a MaxHeightRecyclerView and two TextViews. inflate builds the tree without
 * attaching, adds it to the parent if asked, and hands the root to bind. bind resolves the five
 * ids in declaration order and stops at the first missing one, throwing NullPointerException with
 * that id's resource name. A layout change that drops or renames any of them therefore fails at
 * bind time rather than on first use.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.MaxHeightRecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutMallPromotionLadderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final LinearLayout llMemo;

  @NonNull
  public final MaxHeightRecyclerView rvLadder;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind after all five lookups succeed.
   */
  private LayoutMallPromotionLadderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDetail, @NonNull LinearLayout llMemo,
      @NonNull MaxHeightRecyclerView rvLadder, @NonNull TextView tvAdd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etDetail = etDetail;
    this.llMemo = llMemo;
    this.rvLadder = rvLadder;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMallPromotionLadderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMallPromotionLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_mall_promotion_ladder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMallPromotionLadderBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so if both llMemo and tvTitle are missing, the exception names
      // llMemo.
      id = R.id.et_detail;
      EditText etDetail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
        break missingId;
      }

      id = R.id.llMemo;
      LinearLayout llMemo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMemo == null) {
        break missingId;
      }

      id = R.id.rv_ladder;
      // The cast needs the view at rv_ladder to be a MaxHeightRecyclerView; any other type throws
      // ClassCastException instead of the missing-view exception.
      MaxHeightRecyclerView rvLadder = (MaxHeightRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvLadder == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; this runs only after every child lookup has
      // succeeded.
      return new LayoutMallPromotionLadderBinding((LinearLayout) rootView, etDetail, llMemo,
          rvLadder, tvAdd, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
