package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garsavel.merchantassistant.R;

import kotlin.collections.q_2;

import u4.a_2;

/**
 * Binds empty_load_more_view. The three children are kept as plain View, so no cast can fail for
 * them; only the root cast to LinearLayout can.
 */
public final class EmptyLoadMoreViewBinding implements a_2 {
  private final LinearLayout rootView;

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

  /**
   * Throws NullPointerException naming the first missing view, in the order viewLoadMore,
   * viewLoadMoreEnd, viewLoadMoreFail.
   */
  public static EmptyLoadMoreViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.viewLoadMore;
      View viewLoadMore = q_2.y(id, rootView);
      if (viewLoadMore == null) {
        break missingId;
      }

      id = R.ViewIds.viewLoadMoreEnd;
      View viewLoadMoreEnd = q_2.y(id, rootView);
      if (viewLoadMoreEnd == null) {
        break missingId;
      }

      id = R.ViewIds.viewLoadMoreFail;
      View viewLoadMoreFail = q_2.y(id, rootView);
      if (viewLoadMoreFail == null) {
        break missingId;
      }

      return new EmptyLoadMoreViewBinding((LinearLayout) rootView, viewLoadMore, viewLoadMoreEnd,
          viewLoadMoreFail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
