/*
 * Gives typed access to the activity_sup_manage layout: two LinearLayouts, a RecyclerView and the
 * top view wrapped in a TitleBarSearchBinding. bind requires rv_list and top and throws a
 * NullPointerException naming the first id missing. container and ll_title are taken as found, so
 * they may be null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySupManageBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root, so getRoot returns it with no further
   * cast.
   */
  private final ConstraintLayout rootView;

  /**
   * May be null, because bind does not check it; the same holds for llTitle, and callers must test
   * both before use.
   */
  public final LinearLayout container;

  public final LinearLayout llTitle;

  public final RecyclerView rvList;

  public final TitleBarSearchBinding top;

  private ActivitySupManageBinding(ConstraintLayout rootView,
      LinearLayout container, LinearLayout llTitle, RecyclerView rvList,
      TitleBarSearchBinding top) {
    this.rootView = rootView;
    this.container = container;
    this.llTitle = llTitle;
    this.rvList = rvList;
    this.top = top;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySupManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySupManageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sup_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySupManageBinding bind(View rootView) {
    int id;
    missingId: {
      // Views looked up without a null check may be absent from the layout.
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container);

      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_title);

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Called only after top has passed its null check; the TitleBarSearchBinding, not the raw
      // view, is what the top field holds.
      TitleBarSearchBinding bindingTop = TitleBarSearchBinding.bind(top);

      // The root cast throws ClassCastException when the tree's root is not a ConstraintLayout,
      // even if rv_list and top were both found.
      return new ActivitySupManageBinding((ConstraintLayout) rootView, container, llTitle, rvList,
          bindingTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
