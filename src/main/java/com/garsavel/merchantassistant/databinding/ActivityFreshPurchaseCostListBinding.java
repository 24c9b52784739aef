/*
 * Gives typed access to the cost list layout. inflate builds the tree and passes its root to bind.
 * bind finds the list and the included title bar, binds the title bar through TitleBar1Binding,
 * and either builds the binding or throws a NullPointerException naming the first missing id.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_fresh_purchase_cost_list: a list and an included title bar, both required. The root
 * must be a LinearLayout or the cast in bind throws.
 */
public final class ActivityFreshPurchaseCostListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TitleBar1Binding titleBar;

  private ActivityFreshPurchaseCostListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TitleBar1Binding titleBar) {
    this.rootView = rootView;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreshPurchaseCostListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes cannot become LayoutParams, so they are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreshPurchaseCostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation, so inflate returns the new root rather than the
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fresh_purchase_cost_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreshPurchaseCostListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.rv;
      // The lookup passes R.ViewIds.rv directly; id was set to the same value just above, and id
      // is what the error message reports.
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.rv);
      if (rv == null) {
        break missingId;
      }

      // id is updated before each lookup so that the exception below names the first view that was
      // absent.
      id = R.ViewIds.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, R.ViewIds.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar's children are bound by TitleBar1Binding, after this class has
      // confirmed that the included root exists.
      TitleBar1Binding binding_titleBar = TitleBar1Binding.bind(titleBar);

      // A root of another type throws ClassCastException here, even though both children were
      // found.
      return new ActivityFreshPurchaseCostListBinding((LinearLayout) rootView, rv, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource; it ends in ":id/title_bar" when only the title bar is
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
