/*
 * Binds the activity_select_department layout's RecyclerView and included search title bar to
 * final fields. inflate builds the tree, and bind looks up both ids in order, throwing for the
 * first that is missing.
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

public final class ActivitySelectDepartmentBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be of that class.
   */
  private final LinearLayout rootView;

  public final RecyclerView rvList;

  public final TitleBarSearchBinding titleBar;

  private ActivitySelectDepartmentBinding(LinearLayout rootView, RecyclerView rvList,
      TitleBarSearchBinding titleBar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySelectDepartmentBinding inflate(LayoutInflater inflater) {
    // A null parent drops the root's layout_ attributes during inflation.
    return inflate(inflater, null, false);
  }

  public static ActivitySelectDepartmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Kept detached here so bind receives the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySelectDepartmentBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If rvList is absent, id is R.ViewIds.rv_list at the throw and title_bar is never looked up.
    missingId: {
      id = R.ViewIds.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // TitleBarSearchBinding.bind can throw for a view missing inside the title bar.
      TitleBarSearchBinding bindingTitleBar = TitleBarSearchBinding.bind(titleBar);

      // Reached only after both lookups succeed.
      return new ActivitySelectDepartmentBinding((LinearLayout) rootView, rvList, bindingTitleBar);
    }
    // For example, "com.garsavel.merchantassistant:id/title_bar" when the title bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
