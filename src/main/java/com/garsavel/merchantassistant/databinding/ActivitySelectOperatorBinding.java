/*
 * Binds the select-operator layout: a LinearLayout root holding a search EditText, a RecyclerView
 * and an included title bar wrapped in a nested TitleBar1Binding. Each inflate overload ends in
 * bind, which looks up ed_search, rv_list and top in that order. It throws a NullPointerException
 * naming the first ID it cannot find, so a constructed binding never holds null fields.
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

public final class ActivitySelectOperatorBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText edSearch;

  public final RecyclerView rvList;

  /**
   * Nested binding built in bind from the view with ID top; the nested bind receives that child
   * view, not rootView.
   */
  public final TitleBar1Binding top;

  private ActivitySelectOperatorBinding(LinearLayout rootView,
      EditText edSearch, RecyclerView rvList, TitleBar1Binding top) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.rvList = rvList;
    this.top = top;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySelectOperatorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectOperatorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's own root; it is added to
    // parent only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySelectOperatorBinding bind(View rootView) {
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
      // Kept as a plain View because it is passed on to TitleBar1Binding.bind rather than stored
      // itself.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      return new ActivitySelectOperatorBinding((LinearLayout) rootView, edSearch, rvList,
          binding_top);
    }
    // id still holds the last ID tried. For example, if the search box was found but the list was
    // not, the message names rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
