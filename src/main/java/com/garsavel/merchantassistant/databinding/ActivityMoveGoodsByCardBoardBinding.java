/*
 * Gives typed references to the views of the activity_move_goods_by_card_board layout, whose root
 * is a LinearLayout. The inflate overloads build the tree and pass its root to bind, which finds
 * each child by ID in field order. bind throws a NullPointerException naming the first ID it
 * cannot find, and otherwise builds the binding with the included title bar wrapped in a
 * TitleBar1Binding. Every child view here is checked, so all public fields are non-null once a
 * binding exists.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityMoveGoodsByCardBoardBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ConstraintLayout clBottom;

  public final View divider;

  public final View divider2;

  public final RecyclerView rvGoods;

  /**
   * Nested binding for the included title bar; its inner views are reached through this field.
   */
  public final TitleBar1Binding title;

  public final TextView tvCardBoard;

  public final TextView tvCardBoardHint;

  public final TextView tvDone;

  private ActivityMoveGoodsByCardBoardBinding(LinearLayout rootView,
      ConstraintLayout clBottom, View divider, View divider2,
      RecyclerView rvGoods, TitleBar1Binding title, TextView tvCardBoard,
      TextView tvCardBoardHint, TextView tvDone) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.divider = divider;
    this.divider2 = divider2;
    this.rvGoods = rvGoods;
    this.title = title;
    this.tvCardBoard = tvCardBoard;
    this.tvCardBoardHint = tvCardBoardHint;
    this.tvDone = tvDone;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMoveGoodsByCardBoardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMoveGoodsByCardBoardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind always gets the layout's own root, then added to parent
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_move_goods_by_card_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMoveGoodsByCardBoardBinding bind(View rootView) {
    int id;
    missingId: {
      // Here id is set before the lookup, so a null result can break out at once with the right ID
      // already stored; later checks set it after the null test instead, with the same outcome.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      View divider2 = ViewBindings.findChildViewById(rootView, R.id.divider2);
      if (divider2 == null) {
        id = R.id.divider2;
        break missingId;
      }

      RecyclerView rvGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvGoods);
      if (rvGoods == null) {
        id = R.id.rvGoods;
        break missingId;
      }

      // Fetched as a plain View because it is an include; it is wrapped by TitleBar1Binding.bind
      // only after the null check.
      View title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      TitleBar1Binding bindingTitle = TitleBar1Binding.bind(title);

      TextView tvCardBoard = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_card_board);
      if (tvCardBoard == null) {
        id = R.id.tv_card_board;
        break missingId;
      }

      TextView tvCardBoardHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_card_board_hint);
      if (tvCardBoardHint == null) {
        id = R.id.tv_card_board_hint;
        break missingId;
      }

      TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDone);
      if (tvDone == null) {
        id = R.id.tvDone;
        break missingId;
      }

      // Casts the root to LinearLayout only here, after all eight lookups have succeeded.
      return new ActivityMoveGoodsByCardBoardBinding((LinearLayout) rootView, clBottom, divider,
          divider2, rvGoods, bindingTitle, tvCardBoard, tvCardBoardHint, tvDone);
    }
    // Resolves the stored numeric ID to its resource name so the exception names the first view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
