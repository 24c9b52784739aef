/*
 * Gives typed access to the views of the aty_area layout: a LinearLayout root holding a
 * RecyclerView and a title bar. Both inflate overloads end in bind, which looks up each required
 * child and throws a NullPointerException naming the first one it cannot find.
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

public final class AtyAreaBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvList;

  public final TitleBarSearchBinding top;

  /**
   * Private, so instances come only from bind, which checks each child for null first; no field is
   * ever null.
   */
  private AtyAreaBinding(LinearLayout rootView, RecyclerView rvList,
      TitleBarSearchBinding top) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.top = top;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AtyAreaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AtyAreaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so that parent only supplies layout params; the explicit
    // addView attaches it, and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.aty_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AtyAreaBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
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
      // The view found under top is handed to TitleBarSearchBinding.bind, and the resulting
      // binding, not the raw view, is what the field top holds.
      TitleBarSearchBinding binding_top = TitleBarSearchBinding.bind(top);

      return new AtyAreaBinding((LinearLayout) rootView, rvList, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
