/*
 * Binds the activity_client_manage layout to a search field, a list, a tab layout and a title bar.
 * inflate builds the tree and hands it to bind. bind looks up four ids in field-name order, wraps
 * the title view in its own binding, and throws with the first missing id's resource name if any
 * lookup returns null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;
import com.garsavel.merchantassistant.ui.view.tabview.TabViewLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * The root and all four references are final, and a holder exists only after bind has checked
 * every one.
 */
public final class ActivityClientManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText edSearch;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Holds the app's TabViewLayout found under R.id.tabViews, so its own methods are available
   * without a cast.
   */
  @NonNull
  public final TabViewLayout tabViews;

  @NonNull
  public final TitleBar1Binding top;

  private ActivityClientManageBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText edSearch, @NonNull RecyclerView rvList,
      @NonNull TabViewLayout tabViews, @NonNull TitleBar1Binding top) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.rvList = rvList;
    this.tabViews = tabViews;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a true attachToParent then adds the root to parent, which
    // must not be null in that case.
    View root = inflater.inflate(R.layout.activity_client_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ed_search;
      // The cast to ClearEditText throws ClassCastException if the view under ed_search is of
      // another class, a failure separate from the missing-view error.
      ClearEditText edSearch = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tabViews;
      TabViewLayout tabViews = (TabViewLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabViews == null) {
        break missingId;
      }

      // Looked up last, so if both ed_search and top are missing, the message names ed_search.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      // The cast assumes the layout's root is a LinearLayout, matching the declared type of
      // rootView and getRoot.
      return new ActivityClientManageBinding((LinearLayout) rootView, edSearch, rvList, tabViews,
          binding_top);
    }
    // The message joins the fixed prefix with the full resource name, for example Missing required
    // view with ID: com.garsavel.merchantassistant:id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
