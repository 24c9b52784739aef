/*
 * Holds typed references to the rv_list list, the top search bar and the tv_ok view of the
 * activity_multiple_customer layout, whose root is a LinearLayout. inflate creates the tree and
 * delegates to bind, which finds each child by id, wraps top in a TitleBarSearchBinding and builds
 * the instance. Lookups run in a fixed order, and the first missing one stops binding with an
 * exception, so no field of a returned instance is null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityMultipleCustomerBinding implements ViewBinding {
  /**
   * Comes from a cast in bind, so passing a root that is not a LinearLayout throws
   * ClassCastException before any field is set.
   */
  private final LinearLayout rootView;

  public final RecyclerView rvList;

  public final TitleBarSearchBinding top;

  public final TextView tvOk;

  private ActivityMultipleCustomerBinding(LinearLayout rootView,
      RecyclerView rvList, TitleBarSearchBinding top, TextView tvOk) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.top = top;
    this.tvOk = tvOk;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMultipleCustomerBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static ActivityMultipleCustomerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps root as the inflated layout rather than parent, which bind needs;
    // attaching happens separately and only when asked.
    View root = inflater.inflate(R.layout.activity_multiple_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMultipleCustomerBinding bind(View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBarSearchBinding binding_top = TitleBarSearchBinding.bind(top);

      id = R.ViewIds.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new ActivityMultipleCustomerBinding((LinearLayout) rootView, rvList, binding_top,
          tvOk);
    }
    // Reached only by a break, with id naming the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
