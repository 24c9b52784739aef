/*
 * Wraps the select-goods screen's view tree: it inflates the activity_select_goods layout, looks
 * up seventeen child views by ID and exposes them as public final fields beside the top-level
 * RelativeLayout. Both inflate overloads end in bind, which is the one place the tree is checked,
 * so a caller that already holds an inflated view can call bind directly. bind checks the views in
 * a fixed order and stops at the first one it cannot find, throwing an exception that names that
 * resource. As a result, a binding object exists only when every child field is non-null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.DragFloatActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySelectGoodsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout. getRoot returns it, and it is a different
   * object from the child field named root.
   */
  private final RelativeLayout rootView;

  public final TextView btnOk;

  public final ConstraintLayout clSmallClass;

  public final EditText editText;

  public final ImageButton imgBack;

  public final DragFloatActionButton imgScanning;

  public final ImageView ivEmptyGoods;

  public final ImageView ivView2;

  public final SmartRefreshLayout refreshLayout;

  public final RelativeLayout relEmptyGoods;

  public final FrameLayout rlSearch;

  /**
   * A child RelativeLayout found under rootView by R.id.root, not the top-level view; getRoot
   * returns rootView, never this field.
   */
  public final RelativeLayout root;

  public final RecyclerView rv;

  public final RecyclerView rvClass;

  public final RecyclerView rvSmallClass;

  public final TextView searchEt;

  public final TextView tvItemCount;

  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after each child argument has passed its null
   * check.
   */
  private ActivitySelectGoodsBinding(RelativeLayout rootView, TextView btnOk,
      ConstraintLayout clSmallClass, EditText editText,
      ImageButton imgBack, DragFloatActionButton imgScanning,
      ImageView ivEmptyGoods, ImageView ivView2,
      SmartRefreshLayout refreshLayout, RelativeLayout relEmptyGoods,
      FrameLayout rlSearch, RelativeLayout root, RecyclerView rv,
      RecyclerView rvClass, RecyclerView rvSmallClass,
      TextView searchEt, TextView tvItemCount, TextView tvTitle) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.clSmallClass = clSmallClass;
    this.editText = editText;
    this.imgBack = imgBack;
    this.imgScanning = imgScanning;
    this.ivEmptyGoods = ivEmptyGoods;
    this.ivView2 = ivView2;
    this.refreshLayout = refreshLayout;
    this.relEmptyGoods = relEmptyGoods;
    this.rlSearch = rlSearch;
    this.root = root;
    this.rv = rv;
    this.rvClass = rvClass;
    this.rvSmallClass = rvSmallClass;
    this.searchEt = searchEt;
    this.tvItemCount = tvItemCount;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the returned root has no container yet and the caller
   * must place getRoot() somewhere itself.
   */
  public static ActivitySelectGoodsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySelectGoodsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout's own root rather than
    // parent, while parent still supplies layout params; attaching is then done by hand. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_select_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySelectGoodsBinding bind(View rootView) {
    // Assigned before each lookup so that, after a break, it still holds the ID of the view that
    // was not found.
    int id;
    // Labeled block: any null lookup breaks out to the error path after it, and only reaching the
    // return inside means all seventeen views were found. The label shares its name with the
    // String local below, which Java allows because labels and variables are separate namespaces.
    missingId: {
      id = R.id.btn_ok;
      // The cast throws ClassCastException if a view with this ID exists but has a different type;
      // a null result passes the cast and is caught by the check below.
      TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cl_small_class;
      ConstraintLayout clSmallClass = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSmallClass == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageButton imgBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_scanning;
      DragFloatActionButton imgScanning = (DragFloatActionButton) ViewBindings.findChildViewById(rootView, id);
      if (imgScanning == null) {
        break missingId;
      }

      id = R.id.iv_empty_goods;
      ImageView ivEmptyGoods = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyGoods == null) {
        break missingId;
      }

      id = R.id.iv_view2;
      ImageView ivView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivView2 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rel_empty_goods;
      RelativeLayout relEmptyGoods = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relEmptyGoods == null) {
        break missingId;
      }

      id = R.id.rl_search;
      FrameLayout rlSearch = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_class;
      RecyclerView rvClass = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.rv_small_class;
      RecyclerView rvSmallClass = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSmallClass == null) {
        break missingId;
      }

      id = R.id.search_et;
      TextView searchEt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.tv_item_count;
      TextView tvItemCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, so bind throws ClassCastException when given a
      // view of another type even if every child was found.
      return new ActivitySelectGoodsBinding((RelativeLayout) rootView, btnOk, clSmallClass, editText,
          imgBack, imgScanning, ivEmptyGoods, ivView2, refreshLayout, relEmptyGoods, rlSearch, root,
          rv, rvClass, rvSmallClass, searchEt, tvItemCount, tvTitle);
    }
    // Reached only through a break. For example, if btn_ok and cl_small_class are found but
    // editText is not, id equals R.id.editText and the message names that resource, so only the
    // first absent view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
