/*
 * Binds the activity_original_order layout: a checkbox, a filter container, a list and an included
 * search title bar, all required. Both inflate paths end in bind, which looks the four views up in
 * a fixed order, wraps the title bar in its own binding, and throws if any is missing.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable, and the private constructor leaves bind as the only way to create one.
 */
public final class ActivityOriginalOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleBarSearchBinding top;

  private ActivityOriginalOrderBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull LinearLayout llFilter, @NonNull RecyclerView rvList,
      @NonNull TitleBarSearchBinding top) {
    this.rootView = rootView;
    this.cb = cb;
    this.llFilter = llFilter;
    this.rvList = rvList;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOriginalOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOriginalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout params; attaching happens next, only when
    // attachToParent is true, and then parent cannot be null.
    View root = inflater.inflate(R.layout.activity_original_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOriginalOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cb, ll_filter, rv_list, top, so when several views are absent the
    // error names the first in that order.
    missingId: {
      id = R.id.cb;
      CheckBox cb = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cb);
      if (cb == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_filter);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        break missingId;
      }
      // Wrapping the found title bar view gives the top field typed access through a
      // TitleBarSearchBinding instead of the raw view.
      TitleBarSearchBinding binding_top = TitleBarSearchBinding.bind(top);

      // Reached only when all four lookups succeeded; the root is cast to LinearLayout, so any
      // other root type throws here.
      return new ActivityOriginalOrderBinding((LinearLayout) rootView, cb, llFilter, rvList,
          binding_top);
    }
    // The ID left by the failed check above becomes a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
