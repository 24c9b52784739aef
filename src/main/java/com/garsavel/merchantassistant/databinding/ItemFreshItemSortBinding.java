/*
 * Binds item_fresh_item_sort, whose root is a SwipeMenuLayout. It exposes a TextView with id
 * btnDelete, a ConstraintLayout content area, two ImageViews and two more TextViews. inflate
 * builds the tree and calls bind, which finds the six children in a fixed order and constructs the
 * binding. getRoot returns the root typed as SwipeMenuLayout, so callers need no cast.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemFreshItemSortBinding implements ViewBinding {
  private final SwipeMenuLayout rootView;

  /**
   * Typed as TextView, so the view with id btnDelete must be a TextView or a subclass: a Button
   * qualifies, an ImageButton does not.
   */
  public final TextView btnDelete;

  public final ConstraintLayout clContent;

  public final ImageView ivCheckBox;

  public final ImageView ivMove;

  public final TextView tvItemName;

  public final TextView tvSeq;

  private ItemFreshItemSortBinding(SwipeMenuLayout rootView, TextView btnDelete,
      ConstraintLayout clContent, ImageView ivCheckBox, ImageView ivMove, TextView tvItemName,
      TextView tvSeq) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.clContent = clContent;
    this.ivCheckBox = ivCheckBox;
    this.ivMove = ivMove;
    this.tvItemName = tvItemName;
    this.tvSeq = tvSeq;
  }

  @Override
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  public static ItemFreshItemSortBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false and a non-null parent, the root gets layout params from parent but
   * is not added. With true, it is added through addView.
   */
  public static ItemFreshItemSortBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fresh_item_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFreshItemSortBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivCheckBox;
      ImageView ivCheckBox = rootView.findViewById(id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.ivMove;
      ImageView ivMove = rootView.findViewById(id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvSeq;
      TextView tvSeq = rootView.findViewById(id);
      if (tvSeq == null) {
        break missingId;
      }

      // Casting to SwipeMenuLayout throws ClassCastException if the layout root is any other
      // class, even after all six children were found.
      return new ItemFreshItemSortBinding((SwipeMenuLayout) rootView, btnDelete, clContent,
          ivCheckBox, ivMove, tvItemName, tvSeq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
