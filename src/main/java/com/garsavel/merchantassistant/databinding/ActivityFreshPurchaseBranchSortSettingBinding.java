/*
 * Wraps the branch sort setting layout in typed fields. inflate creates the tree; bind finds four
 * views and the included title bar by id, then either builds the binding or throws a
 * NullPointerException naming the first missing id. The title bar is found as a plain View and
 * handed to TitleBar1Binding.bind, so its own children are bound by that class rather than here.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_fresh_purchase_branch_sort_setting: an included title bar and a container
 * holding the list, its empty view and the add row, all required.
 */
public final class ActivityFreshPurchaseBranchSortSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFreshPurchaseBranchSort;

  @NonNull
  public final LinearLayout emptyLtFreshPurchaseBranchSort;

  @NonNull
  public final LinearLayout ltFreshPurchaseBranchAdd;

  @NonNull
  public final RecyclerView rvFreshPurchaseBranchSort;

  @NonNull
  public final TitleBar1Binding titleBar;

  private ActivityFreshPurchaseBranchSortSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFreshPurchaseBranchSort,
      @NonNull LinearLayout emptyLtFreshPurchaseBranchSort,
      @NonNull LinearLayout ltFreshPurchaseBranchAdd,
      @NonNull RecyclerView rvFreshPurchaseBranchSort, @NonNull TitleBar1Binding titleBar) {
    this.rootView = rootView;
    this.clFreshPurchaseBranchSort = clFreshPurchaseBranchSort;
    this.emptyLtFreshPurchaseBranchSort = emptyLtFreshPurchaseBranchSort;
    this.ltFreshPurchaseBranchAdd = ltFreshPurchaseBranchAdd;
    this.rvFreshPurchaseBranchSort = rvFreshPurchaseBranchSort;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreshPurchaseBranchSortSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreshPurchaseBranchSortSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given, so the parent only shapes LayoutParams;
    // asking to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_fresh_purchase_branch_sort_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreshPurchaseBranchSortSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids come from R.ViewIds here; the lookups run in the order of the constructor's arguments,
      // and the first one missing is the one reported.
      id = R.ViewIds.cl_fresh_purchase_branch_sort;
      // findChildViewById is generic, so the type comes from the variable; a view of another type
      // under this id throws ClassCastException at this assignment.
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }
      id = R.ViewIds.empty_lt_fresh_purchase_branch_sort;
      LinearLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      id = R.ViewIds.lt_fresh_purchase_branch_add;
      LinearLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }
      id = R.ViewIds.rv_fresh_purchase_branch_sort;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }
      id = R.ViewIds.title_bar;
      // The included title bar is fetched as a View because only its root is needed here; its
      // typed fields are produced by TitleBar1Binding.bind below.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The root is cast to LinearLayout and the title bar is bound only after all five lookups
      // have passed.
      return new ActivityFreshPurchaseBranchSortSettingBinding((LinearLayout) rootView, cl, empty,
          add, rv, TitleBar1Binding.bind(titleBar));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
