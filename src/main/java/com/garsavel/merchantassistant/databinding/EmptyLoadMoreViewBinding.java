/*
 * Binds an empty_load_more_view layout with a LinearLayout root and three required child views,
 * kept as plain View references with no narrower cast. bind searches for each in a fixed order and
 * stops at the first one absent, throwing a NullPointerException whose message carries that ID's
 * resource name.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class EmptyLoadMoreViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as View, so any widget class used in the layout for this ID is accepted without a cast.
   */
  public final View viewLoadMore;

  public final View viewLoadMoreEnd;

  public final View viewLoadMoreFail;

  private EmptyLoadMoreViewBinding(LinearLayout rootView, View viewLoadMore,
      View viewLoadMoreEnd, View viewLoadMoreFail) {
    this.rootView = rootView;
    this.viewLoadMore = viewLoadMore;
    this.viewLoadMoreEnd = viewLoadMoreEnd;
    this.viewLoadMoreFail = viewLoadMoreFail;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EmptyLoadMoreViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EmptyLoadMoreViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_load_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyLoadMoreViewBinding bind(View rootView) {
    int id;
    missingId: {
      // The order of checks decides which ID is reported: with viewLoadMoreEnd and
      // viewLoadMoreFail both absent, the second lookup breaks first and the message names
      // viewLoadMoreEnd.
      id = R.ViewIds.viewLoadMore;
      View viewLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadMore == null) {
        break missingId;
      }

      id = R.ViewIds.viewLoadMoreEnd;
      View viewLoadMoreEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadMoreEnd == null) {
        break missingId;
      }

      id = R.ViewIds.viewLoadMoreFail;
      View viewLoadMoreFail = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadMoreFail == null) {
        break missingId;
      }

      // Only this cast can fail on type here, with ClassCastException if the root is not a
      // LinearLayout.
      return new EmptyLoadMoreViewBinding((LinearLayout) rootView, viewLoadMore, viewLoadMoreEnd,
          viewLoadMoreFail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
