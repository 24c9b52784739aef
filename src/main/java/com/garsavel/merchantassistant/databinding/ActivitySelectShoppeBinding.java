/*
 * Binds the select-shoppe layout: a ConstraintLayout root holding a search EditText, a
 * RecyclerView and an included title bar wrapped as a nested TitleBar1Binding. Every inflate path
 * ends in bind, which looks up ed_search, rv_list and top in that order. It throws a
 * NullPointerException naming the first absent ID, so the private constructor only ever receives
 * non-null views.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySelectShoppeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot returns that type directly; bind's cast decides which
   * root views are accepted.
   */
  private final ConstraintLayout rootView;

  public final EditText edSearch;

  public final RecyclerView rvList;

  public final TitleBar1Binding top;

  private ActivitySelectShoppeBinding(ConstraintLayout rootView,
      EditText edSearch, RecyclerView rvList, TitleBar1Binding top) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.rvList = rvList;
    this.top = top;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySelectShoppeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectShoppeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout's own root; when attachToParent is
    // true it is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_select_shoppe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySelectShoppeBinding bind(View rootView) {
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
      // Held as a plain View because it is handed to TitleBar1Binding.bind and only the resulting
      // nested binding is stored.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      // Casting rootView to ConstraintLayout throws ClassCastException if bind is given a root of
      // another type, even when all three children were found.
      return new ActivitySelectShoppeBinding((ConstraintLayout) rootView, edSearch, rvList,
          binding_top);
    }
    // id holds whichever ID failed last. For example, if ed_search is absent, the block breaks at
    // once and the message names ed_search without rv_list or top being checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
