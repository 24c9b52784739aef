/*
 * Exposes the identified views of the activity_search_item_for_goods_list layout as final typed
 * fields. These are an image, a SmartRefreshLayout, a RecyclerView, an included title bar wrapped
 * in TitleBarSearchBinding, and a text view. inflate creates the tree and hands its root to bind.
 * bind looks the ids up in a fixed order and returns a binding only when all are found, throwing
 * for the first that is not.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySearchItemForGoodsListBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be of that class or
   * binding fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ImageView ivView1;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView rv;

  public final TitleBarSearchBinding titleBar;

  public final TextView tvNoList;

  private ActivitySearchItemForGoodsListBinding(ConstraintLayout rootView, ImageView ivView1,
      SmartRefreshLayout refreshLayout, RecyclerView rv, TitleBarSearchBinding titleBar,
      TextView tvNoList) {
    this.rootView = rootView;
    this.ivView1 = ivView1;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.titleBar = titleBar;
    this.tvNoList = tvNoList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchItemForGoodsListBinding inflate(LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  public static ActivitySearchItemForGoodsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_item_for_goods_list, parent, false);
    // The layout is inflated detached and added here by hand, so bind always receives the layout
    // root rather than parent. parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchItemForGoodsListBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The break leaves id on the lookup that failed; for example, it holds R.ViewIds.refreshLayout
    // when ivView1 is found but refreshLayout is not.
    missingId: {
      id = R.ViewIds.iv_view1;
      ImageView ivView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivView1 == null) {
        break missingId;
      }

      id = R.ViewIds.refreshLayout;
      // Throws ClassCastException if the view under this id is of another class; each later cast
      // behaves the same way.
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
      // Nested binding for the title bar; it may throw for its own missing views before tv_no_list
      // is looked up.
      TitleBarSearchBinding bindingTitleBar = TitleBarSearchBinding.bind(titleBar);

      id = R.ViewIds.tv_no_list;
      TextView tvNoList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoList == null) {
        break missingId;
      }

      // Only reached once every lookup above has found its view.
      return new ActivitySearchItemForGoodsListBinding((ConstraintLayout) rootView, ivView1,
          refreshLayout, rv, bindingTitleBar, tvNoList);
    }
    // For example, "com.garsavel.merchantassistant:id/rv" if rv is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
