/*
 * Holds typed references to the tab-search layout's search field, list, TabViewLayout and title
 * bar. Both inflate overloads inflate R.layout.activity_tab_search detached and end in bind. bind
 * checks the four ids in a fixed order and stops at the first one not found beneath the root. It
 * then throws a NullPointerException whose message carries that id's resource name. The title bar
 * is returned as a nested TitleBar1Binding, not a raw view.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityTabSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etSearch;

  public final RecyclerView rvList;

  public final TabViewLayout tabLayout;

  public final TitleBar1Binding top;

  private ActivityTabSearchBinding(LinearLayout rootView, EditText etSearch,
      RecyclerView rvList, TabViewLayout tabLayout,
      TitleBar1Binding top) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvList = rvList;
    this.tabLayout = tabLayout;
    this.top = top;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent and no attachment leave the caller to place getRoot() in a container.
   */
  public static ActivityTabSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTabSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true requires a non-null parent, since the root is then added
    // through addView.
    View root = inflater.inflate(R.layout.activity_tab_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTabSearchBinding bind(View rootView) {
    // id tracks the lookup in progress, so a break leaves it at the missing id for the message
    // after the block.
    int id;
    missingId: {
      id = R.ViewIds.et_search;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.et_search);
      if (etSearch == null) {
        break missingId;
      }

      id = R.ViewIds.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.tabLayout;
      // A view with this id that is not a TabViewLayout throws ClassCastException, not the
      // missing-view exception.
      TabViewLayout tabLayout = (TabViewLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, R.ViewIds.top);
      if (top == null) {
        break missingId;
      }
      // The title bar is bound only after the three earlier lookups have passed.
      TitleBar1Binding bindingTop = TitleBar1Binding.bind(top);

      // The cast to LinearLayout runs last, so a wrong root type shows up only after all the
      // children are found.
      return new ActivityTabSearchBinding((LinearLayout) rootView, etSearch, rvList, tabLayout,
          bindingTop);
    }
    // If rv_list is absent, the block breaks with id set to rv_list, and tabLayout and top are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
