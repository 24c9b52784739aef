/*
 * View-binding holder for activity_sort_order_list, with a LinearLayout root. inflate always
 * inflates the layout detached, adds it to the parent only when asked, and hands the root to bind.
 * bind looks up four required children by id in a fixed order and wraps the title bar in its own
 * binding. If a lookup comes back null, control leaves the labeled block and a
 * NullPointerException names the id that failed. On success it returns a holder that keeps those
 * views.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;

import androidx.viewbinding.ViewBindings;

public final class ActivitySortOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TabViewLayout tabLayout;

  /**
   * Binding of the included title bar rather than its root view.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvReCheck;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private ActivitySortOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TabViewLayout tabLayout,
      @NonNull TitleBar1Binding top, @NonNull TextView tvReCheck) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tabLayout = tabLayout;
    this.top = top;
    this.tvReCheck = tvReCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySortOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done on the next lines; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_sort_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves the block with id still holding the failed lookup; checks run rv_list,
    // tabLayout, top, tvReCheck, so only the first missing view is reported.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabViewLayout tabLayout = (TabViewLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        break missingId;
      }
      // The title bar is a nested layout, so its found root is wrapped by its own binding before
      // being stored.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.id.tvReCheck;
      TextView tvReCheck = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvReCheck);
      if (tvReCheck == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new ActivitySortOrderListBinding((LinearLayout) rootView, rvList, tabLayout,
          binding_top, tvReCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as
    // "com.garsavel.merchantassistant:id/rv_list".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
