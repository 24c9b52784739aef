/*
 * Binds the activity_select_data layout's EditText, RecyclerView and included title bar to final
 * fields. inflate creates the tree, and bind resolves the ids in order, throwing for the first one
 * missing.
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

public final class ActivitySelectDataBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout and bind casts to that class, so the layout's top element must
   * be one.
   */
  private final LinearLayout rootView;

  public final EditText edSearch;

  public final RecyclerView rvList;

  public final TitleBar1Binding top;

  private ActivitySelectDataBinding(LinearLayout rootView, EditText edSearch, RecyclerView rvList,
      TitleBar1Binding top) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.rvList = rvList;
    this.top = top;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySelectDataBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static ActivitySelectDataBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the layout root, not parent, is what bind casts. When
    // attachToParent is true it is then added manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySelectDataBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With edSearch found and rv_list missing, id is R.ViewIds.rv_list when the block is left.
    missingId: {
      id = R.ViewIds.ed_search;
      EditText edSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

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
      // TitleBar1Binding.bind may itself throw for a view missing inside the title bar.
      TitleBar1Binding bindingTop = TitleBar1Binding.bind(top);

      // Reached only when all three lookups succeeded.
      return new ActivitySelectDataBinding((LinearLayout) rootView, edSearch, rvList, bindingTop);
    }
    // For example, "com.garsavel.merchantassistant:id/ed_search" if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
