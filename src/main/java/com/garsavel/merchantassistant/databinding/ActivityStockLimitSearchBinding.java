/*
 * Binds activity_stock_limit_search: a LinearLayout root containing a SmartRefreshLayout, a goods
 * RecyclerView and a ComposeView used for the title. bind looks up these three views in that order
 * and builds the binding only if all of them exist. Otherwise it reports the first missing id
 * through a NullPointerException. The inflate overloads differ only in whether a parent supplies
 * layout params and receives the view.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityStockLimitSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvGoodsList;

  /**
   * A Compose host view. bind only locates it; whatever it displays has to be set by the code
   * holding this binding.
   */
  @NonNull
  public final ComposeView titleView;

  private ActivityStockLimitSearchBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvGoodsList,
      @NonNull ComposeView titleView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvGoodsList = rvGoodsList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockLimitSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockLimitSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by addView below, so the
    // returned root is always the inflated layout.
    View root = inflater.inflate(R.layout.activity_stock_limit_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockLimitSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refreshLayout;
      // Throws ClassCastException if the view under refreshLayout is not a SmartRefreshLayout or a
      // subclass of it.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvGoodsList;
      RecyclerView rvGoodsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsList == null) {
        break missingId;
      }

      id = R.id.titleView;
      ComposeView titleView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // All three views were found; the root must be a LinearLayout for this cast to pass.
      return new ActivityStockLimitSearchBinding((LinearLayout) rootView, refreshLayout,
          rvGoodsList, titleView);
    }
    // id holds whichever of the three lookups failed first. For example, if titleView alone is
    // missing, the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
