/*
 * Holds typed references to the views of the activity_takeaway layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an existing root straight to bind. bind looks up
 * each required child by id in a fixed order, stops at the first one that is absent and throws
 * with that id's resource name. The binding is built only when all eleven are found. The
 * constructor is private, so every instance comes from bind, and every field is non-null and never
 * reassigned.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;
import com.garsavel.merchantassistant.ui.view.DragFloatActionButton;
import com.garsavel.merchantassistant.ui.view.tabview.TabViewLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityTakeawayBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the given view to ConstraintLayout, so a
   * root of any other class fails with ClassCastException instead of producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DragFloatActionButton imgScanning;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivEmptyGoods;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relEmptyGoods;

  @NonNull
  public final RelativeLayout relTitleBar;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TabViewLayout tabViewLayout;

  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the only caller, which guarantees that every argument was found. It
   * stores references to the live views, so changes made through a field show on screen.
   */
  private ActivityTakeawayBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragFloatActionButton imgScanning, @NonNull ImageButton ivBack,
      @NonNull ImageView ivEmptyGoods, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relEmptyGoods,
      @NonNull RelativeLayout relTitleBar, @NonNull HorizontalScrollView scrollView,
      @NonNull TabViewLayout tabViewLayout, @NonNull ImageView tvSearch,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgScanning = imgScanning;
    this.ivBack = ivBack;
    this.ivEmptyGoods = ivEmptyGoods;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.relEmptyGoods = relEmptyGoods;
    this.relTitleBar = relTitleBar;
    this.scrollView = scrollView;
    this.tabViewLayout = tabViewLayout;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTakeawayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not
    // attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTakeawayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the returned view is the layout root
    // rather than the parent. A given parent only supplies layout params here, and attachment is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_takeaway, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTakeawayBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Each lookup first records its id in id, so a break leaves id naming the first
    // view not found and jumps to the throw after the block.
    missingId: {
      id = ViewIds.img_scanning;
      // findChildViewById searches beneath rootView. The cast means a view that has this id but
      // another class raises ClassCastException rather than the missing-view error.
      DragFloatActionButton imgScanning = (DragFloatActionButton) ViewBindings.findChildViewById(rootView, ViewIds.img_scanning);
      if (imgScanning == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageButton ivBack = (ImageButton) ViewBindings.findChildViewById(rootView, ViewIds.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_empty_goods;
      ImageView ivEmptyGoods = (ImageView) ViewBindings.findChildViewById(rootView, ViewIds.iv_empty_goods);
      if (ivEmptyGoods == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, ViewIds.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, ViewIds.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = ViewIds.rel_empty_goods;
      RelativeLayout relEmptyGoods = (RelativeLayout) ViewBindings.findChildViewById(rootView, ViewIds.rel_empty_goods);
      if (relEmptyGoods == null) {
        break missingId;
      }

      id = ViewIds.rel_title_bar;
      RelativeLayout relTitleBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, ViewIds.rel_title_bar);
      if (relTitleBar == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      HorizontalScrollView scrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, ViewIds.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.tabViewLayout;
      TabViewLayout tabViewLayout = (TabViewLayout) ViewBindings.findChildViewById(rootView, ViewIds.tabViewLayout);
      if (tabViewLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_search;
      ImageView tvSearch = (ImageView) ViewBindings.findChildViewById(rootView, ViewIds.tv_search);
      if (tvSearch == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only if all eleven lookups succeeded, so no constructor argument can be null.
      return new ActivityTakeawayBinding((ConstraintLayout) rootView, imgScanning, ivBack,
          ivEmptyGoods, recyclerView, refreshLayout, relEmptyGoods, relTitleBar, scrollView,
          tabViewLayout, tvSearch, tvTitle);
    }
    // For example, if iv_back is absent, id still holds ViewIds.iv_back and getResourceName yields
    // a name of the form package:id/iv_back. The message names that view, and the views after it
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
