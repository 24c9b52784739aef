/*
 * Binds the move-goods row layout. inflate turns the layout into views, attaches them only when
 * asked, and passes the root to bind. bind looks up six required children in a fixed order and
 * fails on the first one that is absent. The root is held twice, as rootView and as cl, and every
 * field is final and set once in the private constructor, so a binding only comes from bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemMoveGoodsByBoardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind gets it by casting the root rather than by searching for
   * it.
   */
  public final ConstraintLayout cl;

  public final ConstraintLayout clGood;

  public final View divider;

  public final EditText etQty;

  public final TextView tvItemNo;

  public final TextView tvItemSize;

  public final TextView tvNum;

  public final TextView tvTitle;

  private ItemMoveGoodsByBoardBinding(ConstraintLayout rootView,
      ConstraintLayout cl, ConstraintLayout clGood, View divider,
      EditText etQty, TextView tvItemNo, TextView tvItemSize,
      TextView tvNum, TextView tvTitle) {
    this.rootView = rootView;
    this.cl = cl;
    this.clGood = clGood;
    this.divider = divider;
    this.etQty = etQty;
    this.tvItemNo = tvItemNo;
    this.tvItemSize = tvItemSize;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMoveGoodsByBoardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; otherwise parent.addView throws
   * NullPointerException.
   */
  public static ItemMoveGoodsByBoardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_move_goods_by_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMoveGoodsByBoardBinding bind(View rootView) {
    // The root is not searched for by id, because the child lookup only looks below it. A root
    // that is not a ConstraintLayout throws ClassCastException here, before any lookup runs.
    ConstraintLayout cl = (ConstraintLayout) rootView;

    int id;
    // id is set just before each lookup, so when a break leaves the block it names the missing
    // view. For example, if etQty is absent, the clGood and divider lookups succeed, id holds
    // ViewIds.etQty, and the exception names that resource.
    missingId: {
      id = ViewIds.cl_good;
      ConstraintLayout clGood = (ConstraintLayout) ViewBindings.findChildViewById(rootView, ViewIds.cl_good);
      if (clGood == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, ViewIds.divider);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.etQty;
      EditText etQty = (EditText) ViewBindings.findChildViewById(rootView, ViewIds.etQty);
      if (etQty == null) {
        break missingId;
      }

      id = ViewIds.tv_itemNo;
      TextView tvItemNo = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_itemNo);
      if (tvItemNo == null) {
        break missingId;
      }

      id = ViewIds.tv_item_size;
      TextView tvItemSize = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_item_size);
      if (tvItemSize == null) {
        break missingId;
      }

      id = ViewIds.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMoveGoodsByBoardBinding((ConstraintLayout) rootView, cl, clGood, divider,
          etQty, tvItemNo, tvItemSize, tvNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
