/*
 * Wraps the promotion ladder layout: a LinearLayout root holding an EditText, a LinearLayout, a
 * MaxHeightRecyclerView and two TextViews. inflate creates the views from layout_promotion_ladder
 * and passes the root to bind; bind fetches each child by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find.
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

public final class LayoutPromotionLadderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDetail;

  @NonNull
  public final LinearLayout llMemo;

  /**
   * Declared with the app's own MaxHeightRecyclerView type, so the view under rv_ladder must be
   * that class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final MaxHeightRecyclerView rvLadder;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  private LayoutPromotionLadderBinding(@NonNull LinearLayout rootView,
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
  public static LayoutPromotionLadderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromotionLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching during inflation; the parent only lends layout params, and addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.layout_promotion_ladder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromotionLadderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    missingId: {
      id = R.id.et_detail;
      EditText etDetail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDetail == null) {
        break missingId;
      }

      // Ids in this layout mix styles: llMemo and tvTitle are camel case while et_detail,
      // rv_ladder and tv_add use underscores, so renaming one in the layout means matching this
      // R.id name.
      id = R.id.llMemo;
      LinearLayout llMemo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMemo == null) {
        break missingId;
      }

      id = R.id.rv_ladder;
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

      // The root cast comes last, so a root that is not a LinearLayout fails with
      // ClassCastException only after all five lookups succeed.
      return new LayoutPromotionLadderBinding((LinearLayout) rootView, etDetail, llMemo, rvLadder,
          tvAdd, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
