/*
 * Holds typed references to one layout's views, found once by id and kept in final fields. inflate
 * creates the layout and passes it to bind. bind looks up an edit field, a RecyclerView and the
 * title bar, wraps the title bar in its own binding, and throws if any of them is absent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * 其它供货商-选择界面
 * */
public final class ActivityGoodsEditMoreSupplierItemSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText et;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar1Binding titleBar;

  private ActivityGoodsEditMoreSupplierItemSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText et, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar1Binding titleBar) {
    this.rootView = rootView;
    this.et = et;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsEditMoreSupplierItemSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsEditMoreSupplierItemSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_goods_edit_more_supplier_item_select, parent, false);
    // The layout is always inflated detached and added by hand; when attachToParent is true,
    // parent must be non-null or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsEditMoreSupplierItemSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of the labelled block leaves it at the first
    // missing view, and that view's resource name goes into the exception. The lookups run in the
    // order et, recycler_view, title_bar.
    missingId: {
      id = R.id.et;
      ClearEditText et = (ClearEditText) ViewBindings.findChildViewById(rootView, R.id.et);
      if (et == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      TitleBar1Binding binding_titleBar = TitleBar1Binding.bind(titleBar);

      // The cast requires the layout's root view to be a LinearLayout.
      return new ActivityGoodsEditMoreSupplierItemSelectBinding((LinearLayout) rootView, et,
          recyclerView, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
