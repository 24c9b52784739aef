/*
 * Binds the select-settle-pay layout: a LinearLayout root containing a RecyclerView and an
 * included title bar wrapped as a TitleBarSearchBinding. inflate always ends in bind, which looks
 * up rv_list and then top. On the first missing ID, bind throws a NullPointerException carrying
 * that resource's name, so a returned binding has every field set.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySelectSettlePayBinding implements ViewBinding {
  /**
   * The inflated top-level view; getRoot returns it already typed as LinearLayout.
   */
  private final LinearLayout rootView;

  public final RecyclerView rvList;

  public final TitleBarSearchBinding top;

  private ActivitySelectSettlePayBinding(LinearLayout rootView,
      RecyclerView rvList, TitleBarSearchBinding top) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.top = top;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySelectSettlePayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectSettlePayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false for the inflater so the returned view is the layout root;
    // attaching is done separately and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_settle_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySelectSettlePayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rv_list;
      // A view with this ID of a different type makes the cast throw ClassCastException, whereas a
      // null result falls through to the break.
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBarSearchBinding binding_top = TitleBarSearchBinding.bind(top);

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySelectSettlePayBinding((LinearLayout) rootView, rvList, binding_top);
    }
    // For example, if rv_list is found but top is not, id equals R.id.top and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
