/*
 * Binds the item_sowing_goods_by_board layout: a ConstraintLayout root, which also fills field cl,
 * plus an inner item container, a divider, a quantity field, a delete icon and three text views.
 * inflate builds the tree and calls bind, which finds the seven children in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. The constructor then stores
 * every reference for the binding's lifetime.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSowingGoodsByBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, the same object returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clItem;

  /**
   * Typed as a plain View, so bind performs no cast for it and any view type with ID divider is
   * accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etQty;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvBoard;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvQty;

  private ItemSowingGoodsByBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clItem, @NonNull View divider,
      @NonNull EditText etQty, @NonNull ImageView ivDelete, @NonNull TextView tvBoard,
      @NonNull TextView tvBranch, @NonNull TextView tvQty) {
    this.rootView = rootView;
    this.cl = cl;
    this.clItem = clItem;
    this.divider = divider;
    this.etQty = etQty;
    this.ivDelete = ivDelete;
    this.tvBoard = tvBoard;
    this.tvBranch = tvBranch;
    this.tvQty = tvQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSowingGoodsByBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSowingGoodsByBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that bind always receives the layout root itself.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_sowing_goods_by_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSowingGoodsByBoardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // A break from any lookup below leaves id set to the failing ID and jumps straight to the
    // exception after this block.
    missingId: {
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.cl_item;
      ConstraintLayout clItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_item);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etQty;
      EditText etQty = (EditText) ViewBindings.findChildViewById(rootView, R.id.etQty);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvBoard;
      TextView tvBoard = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBoard);
      if (tvBoard == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvBranch);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvQty);
      if (tvQty == null) {
        break missingId;
      }

      return new ItemSowingGoodsByBoardBinding((ConstraintLayout) rootView, cl, clItem, divider,
          etQty, ivDelete, tvBoard, tvBranch, tvQty);
    }
    // For example, if iv_delete is absent, id holds R.id.iv_delete and the message ends with its
    // name, of the form package:id/iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
