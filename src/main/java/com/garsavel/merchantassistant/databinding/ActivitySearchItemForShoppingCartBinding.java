/*
 * Gives typed, final-field access to the identified views of the
 * activity_search_item_for_shopping_cart layout. These are a ClearEditText, two text views, a
 * SmartRefreshLayout, a RecyclerView and an included title bar bound through
 * LayoutTitleBarMoreBinding. inflate builds the tree and passes the root to bind. bind resolves
 * each id in order, then either constructs the binding or throws a NullPointerException naming the
 * first view not found.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySearchItemForShoppingCartBinding implements ViewBinding {
  /**
   * bind casts this to ConstraintLayout, which fails with ClassCastException if the layout's top
   * element has another class.
   */
  private final ConstraintLayout rootView;

  public final ClearEditText etSearch;

  public final TextView ok;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rv;

  public final LayoutTitleBarMoreBinding titleBar;

  public final TextView tvSearch;

  private ActivitySearchItemForShoppingCartBinding(ConstraintLayout rootView,
      ClearEditText etSearch, TextView ok, SmartRefreshLayout refreshLayout, RecyclerView rv,
      LayoutTitleBarMoreBinding titleBar, TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ok = ok;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvSearch = tvSearch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchItemForShoppingCartBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are dropped during inflation.
    return inflate(inflater, null, false);
  }

  public static ActivitySearchItemForShoppingCartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the returned view is the layout root that bind
    // expects, not parent.
    View root = inflater.inflate(R.layout.activity_search_item_for_shopping_cart, parent, false);
    if (attachToParent) {
      // A null parent on this path throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchItemForShoppingCartBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and id keeps the last one tried. So if etSearch and ok are found
    // and refreshLayout is not, R.ViewIds.refreshLayout reaches the throw.
    missingId: {
      id = R.ViewIds.et_search;
      ClearEditText etSearch = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.ViewIds.ok;
      TextView ok = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.ViewIds.refreshLayout;
      // Casts like this one throw ClassCastException if the view under the id belongs to a
      // different class.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.ViewIds.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.ViewIds.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // LayoutTitleBarMoreBinding.bind performs its own lookups and can throw for a view absent
      // inside the title bar, before tv_search is checked.
      LayoutTitleBarMoreBinding bindingTitleBar = LayoutTitleBarMoreBinding.bind(titleBar);

      id = R.ViewIds.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // All six lookups succeeded by this point, so no field of the new binding is null.
      return new ActivitySearchItemForShoppingCartBinding((ConstraintLayout) rootView, etSearch,
          ok, refreshLayout, rv, bindingTitleBar, tvSearch);
    }
    // The name comes back as package:type/entry, for example "com.garsavel.merchantassistant:id/ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
