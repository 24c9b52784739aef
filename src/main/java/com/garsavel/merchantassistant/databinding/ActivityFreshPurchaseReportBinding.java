/*
 * Holds typed references to the activity_fresh_purchase_report layout: header and bottom sections,
 * two scroll views, two lists, a Compose host, a nested title-bar binding and many labels. inflate
 * builds the view tree and passes its LinearLayout root to bind. bind looks up each required child
 * by ID in a fixed order, binds the included title bar through TitleBar1Binding, and only then
 * calls the private constructor. A null lookup stops the sequence and raises an exception naming
 * that ID, so no binding object is ever built with missing views.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ObservableScrollView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityFreshPurchaseReportBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the supplied view to LinearLayout only at
   * the final constructor call, so a root of another type fails after every lookup has passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * Typed as LinearLayout. bind casts the cl_v2 view to that type, so the layout must declare it
   * as a LinearLayout or a subclass, or a ClassCastException is thrown.
   */
  @NonNull
  public final LinearLayout clV2;

  /**
   * A Compose host inside this view layout; the binding only holds the reference and sets no
   * content on it.
   */
  @NonNull
  public final ComposeView cvException;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View line1;

  @NonNull
  public final View lineTvException;

  @NonNull
  public final View lineTvGoods;

  @NonNull
  public final LinearLayout llTableTop;

  @NonNull
  public final LinearLayout llV2;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Two separate ObservableScrollView instances are kept, found under the IDs scrollView and
   * scrollView1; the binding does nothing to link their scrolling.
   */
  @NonNull
  public final ObservableScrollView scrollView;

  @NonNull
  public final ObservableScrollView scrollView1;

  /**
   * A nested binding for the included title bar rather than a plain View.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvBt;

  @NonNull
  public final TextView tvException;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCost;

  @NonNull
  public final TextView tvV10;

  @NonNull
  public final TextView tvV11;

  @NonNull
  public final TextView tvV8;

  @NonNull
  public final TextView tvV9;

  @NonNull
  public final View viewScroll;

  /**
   * Called only from bind after every lookup has succeeded. With ten TextViews and six plain Views
   * among the parameters, the argument order in bind must match this list exactly, since a swapped
   * pair would still compile.
   */
  private ActivityFreshPurchaseReportBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clHead,
      @NonNull LinearLayout clV2, @NonNull ComposeView cvException, @NonNull View emptyView,
      @NonNull View line1, @NonNull View lineTvException, @NonNull View lineTvGoods,
      @NonNull LinearLayout llTableTop, @NonNull LinearLayout llV2, @NonNull RecyclerView rvLeft,
      @NonNull RecyclerView rvList, @NonNull ObservableScrollView scrollView,
      @NonNull ObservableScrollView scrollView1, @NonNull TitleBar1Binding top,
      @NonNull View topLine, @NonNull TextView tvBt, @NonNull TextView tvException,
      @NonNull TextView tvGood, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleCost, @NonNull TextView tvV10, @NonNull TextView tvV11,
      @NonNull TextView tvV8, @NonNull TextView tvV9, @NonNull View viewScroll) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clHead = clHead;
    this.clV2 = clV2;
    this.cvException = cvException;
    this.emptyView = emptyView;
    this.line1 = line1;
    this.lineTvException = lineTvException;
    this.lineTvGoods = lineTvGoods;
    this.llTableTop = llTableTop;
    this.llV2 = llV2;
    this.rvLeft = rvLeft;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.scrollView1 = scrollView1;
    this.top = top;
    this.topLine = topLine;
    this.tvBt = tvBt;
    this.tvException = tvException;
    this.tvGood = tvGood;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleCost = tvTitleCost;
    this.tvV10 = tvV10;
    this.tvV11 = tvV11;
    this.tvV8 = tvV8;
    this.tvV9 = tvV9;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityFreshPurchaseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional only when attachToParent is false, since attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityFreshPurchaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs. parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_fresh_purchase_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated root that is a LinearLayout with every ID below present. Lookups
   * run in the listed order, so when several views are missing only the first one is reported.
   */
  @NonNull
  public static ActivityFreshPurchaseReportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Leaving this labeled block early skips the return, which is the only way to reach the throw
    // at the end.
    missingId: {
      // Assigning id before each lookup means, for example, that if clBottom and clHead are found
      // but cl_v2 is missing, the block is left with id equal to cl_v2, and that name appears in
      // the message.
      id = R.ViewIds.clBottom;
      ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.clBottom);
      if (clBottom == null) {
        break missingId;
      }

      id = R.ViewIds.clHead;
      ConstraintLayout clHead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.clHead);
      if (clHead == null) {
        break missingId;
      }

      id = R.ViewIds.cl_v2;
      LinearLayout clV2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_v2);
      if (clV2 == null) {
        break missingId;
      }

      id = R.ViewIds.cvException;
      ComposeView cvException = (ComposeView) ViewBindings.findChildViewById(rootView, R.ViewIds.cvException);
      if (cvException == null) {
        break missingId;
      }

      id = R.ViewIds.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, R.ViewIds.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      id = R.ViewIds.line1;
      View line1 = ViewBindings.findChildViewById(rootView, R.ViewIds.line1);
      if (line1 == null) {
        break missingId;
      }

      id = R.ViewIds.lineTvException;
      View lineTvException = ViewBindings.findChildViewById(rootView, R.ViewIds.lineTvException);
      if (lineTvException == null) {
        break missingId;
      }

      id = R.ViewIds.lineTvGoods;
      View lineTvGoods = ViewBindings.findChildViewById(rootView, R.ViewIds.lineTvGoods);
      if (lineTvGoods == null) {
        break missingId;
      }

      id = R.ViewIds.llTableTop;
      LinearLayout llTableTop = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.llTableTop);
      if (llTableTop == null) {
        break missingId;
      }

      id = R.ViewIds.ll_v2;
      LinearLayout llV2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.ll_v2);
      if (llV2 == null) {
        break missingId;
      }

      id = R.ViewIds.rvLeft;
      RecyclerView rvLeft = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.rvLeft);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.ViewIds.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView;
      ObservableScrollView scrollView = (ObservableScrollView) ViewBindings.findChildViewById(rootView, R.ViewIds.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.ViewIds.scrollView1;
      ObservableScrollView scrollView1 = (ObservableScrollView) ViewBindings.findChildViewById(rootView, R.ViewIds.scrollView1);
      if (scrollView1 == null) {
        break missingId;
      }

      // The included title bar is located as a plain View first, so a missing include is reported
      // under this ID.
      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, R.ViewIds.top);
      if (top == null) {
        break missingId;
      }
      // Any exception from binding the title bar's own children is not caught here and leaves bind
      // unchanged.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.ViewIds.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, R.ViewIds.topLine);
      if (topLine == null) {
        break missingId;
      }

      id = R.ViewIds.tv_bt;
      TextView tvBt = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_bt);
      if (tvBt == null) {
        break missingId;
      }

      id = R.ViewIds.tvException;
      TextView tvException = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvException);
      if (tvException == null) {
        break missingId;
      }

      id = R.ViewIds.tv_good;
      TextView tvGood = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_good);
      if (tvGood == null) {
        break missingId;
      }

      id = R.ViewIds.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitleCost;
      TextView tvTitleCost = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvTitleCost);
      if (tvTitleCost == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v10;
      TextView tvV10 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v10);
      if (tvV10 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v11;
      TextView tvV11 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v11);
      if (tvV11 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v8;
      TextView tvV8 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v8);
      if (tvV8 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v9;
      TextView tvV9 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v9);
      if (tvV9 == null) {
        break missingId;
      }

      // Last lookup; once it succeeds every local is non-null, so the constructor call below never
      // receives a missing view.
      id = R.ViewIds.view_scroll;
      View viewScroll = ViewBindings.findChildViewById(rootView, R.ViewIds.view_scroll);
      if (viewScroll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a wrongly typed root passes all lookups and
      // then fails with ClassCastException.
      return new ActivityFreshPurchaseReportBinding((LinearLayout) rootView, clBottom, clHead, clV2,
          cvException, emptyView, line1, lineTvException, lineTvGoods, llTableTop, llV2, rvLeft,
          rvList, scrollView, scrollView1, binding_top, topLine, tvBt, tvException, tvGood, tvTime,
          tvTitle, tvTitleCost, tvV10, tvV11, tvV8, tvV9, viewScroll);
    }
    // Converts the numeric ID to its full package:type/entry resource name for the message; if the
    // ID has no name, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers get either a fully bound object or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
