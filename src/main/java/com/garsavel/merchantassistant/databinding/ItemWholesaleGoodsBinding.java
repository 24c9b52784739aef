/*
 * Holds typed references to the views of the item_wholesale_goods layout, whose root is a
 * SwipeMenuLayout. Both inflate overloads parse the layout and hand its root to bind. bind looks
 * up each required child by id in a fixed order and calls the private constructor only when every
 * lookup succeeds; otherwise it throws, naming the first missing id. Callers then read the public
 * final fields instead of searching the tree again, and getRoot returns the same object as
 * swipeMenuLayout.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemWholesaleGoodsBinding implements ViewBinding {
  /**
   * bind casts the root to SwipeMenuLayout, so a layout with a root of another class ends in
   * ClassCastException rather than in a binding.
   */
  private final com.garsavel.merchantassistant.ui.view.SwipeMenuLayout rootView;

  public final TextView btnAdjust;

  public final TextView btnDelete;

  public final TextView btnHotSale;

  public final ImageView btnMore;

  public final TextView btnNewProduct;

  public final Button btnOnShelf;

  public final TextView btnTop;

  public final ConstraintLayout clMain;

  public final ImageView imgGoods;

  public final ImageView ivCheckBox;

  public final com.garsavel.merchantassistant.ui.view.SwipeMenuLayout swipeMenuLayout;

  public final TextView tvBarcode;

  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after every required view has been found; no
   * argument is null.
   */
  private ItemWholesaleGoodsBinding(
      com.garsavel.merchantassistant.ui.view.SwipeMenuLayout rootView,
      TextView btnAdjust, TextView btnDelete, TextView btnHotSale,
      ImageView btnMore, TextView btnNewProduct, Button btnOnShelf,
      TextView btnTop, ConstraintLayout clMain, ImageView imgGoods,
      ImageView ivCheckBox,
      com.garsavel.merchantassistant.ui.view.SwipeMenuLayout swipeMenuLayout,
      TextView tvBarcode, TextView tvName) {
    this.rootView = rootView;
    this.btnAdjust = btnAdjust;
    this.btnDelete = btnDelete;
    this.btnHotSale = btnHotSale;
    this.btnMore = btnMore;
    this.btnNewProduct = btnNewProduct;
    this.btnOnShelf = btnOnShelf;
    this.btnTop = btnTop;
    this.clMain = clMain;
    this.imgGoods = imgGoods;
    this.ivCheckBox = ivCheckBox;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvBarcode = tvBarcode;
    this.tvName = tvName;
  }

  @Override
  public com.garsavel.merchantassistant.ui.view.SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build layout
   * params from, and the row is not attached anywhere.
   */
  public static ItemWholesaleGoodsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand afterwards, so the parent still
   * supplies layout params while bind receives the layout's own root rather than the parent;
   * attachToParent true needs a non-null parent.
   */
  public static ItemWholesaleGoodsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wholesale_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWholesaleGoodsBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // ViewBindings.findChildViewById searches only the descendants of rootView. A view found under
    // one of these ids but of the wrong class fails its cast with ClassCastException instead of
    // reaching the error below.
    missingId: {
      id = R.id.btn_adjust;
      TextView btnAdjust = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAdjust == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_hot_sale;
      TextView btnHotSale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnHotSale == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_new_product;
      TextView btnNewProduct = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNewProduct == null) {
        break missingId;
      }

      id = R.id.btn_on_shelf;
      Button btnOnShelf = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOnShelf == null) {
        break missingId;
      }

      id = R.id.btn_top;
      TextView btnTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.img_goods;
      ImageView imgGoods = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGoods == null) {
        break missingId;
      }

      id = R.id.iv_checkBox;
      ImageView ivCheckBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      // Not looked up by id, because the child search never matches the root itself; this is the
      // root cast, the same object getRoot returns.
      com.garsavel.merchantassistant.ui.view.SwipeMenuLayout swipeMenuLayout = (com.garsavel.merchantassistant.ui.view.SwipeMenuLayout) rootView;

      id = R.id.tv_barcode;
      TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all twelve id lookups returned a view.
      return new ItemWholesaleGoodsBinding((com.garsavel.merchantassistant.ui.view.SwipeMenuLayout) rootView,
          btnAdjust, btnDelete, btnHotSale, btnMore, btnNewProduct, btnOnShelf, btnTop, clMain,
          imgGoods, ivCheckBox, swipeMenuLayout, tvBarcode, tvName);
    }
    // Turns the numeric id into its resource name; for example, a missing tv_name gives a message
    // ending in id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
