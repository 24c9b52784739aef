/*
 * Binds the activity_shoppe_manage layout, exposing its search EditText, its RecyclerView and a
 * nested TitleBar1Binding, with a ConstraintLayout root. inflate creates the root and passes it to
 * bind. bind resolves ed_search, rv_list and top in that order and wraps top in a
 * TitleBar1Binding. If any of the three IDs is absent, bind throws a NullPointerException naming
 * the first one missing, so it never returns a partial binding.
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

public final class ActivityShoppeManageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText edSearch;

  public final RecyclerView rvList;

  public final TitleBar1Binding top;

  private ActivityShoppeManageBinding(ConstraintLayout rootView,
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

  public static ActivityShoppeManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityShoppeManageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; attaching,
    // if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_shoppe_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityShoppeManageBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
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

      return new ActivityShoppeManageBinding((ConstraintLayout) rootView, edSearch, rvList,
          bindingTop);
    }
    // For example, if ed_search is found but rv_list is not, id still equals R.id.rv_list here, so
    // the message names rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
