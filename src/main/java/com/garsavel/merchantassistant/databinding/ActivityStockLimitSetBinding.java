/*
 * Binds activity_stock_limit_set: a search EditText, a draggable scan button, class and
 * small-class RecyclerViews, a refreshable goods list and a ComposeView title inside a
 * LinearLayout root. bind resolves each required child by id in declaration order and fails on the
 * first one that is absent. The main field is not looked up but taken from the root itself, so
 * main and getRoot() are the same object. Only a complete set of views reaches the private
 * constructor.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.DragFloatActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityStockLimitSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSmallClass;

  @NonNull
  public final EditText edtSearch;

  /**
   * Typed as the app's DragFloatActionButton, so the cast in bind requires the layout to declare
   * that class, or a subclass, under img_scanning.
   */
  @NonNull
  public final DragFloatActionButton imgScanning;

  @NonNull
  public final ImageView ivView2;

  /**
   * Refers to the same view as rootView, so it needs no id check and cannot be absent.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final RecyclerView rvGoodsList;

  @NonNull
  public final RecyclerView rvSmallClass;

  @NonNull
  public final ComposeView titleView;

  /**
   * Takes main separately from rootView even though bind passes the same object for both.
   */
  private ActivityStockLimitSetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSmallClass, @NonNull EditText edtSearch,
      @NonNull DragFloatActionButton imgScanning, @NonNull ImageView ivView2,
      @NonNull LinearLayout main, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvClass, @NonNull RecyclerView rvGoodsList,
      @NonNull RecyclerView rvSmallClass, @NonNull ComposeView titleView) {
    this.rootView = rootView;
    this.clSmallClass = clSmallClass;
    this.edtSearch = edtSearch;
    this.imgScanning = imgScanning;
    this.ivView2 = ivView2;
    this.main = main;
    this.refreshLayout = refreshLayout;
    this.rvClass = rvClass;
    this.rvGoodsList = rvGoodsList;
    this.rvSmallClass = rvSmallClass;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockLimitSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockLimitSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_limit_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockLimitSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The underscored ids (cl_small_class, edt_search and so on) and the camel-case ones
      // (refreshLayout, rvGoodsList, titleView) must match the layout exactly, since each is
      // resolved through R.id.
      id = R.id.cl_small_class;
      ConstraintLayout clSmallClass = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSmallClass == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.img_scanning;
      // A view under img_scanning that is not a DragFloatActionButton fails this cast with
      // ClassCastException rather than being reported as missing.
      DragFloatActionButton imgScanning = (DragFloatActionButton) ViewBindings.findChildViewById(rootView, id);
      if (imgScanning == null) {
        break missingId;
      }

      id = R.id.iv_view2;
      ImageView ivView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivView2 == null) {
        break missingId;
      }

      // The root layout doubles as the "main" view
      LinearLayout main = (LinearLayout) rootView;

      // main needed no check, so after iv_view2 the next failure that can be reported is a missing
      // refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_class;
      RecyclerView rvClass = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.rvGoodsList;
      RecyclerView rvGoodsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.rv_small_class;
      RecyclerView rvSmallClass = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSmallClass == null) {
        break missingId;
      }

      id = R.id.titleView;
      ComposeView titleView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView was already cast to LinearLayout when main was taken, so this second cast cannot
      // fail at this point.
      return new ActivityStockLimitSetBinding((LinearLayout) rootView, clSmallClass, edtSearch,
          imgScanning, ivView2, main, refreshLayout, rvClass, rvGoodsList, rvSmallClass, titleView);
    }
    // Names the first id that failed. For example, a layout lacking rv_small_class gets through
    // seven lookups and the message names rv_small_class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
