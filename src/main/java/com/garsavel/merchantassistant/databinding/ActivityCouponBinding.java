/*
 * Wraps the activity_coupon layout in an object of final fields: a search field with a scan icon,
 * three tab groups each with a title, a count text and an underline view, a RecyclerView and an
 * included title bar. Both inflate methods inflate the layout and pass its root to bind. bind
 * resolves 18 children in a fixed order, wraps the top include in a TitleBar1Binding, and builds
 * the instance only if every one is present. Otherwise it throws with the resource name of the
 * first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityCouponBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to ConstraintLayout after all children are
   * found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clBest, clUnusable and clUsable are the three tab containers; each has a matching title text,
   * count text and line view in the fields below, and the caller decides which one is shown as
   * selected.
   */
  @NonNull
  public final ConstraintLayout clBest;

  @NonNull
  public final ConstraintLayout clUnusable;

  @NonNull
  public final ConstraintLayout clUsable;

  @NonNull
  public final ConstraintLayout colSearch;

  /**
   * Typed as EditText, so the cast in bind fails if ed_search is declared as a plain TextView.
   */
  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivScan;

  /**
   * The three line views are held as plain View, so bind checks only that they exist, not their
   * type.
   */
  @NonNull
  public final View lineBest;

  @NonNull
  public final View lineUnusable;

  @NonNull
  public final View lineUsable;

  @NonNull
  public final LinearLayout llTab;

  /**
   * Only the view is exposed; the caller supplies the adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * Nested binding for the included title bar found under the top id, not a View itself.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvBest;

  @NonNull
  public final TextView tvBestNum;

  @NonNull
  public final TextView tvUnusable;

  @NonNull
  public final TextView tvUnusableNum;

  @NonNull
  public final TextView tvUsable;

  @NonNull
  public final TextView tvUsableNum;

  /**
   * Private, so instances come only from bind, which has already checked all 18 views against
   * null.
   */
  private ActivityCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBest, @NonNull ConstraintLayout clUnusable,
      @NonNull ConstraintLayout clUsable, @NonNull ConstraintLayout colSearch,
      @NonNull EditText edSearch, @NonNull ImageView ivScan, @NonNull View lineBest,
      @NonNull View lineUnusable, @NonNull View lineUsable, @NonNull LinearLayout llTab,
      @NonNull RecyclerView rvList, @NonNull TitleBar1Binding top, @NonNull TextView tvBest,
      @NonNull TextView tvBestNum, @NonNull TextView tvUnusable, @NonNull TextView tvUnusableNum,
      @NonNull TextView tvUsable, @NonNull TextView tvUsableNum) {
    this.rootView = rootView;
    this.clBest = clBest;
    this.clUnusable = clUnusable;
    this.clUsable = clUsable;
    this.colSearch = colSearch;
    this.edSearch = edSearch;
    this.ivScan = ivScan;
    this.lineBest = lineBest;
    this.lineUnusable = lineUnusable;
    this.lineUsable = lineUsable;
    this.llTab = llTab;
    this.rvList = rvList;
    this.top = top;
    this.tvBest = tvBest;
    this.tvBestNum = tvBestNum;
    this.tvUnusable = tvUnusable;
    this.tvUnusableNum = tvUnusableNum;
    this.tvUsable = tvUsable;
    this.tvUsableNum = tvUsableNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no container layout params.
   */
  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so the layout root, not parent, comes back; it is
   * added to parent only when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup casts to its field's type, so a view of the wrong class fails with a
   * ClassCastException even though the id is present. The fixed order decides which id is named:
   * if both iv_scan and tv_usable_num are absent, iv_scan is reported.
   */
  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_best;
      ConstraintLayout clBest = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_best);
      if (clBest == null) {
        break missingId;
      }

      id = R.id.cl_unusable;
      ConstraintLayout clUnusable = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_unusable);
      if (clUnusable == null) {
        break missingId;
      }

      id = R.id.cl_usable;
      ConstraintLayout clUsable = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_usable);
      if (clUsable == null) {
        break missingId;
      }

      id = R.id.col_search;
      ConstraintLayout colSearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.col_search);
      if (colSearch == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = (EditText) ViewBindings.findChildViewById(rootView, R.id.ed_search);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_scan);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.line_best;
      View lineBest = ViewBindings.findChildViewById(rootView, R.id.line_best);
      if (lineBest == null) {
        break missingId;
      }

      id = R.id.line_unusable;
      View lineUnusable = ViewBindings.findChildViewById(rootView, R.id.line_unusable);
      if (lineUnusable == null) {
        break missingId;
      }

      id = R.id.line_usable;
      View lineUsable = ViewBindings.findChildViewById(rootView, R.id.line_usable);
      if (lineUsable == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_tab);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      // The top include is found as a plain View and wrapped only after its null check, so its
      // absence is reported under the top id.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.id.tv_best;
      TextView tvBest = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_best);
      if (tvBest == null) {
        break missingId;
      }

      id = R.id.tv_best_num;
      TextView tvBestNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_best_num);
      if (tvBestNum == null) {
        break missingId;
      }

      id = R.id.tv_unusable;
      TextView tvUnusable = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_unusable);
      if (tvUnusable == null) {
        break missingId;
      }

      id = R.id.tv_unusable_num;
      TextView tvUnusableNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_unusable_num);
      if (tvUnusableNum == null) {
        break missingId;
      }

      id = R.id.tv_usable;
      TextView tvUsable = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_usable);
      if (tvUsable == null) {
        break missingId;
      }

      id = R.id.tv_usable_num;
      TextView tvUsableNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_usable_num);
      if (tvUsableNum == null) {
        break missingId;
      }

      // Reached only when all 18 lookups have returned views.
      return new ActivityCouponBinding((ConstraintLayout) rootView, clBest, clUnusable, clUsable,
          colSearch, edSearch, ivScan, lineBest, lineUnusable, lineUsable, llTab, rvList,
          binding_top, tvBest, tvBestNum, tvUnusable, tvUnusableNum, tvUsable, tvUsableNum);
    }
    // Converts the numeric id into its full name of the form package:id/entry, so the message
    // names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
