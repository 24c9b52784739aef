/*
 * Wraps the supplier-list layout's views in typed fields so callers skip repeated lookups. Both
 * inflate overloads build the tree from R.layout.activity_supplier_list and pass it to bind. bind
 * looks up the search field, the list and the title bar, and throws a NullPointerException naming
 * the first one it cannot find. The title bar is kept as a nested TitleBar1Binding, so its
 * children are reached through top.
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

public final class ActivitySupplierListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText edSearch;

  public final RecyclerView recycler;

  public final TitleBar1Binding top;

  private ActivitySupplierListBinding(ConstraintLayout rootView,
      EditText edSearch, RecyclerView recycler, TitleBar1Binding top) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.recycler = recycler;
    this.top = top;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySupplierListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySupplierListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params, because attachToRoot is false;
    // addView below is the one place the root is attached.
    View root = inflater.inflate(R.layout.activity_supplier_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySupplierListBinding bind(View rootView) {
    // id is set before each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      id = R.ViewIds.ed_search;
      EditText edSearch = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.ed_search);
      if (edSearch == null) {
        break missingId;
      }

      id = R.ViewIds.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.recycler);
      if (recycler == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, R.ViewIds.top);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding bindingTop = TitleBar1Binding.bind(top);

      // The root is cast only after every child lookup succeeds; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivitySupplierListBinding((ConstraintLayout) rootView, edSearch, recycler,
          bindingTop);
    }
    // Only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
