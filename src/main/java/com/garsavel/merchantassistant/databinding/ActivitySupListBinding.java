/*
 * Gives typed access to the activity_sup_list layout: a search EditText, a RecyclerView and the
 * top title bar wrapped in a TitleBar1Binding. inflate builds the tree and calls bind, which
 * requires all three ids and throws a NullPointerException naming the first one missing.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySupListBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the root, so getRoot returns it with no further
   * cast.
   */
  private final ConstraintLayout rootView;

  public final EditText edSearch;

  public final RecyclerView rvList;

  public final TitleBar1Binding top;

  private ActivitySupListBinding(ConstraintLayout rootView, EditText edSearch,
      RecyclerView rvList, TitleBar1Binding top) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.rvList = rvList;
    this.top = top;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySupListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySupListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but attaches by hand, so the returned root is the
    // layout's own; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySupListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ed_search;
      EditText edSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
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

      // The cast throws ClassCastException if the tree's root is any other type, even when all
      // three child ids are present.
      return new ActivitySupListBinding((ConstraintLayout) rootView, edSearch, rvList, bindingTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
