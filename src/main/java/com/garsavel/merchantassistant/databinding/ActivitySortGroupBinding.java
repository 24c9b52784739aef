/*
 * Binds the activity_sort_group layout, whose root is a LinearLayout, and exposes its search
 * EditText, its RecyclerView and its title bar. inflate creates the root and passes it to bind.
 * bind resolves et_search, rv_list and top in that order and wraps top in a TitleBar1Binding. The
 * first missing ID aborts bind with a NullPointerException that names it.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySortGroupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etSearch;

  public final RecyclerView rvList;

  public final TitleBar1Binding top;

  private ActivitySortGroupBinding(LinearLayout rootView, EditText etSearch,
      RecyclerView rvList, TitleBar1Binding top) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvList = rvList;
    this.top = top;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySortGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySortGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sort_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySortGroupBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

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
      TitleBar1Binding bindingTop = TitleBar1Binding.bind(top);

      // Requires the root itself to be a LinearLayout; the lookups above never check the root's
      // class, so a root of another class fails here with ClassCastException.
      return new ActivitySortGroupBinding((LinearLayout) rootView, etSearch, rvList, bindingTop);
    }
    // id holds whichever of et_search, rv_list or top was tried last, which is the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
