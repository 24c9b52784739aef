/*
 * Binds the item_deliver_car_detail layout to typed references. bind looks up twenty required
 * child views under a LinearLayout root, and both inflate overloads inflate the layout and then
 * hand the result to bind. The first id that can't be found ends the lookup chain and is reported
 * by name in a NullPointerException, so a partly filled binding is never built. All fields are
 * final, so an instance keeps the same view objects for its whole life, and getRoot returns the
 * root that bind received.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Each public field is a child of rootView found by bind. A view added to the layout needs a
 * matching field, a constructor parameter and a lookup step in bind to be reachable here.
 */
public final class ItemDeliverCarDetailBinding implements ViewBinding {
  /**
   * Root of the inflated row. It is private and exposed through getRoot with the narrower
   * LinearLayout type.
   */
  private final LinearLayout rootView;

  public final TextView btMove;

  public final TextView btnDelete;

  public final View btnDivider;

  public final ConstraintLayout clCardBoard;

  public final ConstraintLayout clItem;

  public final View divider;

  public final ImageView imgArrow;

  public final ImageView ivErrorMsg;

  public final LinearLayout llBtn;

  public final View topDivider;

  public final View topMargin;

  public final TextView tvCardBoard;

  public final TextView tvCardBoardCount;

  public final TextView tvItemNo;

  public final TextView tvItemSize;

  public final TextView tvNum;

  public final TextView tvNumHint;

  public final TextView tvPos;

  public final TextView tvTitle;

  public final TextView tvUnitNo;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemDeliverCarDetailBinding(LinearLayout rootView, TextView btMove, TextView btnDelete,
      View btnDivider, ConstraintLayout clCardBoard, ConstraintLayout clItem, View divider,
      ImageView imgArrow, ImageView ivErrorMsg, LinearLayout llBtn, View topDivider,
      View topMargin, TextView tvCardBoard, TextView tvCardBoardCount, TextView tvItemNo,
      TextView tvItemSize, TextView tvNum, TextView tvNumHint, TextView tvPos, TextView tvTitle,
      TextView tvUnitNo) {
    this.rootView = rootView;
    this.btMove = btMove;
    this.btnDelete = btnDelete;
    this.btnDivider = btnDivider;
    this.clCardBoard = clCardBoard;
    this.clItem = clItem;
    this.divider = divider;
    this.imgArrow = imgArrow;
    this.ivErrorMsg = ivErrorMsg;
    this.llBtn = llBtn;
    this.topDivider = topDivider;
    this.topMargin = topMargin;
    this.tvCardBoard = tvCardBoard;
    this.tvCardBoardCount = tvCardBoardCount;
    this.tvItemNo = tvItemNo;
    this.tvItemSize = tvItemSize;
    this.tvNum = tvNum;
    this.tvNumHint = tvNumHint;
    this.tvPos = tvPos;
    this.tvTitle = tvTitle;
    this.tvUnitNo = tvUnitNo;
  }

  /**
   * Runs one lookup per required child in a fixed order. Each resource id is written to id before
   * its lookup, so on a miss id still names the view that failed. For example, if the layout lacks
   * tv_num, the chain stops after tv_item_size succeeds, id holds R.id.tv_num, and the thrown
   * message ends with that resource's full name. tv_num_hint and the later ids are never checked.
   */
  public static ItemDeliverCarDetailBinding bind(View view) {
    int id;
    // Labeled block: a break jumps past the return to the error path after the block, so twenty
    // nested ifs are not needed.
    missingId: {
      id = R.id.bt_move;
      // The cast relies on the layout's declared type. A view with this id but of another class
      // throws ClassCastException here, not the missing-view error.
      TextView btMove = (TextView) ViewBindings.findChildViewById(view, id);
      if (btMove == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(view, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDivider;
      View btnDivider = ViewBindings.findChildViewById(view, id);
      if (btnDivider == null) {
        break missingId;
      }

      id = R.id.cl_card_board;
      ConstraintLayout clCardBoard = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (clCardBoard == null) {
        break missingId;
      }

      id = R.id.cl_item;
      ConstraintLayout clItem = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = (ImageView) ViewBindings.findChildViewById(view, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.iv_error_msg;
      ImageView ivErrorMsg = (ImageView) ViewBindings.findChildViewById(view, id);
      if (ivErrorMsg == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = (LinearLayout) ViewBindings.findChildViewById(view, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(view, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.top_margin;
      View topMargin = ViewBindings.findChildViewById(view, id);
      if (topMargin == null) {
        break missingId;
      }

      id = R.id.tv_card_board;
      TextView tvCardBoard = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvCardBoard == null) {
        break missingId;
      }

      id = R.id.tv_card_board_count;
      TextView tvCardBoardCount = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvCardBoardCount == null) {
        break missingId;
      }

      id = R.id.tv_itemNo;
      TextView tvItemNo = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvItemNo == null) {
        break missingId;
      }

      id = R.id.tv_item_size;
      TextView tvItemSize = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvItemSize == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_hint;
      TextView tvNumHint = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvNumHint == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unitNo;
      TextView tvUnitNo = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvUnitNo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new ItemDeliverCarDetailBinding((LinearLayout) view, btMove, btnDelete, btnDivider,
          clCardBoard, clItem, divider, imgArrow, ivErrorMsg, llBtn, topDivider, topMargin,
          tvCardBoard, tvCardBoardCount, tvItemNo, tvItemSize, tvNum, tvNumHint, tvPos, tvTitle,
          tvUnitNo);
    }
    // Reached only through a break, so id is the one that failed. getResourceName turns it into a
    // readable package:type/name string for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container. This suits a
   * caller that attaches the view later itself.
   */
  public static ItemDeliverCarDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must be false when parent is null, because the true branch calls addView on
   * parent.
   */
  public static ItemDeliverCarDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself and
    // not parent, while parent still supplies layout params. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.item_deliver_car_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the same root object that bind was given.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
