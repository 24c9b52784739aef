/*
 * Binds the activity_adjustment_list layout to its RecyclerView and included title bar. inflate
 * builds the layout and passes its root to bind, which requires both children and throws, naming
 * the first one that is absent.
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

public final class ActivityAdjustmentListBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Non-null in every instance, because bind throws before construction if rv_list is missing.
   * Setting its adapter and layout manager is left to callers.
   */
  public final RecyclerView rvList;

  public final TitleBar1Binding top;

  private ActivityAdjustmentListBinding(LinearLayout rootView,
      RecyclerView rvList, TitleBar1Binding top) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.top = top;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAdjustmentListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAdjustmentListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the layout root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_adjustment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAdjustmentListBinding bind(View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      // rv_list is checked before top, so if both are missing only rv_list is named in the
      // exception.
      id = R.ViewIds.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, R.ViewIds.top);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAdjustmentListBinding((LinearLayout) rootView, rvList, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
