/*
 * Binds the aty_search_item layout, whose LinearLayout root holds a RecyclerView and a title bar
 * bound through TitleBarSearchBinding. inflate produces the root and passes it to bind, which
 * casts the root, looks up the two children in order and throws a NullPointerException naming the
 * first one missing.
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

public final class AtySearchItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind fills it from the root itself, not from a
   * child lookup.
   */
  public final LinearLayout activityItemInfo;

  public final RecyclerView recyclerView;

  public final TitleBarSearchBinding top;

  private AtySearchItemBinding(LinearLayout rootView,
      LinearLayout activityItemInfo, RecyclerView recyclerView,
      TitleBarSearchBinding top) {
    this.rootView = rootView;
    this.activityItemInfo = activityItemInfo;
    this.recyclerView = recyclerView;
    this.top = top;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AtySearchItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AtySearchItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AtySearchItemBinding bind(View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Taken straight from the root, so this field can never be reported missing; a root that is
      // not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout activityItemInfo = (LinearLayout) rootView;

      id = R.ViewIds.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBarSearchBinding binding_top = TitleBarSearchBinding.bind(top);

      // rootView is passed twice in effect: once as the root and once as activityItemInfo, so both
      // fields point to one object.
      return new AtySearchItemBinding((LinearLayout) rootView, activityItemInfo, recyclerView,
          binding_top);
    }
    // id holds the ID of the failed lookup, either recycler_view or top, since the root cast
    // cannot reach this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
