/*
 * Binds the activity_select_delivery_order layout's ClearEditText, RecyclerView, TabViewLayout,
 * included title bar and confirm text view to final fields. inflate creates the tree and hands its
 * root to bind. bind checks the ids in a fixed order and builds the binding only when none is
 * missing; otherwise it throws for the first absent id.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;
import com.garsavel.merchantassistant.ui.view.tabview.TabViewLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySelectDeliveryOrderBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a top element of another class ends in
   * ClassCastException.
   */
  private final LinearLayout rootView;

  public final ClearEditText etSearch;

  public final RecyclerView rvList;

  public final TabViewLayout tabViewLayout;

  public final TitleBar1Binding top;

  public final TextView tvConfirm;

  private ActivitySelectDeliveryOrderBinding(LinearLayout rootView, ClearEditText etSearch,
      RecyclerView rvList, TabViewLayout tabViewLayout, TitleBar1Binding top, TextView tvConfirm) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvList = rvList;
    this.tabViewLayout = tabViewLayout;
    this.top = top;
    this.tvConfirm = tvConfirm;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySelectDeliveryOrderBinding inflate(LayoutInflater inflater) {
    // Without a parent, LayoutInflater ignores the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  public static ActivitySelectDeliveryOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root rather than parent. With attachToParent true
    // the view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_select_delivery_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySelectDeliveryOrderBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id tracks the lookup in progress. So if etSearch and rvList exist but tabViewLayout does
    // not, R.ViewIds.tabViewLayout is named in the exception.
    missingId: {
      id = R.ViewIds.et_search;
      ClearEditText etSearch = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.ViewIds.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.tabViewLayout;
      // Fails with ClassCastException if the view under this id is not a TabViewLayout.
      TabViewLayout tabViewLayout = (TabViewLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabViewLayout == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Its own lookups may throw for a missing title bar child before tvConfirm is checked.
      TitleBar1Binding bindingTop = TitleBar1Binding.bind(top);

      id = R.ViewIds.tvConfirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Every lookup found its view, so all arguments here are non-null.
      return new ActivitySelectDeliveryOrderBinding((LinearLayout) rootView, etSearch, rvList,
          tabViewLayout, bindingTop, tvConfirm);
    }
    // For example, "com.garsavel.merchantassistant:id/tvConfirm" when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
