/*
 * Binds the select-prepare-inventory layout: a LinearLayout root with one RecyclerView and an
 * included title bar held as a nested TitleBarSearchBinding. Both inflate overloads lead to bind,
 * which checks rv_list and then top. bind throws a NullPointerException naming the first ID not
 * found, and builds the object only once both views are present.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySelectPrepareInventoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvList;

  /**
   * Created from the child view with ID top by TitleBarSearchBinding.bind, not from rootView.
   */
  public final TitleBarSearchBinding top;

  private ActivitySelectPrepareInventoryBinding(LinearLayout rootView,
      RecyclerView rvList, TitleBarSearchBinding top) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.top = top;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySelectPrepareInventoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectPrepareInventoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the result is the layout root, not parent; the
    // optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_prepare_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySelectPrepareInventoryBinding bind(View rootView) {
    int id;
    missingId: {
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
      TitleBarSearchBinding binding_top = TitleBarSearchBinding.bind(top);

      // Casting rootView to LinearLayout throws ClassCastException if bind was handed a view of
      // another type.
      return new ActivitySelectPrepareInventoryBinding((LinearLayout) rootView, rvList,
          binding_top);
    }
    // If rv_list is absent, the block breaks before id is reassigned, so the message names rv_list
    // rather than top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
