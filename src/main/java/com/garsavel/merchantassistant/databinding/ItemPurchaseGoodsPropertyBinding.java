/*
 * Binds the swipeable purchase-goods property row, whose root is the app's SwipeMenuLayout and
 * which holds a ConstraintLayout and six TextViews. inflate creates the tree from its layout and
 * delegates to bind. bind looks the children up in field order, keeps the root under two names,
 * and builds the holder in one constructor call. A binding is produced only when every required
 * child is found; otherwise nothing is built and an exception names the missing view.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemPurchaseGoodsPropertyBinding implements ViewBinding {
  private final SwipeMenuLayout rootView;

  public final TextView btnInfo;

  public final ConstraintLayout clLayout;

  public final TextView goodsName;

  /**
   * This is the same object as the private rootView, exposed as a public field alongside
   * getRoot().
   */
  public final SwipeMenuLayout swipeMenuLayout;

  public final TextView tvCalibrateItem;

  public final TextView tvDoubleUnit;

  public final TextView tvItemSize;

  public final TextView tvPriceAdd;

  private ItemPurchaseGoodsPropertyBinding(SwipeMenuLayout rootView, TextView btnInfo,
      ConstraintLayout clLayout, TextView goodsName, SwipeMenuLayout swipeMenuLayout,
      TextView tvCalibrateItem, TextView tvDoubleUnit, TextView tvItemSize, TextView tvPriceAdd) {
    this.rootView = rootView;
    this.btnInfo = btnInfo;
    this.clLayout = clLayout;
    this.goodsName = goodsName;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvCalibrateItem = tvCalibrateItem;
    this.tvDoubleUnit = tvDoubleUnit;
    this.tvItemSize = tvItemSize;
    this.tvPriceAdd = tvPriceAdd;
  }

  @Override
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  public static ItemPurchaseGoodsPropertyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPurchaseGoodsPropertyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not passed to the inflater. With false, parent only informs the layout
    // params, and the explicit addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.item_purchase_goods_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPurchaseGoodsPropertyBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.btn_info;
      TextView btnInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.ViewIds.cl_layout;
      ConstraintLayout clLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.ViewIds.goodsName;
      TextView goodsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      // There is no lookup here: findChildViewById searches only beneath the root, so the root
      // itself is cast. The cast throws ClassCastException if the inflated root is not a
      // SwipeMenuLayout.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.ViewIds.tv_calibrate_item;
      TextView tvCalibrateItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCalibrateItem == null) {
        break missingId;
      }

      id = R.ViewIds.tv_double_unit;
      TextView tvDoubleUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleUnit == null) {
        break missingId;
      }

      // The ids must match the layout exactly, including mixed-case names such as tv_itemSize and
      // goodsName. If the inflated tree lacks this view, bind throws here naming tv_itemSize.
      id = R.ViewIds.tv_itemSize;
      TextView tvItemSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemSize == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price_add;
      TextView tvPriceAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAdd == null) {
        break missingId;
      }

      return new ItemPurchaseGoodsPropertyBinding((SwipeMenuLayout) rootView, btnInfo, clLayout,
          goodsName, swipeMenuLayout, tvCalibrateItem, tvDoubleUnit, tvItemSize, tvPriceAdd);
    }
    // id still holds the step that broke out. For example, with btn_info, cl_layout and goodsName
    // present and tv_calibrate_item absent, the message names tv_calibrate_item and the three
    // later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
