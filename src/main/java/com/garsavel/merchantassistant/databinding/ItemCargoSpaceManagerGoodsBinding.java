/*
 * Binds the views of the item_cargo_space_manager_goods layout, whose root is a SwipeMenuLayout,
 * to typed fields. inflate creates the tree unattached, adds it to the parent if asked, and then
 * hands the root to bind. bind finds each required child by id in order and builds the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * id. getRoot and swipeMenuLayout refer to the same root view.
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

public final class ItemCargoSpaceManagerGoodsBinding implements ViewBinding {
  private final SwipeMenuLayout rootView;

  public final ConstraintLayout laySelect;

  public final SwipeMenuLayout swipeMenuLayout;

  public final TextView tvDelete;

  public final TextView tvItemNo;

  public final TextView tvSubAmt;

  public final TextView tvTitle;

  public final TextView tvTop;

  private ItemCargoSpaceManagerGoodsBinding(SwipeMenuLayout rootView, ConstraintLayout laySelect,
      SwipeMenuLayout swipeMenuLayout, TextView tvDelete, TextView tvItemNo, TextView tvSubAmt,
      TextView tvTitle, TextView tvTop) {
    this.rootView = rootView;
    this.laySelect = laySelect;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvDelete = tvDelete;
    this.tvItemNo = tvItemNo;
    this.tvSubAmt = tvSubAmt;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  @Override
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  public static ItemCargoSpaceManagerGoodsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCargoSpaceManagerGoodsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which is what bind needs,
    // while parent still supplies layout params. The add below then attaches it on request, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cargo_space_manager_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCargoSpaceManagerGoodsBinding bind(View rootView) {
    int id;
    // If a lookup comes back null, control breaks out of this block to the throw, and id keeps the
    // failing id. For example, if tv_subAmt is absent, the earlier lay_select, tv_delete and
    // tv_itemNo lookups have succeeded, and the message names tv_subAmt.
    missingId: {
      id = R.id.lay_select;
      ConstraintLayout laySelect = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (laySelect == null) {
        break missingId;
      }

      // swipeMenuLayout is the root cast to its own type, not a searched child, so a root that is
      // not a SwipeMenuLayout throws ClassCastException.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_itemNo;
      TextView tvItemNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemNo == null) {
        break missingId;
      }

      id = R.id.tv_subAmt;
      TextView tvSubAmt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubAmt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      return new ItemCargoSpaceManagerGoodsBinding((SwipeMenuLayout) rootView, laySelect,
          swipeMenuLayout, tvDelete, tvItemNo, tvSubAmt, tvTitle, tvTop);
    }
    // Resolves the failing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
