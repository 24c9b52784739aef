/*
 * Binds the activity_single_item_cls_level layout, a ConstraintLayout root that holds a
 * RecyclerView and a title bar. Both inflate overloads end in bind. bind finds rv_list and then
 * title_bar, wraps title_bar in a TitleBar1Binding, and returns the root and both references
 * together. If either ID is absent, bind throws a NullPointerException carrying that ID's resource
 * name instead of returning.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySingleItemClsLevelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView rvList;

  public final TitleBar1Binding titleBar;

  private ActivitySingleItemClsLevelBinding(ConstraintLayout rootView,
      RecyclerView rvList, TitleBar1Binding titleBar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.titleBar = titleBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySingleItemClsLevelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySingleItemClsLevelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so inflate returns the layout root, not the parent; attaching
    // is left to the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_single_item_cls_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySingleItemClsLevelBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBar1Binding bindingTitleBar = TitleBar1Binding.bind(titleBar);

      return new ActivitySingleItemClsLevelBinding((ConstraintLayout) rootView, rvList,
          bindingTitleBar);
    }
    // Reached only through break, with id still set to the failed lookup: rv_list if the list is
    // missing, otherwise title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
