/*
 * Wraps the promotion list screen's layout: a RecyclerView, a TabViewLayout and a nested title bar
 * binding. inflate builds the layout and hands it to bind. bind finds the three required views in
 * order, wraps the title bar view in its own TitleBar1Binding, and throws a NullPointerException
 * naming the first id it could not find.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityMallPromotionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TabViewLayout tabLayout;

  /**
   * A binding rather than a view, so callers reach the title bar's children through its fields.
   */
  @NonNull
  public final TitleBar1Binding titleBar;

  private ActivityMallPromotionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TabViewLayout tabLayout,
      @NonNull TitleBar1Binding titleBar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMallPromotionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMallPromotionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view only on request, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mall_promotion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMallPromotionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvList;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabViewLayout tabLayout = (TabViewLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Taken as a plain View, because it is only handed on to TitleBar1Binding.bind.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBar1Binding binding_titleBar = TitleBar1Binding.bind(titleBar);

      // The root is cast to ConstraintLayout, so calling bind on a root of another type fails with
      // a ClassCastException after all lookups have passed.
      return new ActivityMallPromotionListBinding((ConstraintLayout) rootView, rvList, tabLayout,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
