/*
 * Gives typed access to the views of the activity_base_order_detail layout: a LinearLayout root
 * holding FrameLayout containers, two RecyclerViews, a NestedScrollView and three optional views.
 * The inflate overloads inflate the layout and pass it to bind, which looks up each view by id and
 * hands them to the private constructor. Views marked @Nullable are looked up without a check and
 * may be null when the inflated layout lacks them. Any absent required view makes bind throw.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityBaseOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it typed as LinearLayout rather
   * than View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null whenever the inflated layout has no detailCl view, so callers must check before use.
   */
  @Nullable
  public final CoordinatorLayout detailCl;

  /**
   * Required views such as this one are non-null once bind returns, since bind throws otherwise.
   */
  @NonNull
  public final FrameLayout flFooter;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final FrameLayout flMemo;

  @NonNull
  public final FrameLayout flRight;

  @NonNull
  public final FrameLayout flSummary;

  @NonNull
  public final FrameLayout flTitleBar;

  @NonNull
  public final FrameLayout flToolBar;

  @NonNull
  public final FrameLayout flToolBar2;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout ltCenter;

  /**
   * Optional like detailCl: bind stores null if ltCenterTop is absent.
   */
  @Nullable
  public final LinearLayout ltCenterTop;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recycler2;

  /**
   * Typed as plain View because bind applies no cast to it. It is null if the layout has no
   * vHeader.
   */
  @Nullable
  public final View vHeader;

  private ActivityBaseOrderDetailBinding(@NonNull LinearLayout rootView,
      @Nullable CoordinatorLayout detailCl, @NonNull FrameLayout flFooter,
      @NonNull FrameLayout flHeader, @NonNull FrameLayout flMemo, @NonNull FrameLayout flRight,
      @NonNull FrameLayout flSummary, @NonNull FrameLayout flTitleBar,
      @NonNull FrameLayout flToolBar, @NonNull FrameLayout flToolBar2, @NonNull ImageView ivCenter,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llHeader, @NonNull LinearLayout ltCenter,
      @Nullable LinearLayout ltCenterTop, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView recycler, @NonNull RecyclerView recycler2, @Nullable View vHeader) {
    this.rootView = rootView;
    this.detailCl = detailCl;
    this.flFooter = flFooter;
    this.flHeader = flHeader;
    this.flMemo = flMemo;
    this.flRight = flRight;
    this.flSummary = flSummary;
    this.flTitleBar = flTitleBar;
    this.flToolBar = flToolBar;
    this.flToolBar2 = flToolBar2;
    this.ivCenter = ivCenter;
    this.llBottom = llBottom;
    this.llHeader = llHeader;
    this.ltCenter = ltCenter;
    this.ltCenterTop = ltCenterTop;
    this.nsv = nsv;
    this.recycler = recycler;
    this.recycler2 = recycler2;
    this.vHeader = vHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller places getRoot() into the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the freshly inflated root goes to bind and attaching
    // is handled separately. parent, if given, only shapes the layout params, and attachToParent
    // true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_base_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseOrderDetailBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error below.
    int id;
    // A required lookup that fails breaks here with id set to that view, which leads to the error
    // after the block.
    missingId: {
      // Optional lookup: id is not updated and no null check follows, so a missing detailCl never
      // fails the bind.
      CoordinatorLayout detailCl = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.detailCl);

      id = R.id.flFooter;
      FrameLayout flFooter = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flFooter);
      if (flFooter == null) {
        break missingId;
      }

      id = R.id.flHeader;
      FrameLayout flHeader = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flHeader);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.flMemo;
      FrameLayout flMemo = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flMemo);
      if (flMemo == null) {
        break missingId;
      }

      id = R.id.flRight;
      FrameLayout flRight = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flRight);
      if (flRight == null) {
        break missingId;
      }

      id = R.id.flSummary;
      FrameLayout flSummary = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flSummary);
      if (flSummary == null) {
        break missingId;
      }

      id = R.id.flTitleBar;
      FrameLayout flTitleBar = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flTitleBar);
      if (flTitleBar == null) {
        break missingId;
      }

      id = R.id.flToolBar;
      FrameLayout flToolBar = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flToolBar);
      if (flToolBar == null) {
        break missingId;
      }

      id = R.id.flToolBar2;
      FrameLayout flToolBar2 = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flToolBar2);
      if (flToolBar2 == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      ImageView ivCenter = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCenter);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llBottom);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llHeader);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ltCenter;
      LinearLayout ltCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ltCenter);
      if (ltCenter == null) {
        break missingId;
      }

      // ltCenterTop sits between required lookups but is optional. id keeps R.id.ltCenter, which
      // is harmless because the next required lookup overwrites it before any break.
      LinearLayout ltCenterTop = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ltCenterTop);

      id = R.id.nsv;
      NestedScrollView nsv = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.nsv);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler2;
      RecyclerView recycler2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler2);
      if (recycler2 == null) {
        break missingId;
      }

      // This lookup comes after every required view, so vHeader is searched only once all required
      // views exist.
      View vHeader = ViewBindings.findChildViewById(rootView, R.id.vHeader);

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // rather than the missing-view error.
      return new ActivityBaseOrderDetailBinding((LinearLayout) rootView, detailCl, flFooter,
          flHeader, flMemo, flRight, flSummary, flTitleBar, flToolBar, flToolBar2, ivCenter,
          llBottom, llHeader, ltCenter, ltCenterTop, nsv, recycler, recycler2, vHeader);
    }
    // Example: if flFooter and flHeader are found but flMemo is not, id holds R.id.flMemo and the
    // message ends in id/flMemo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
