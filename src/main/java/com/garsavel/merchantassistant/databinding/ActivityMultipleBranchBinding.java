/*
 * Wraps the activity_multiple_branch layout, whose root is a ConstraintLayout, in typed fields for
 * rv_list, top and tv_ok. The inflate overloads build the view tree and pass it to bind, or a
 * caller can call bind on a tree that already exists. bind looks up each id below the root and
 * wraps top in a TitleBarSearchBinding. If any lookup fails it throws, so a binding that is
 * returned has every public field non-null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityMultipleBranchBinding implements ViewBinding {
  /**
   * Set from the view given to bind, which casts it; a root of another type fails there with a
   * ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final RecyclerView rvList;

  public final TitleBarSearchBinding top;

  public final TextView tvOk;

  private ActivityMultipleBranchBinding(ConstraintLayout rootView,
      RecyclerView rvList, TitleBarSearchBinding top, TextView tvOk) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.top = top;
    this.tvOk = tvOk;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMultipleBranchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMultipleBranchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root and not
    // parent, while parent still supplies layout params. Attaching is done by hand afterwards; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_multiple_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMultipleBranchBinding bind(View rootView) {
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
      // top is bound before tv_ok is looked up, so any failure inside the nested bind surfaces
      // before a missing tv_ok would be reported.
      TitleBarSearchBinding binding_top = TitleBarSearchBinding.bind(top);

      id = R.ViewIds.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new ActivityMultipleBranchBinding((ConstraintLayout) rootView, rvList, binding_top,
          tvOk);
    }
    // id still holds the id that failed, so the message names the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
