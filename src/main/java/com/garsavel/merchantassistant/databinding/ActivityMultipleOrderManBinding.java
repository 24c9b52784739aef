/*
 * Binds the activity_multiple_order_man layout, a LinearLayout root holding rv_list, top and
 * tv_ok, to public final fields. The only difference from the other list-picker bindings is that
 * top is wrapped in a TitleBar1Binding. Callers inflate or bind, and bind either returns a fully
 * populated instance or throws a NullPointerException naming the missing id.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityMultipleOrderManBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvList;

  /**
   * Nested binding for the included title bar, so its inner views are reached through this field
   * and not through the root.
   */
  public final TitleBar1Binding top;

  public final TextView tvOk;

  private ActivityMultipleOrderManBinding(LinearLayout rootView,
      RecyclerView rvList, TitleBar1Binding top, TextView tvOk) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.top = top;
    this.tvOk = tvOk;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMultipleOrderManBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMultipleOrderManBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true the view is
    // added after inflation, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_multiple_order_man, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMultipleOrderManBinding bind(View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.ViewIds.rv_list;
      // The cast throws ClassCastException if a view with this id exists but is not a
      // RecyclerView, which is a separate failure from the missing-view exception.
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.ViewIds.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new ActivityMultipleOrderManBinding((LinearLayout) rootView, rvList, binding_top,
          tvOk);
    }
    // Resolves the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
