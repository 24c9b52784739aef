/*
 * Binds the activity_template_select layout to its list and a nested title-bar binding. The
 * inflate overloads inflate the layout and pass its root to bind, which can also take an existing
 * root directly. bind finds rv_list and then the top view beneath the root, and wraps the top view
 * with TitleBarSearchBinding.bind. It throws with the resource name of the first id it cannot
 * find.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityTemplateSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A nested binding rather than a View, built in bind from the view found under ViewIds.top.
   */
  @NonNull
  public final TitleBarSearchBinding top;

  private ActivityTemplateSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TitleBarSearchBinding top) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root; a parent, when given, only supplies
    // layout params. Attaching is done below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_template_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = ViewIds.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, ViewIds.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, ViewIds.top);
      if (top == null) {
        break missingId;
      }
      TitleBarSearchBinding binding_top = TitleBarSearchBinding.bind(top);

      return new ActivityTemplateSelectBinding((ConstraintLayout) rootView, rvList, binding_top);
    }
    // For example, if rv_list is absent, id still holds ViewIds.rv_list and top is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
