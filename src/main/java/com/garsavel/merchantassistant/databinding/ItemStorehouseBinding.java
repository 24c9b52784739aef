/*
 * Binds the item_storehouse layout, a SwipeMenuLayout root holding a content area, an arrow image,
 * a delete text view and a storehouse name text view. inflate builds the tree and calls bind,
 * which looks up the four children in order and throws a NullPointerException naming the first one
 * absent. The root is exposed twice: through getRoot and through the swipeMenuLayout field.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemStorehouseBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Same object as rootView, assigned from the root in bind rather than found among the children.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvStorehouseName;

  private ItemStorehouseBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivArrow,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView tvDelete,
      @NonNull TextView tvStorehouseName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivArrow = ivArrow;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvDelete = tvDelete;
    this.tvStorehouseName = tvStorehouseName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorehouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root that bind expects. addView below
    // then attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_storehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorehouseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clContent);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivArrow);
      if (ivArrow == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a SwipeMenuLayout fails with
      // ClassCastException only after clContent and ivArrow are found, and before tv_delete is
      // checked.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvStorehouseName;
      TextView tvStorehouseName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvStorehouseName);
      if (tvStorehouseName == null) {
        break missingId;
      }

      // The first and fourth arguments are the same root object.
      return new ItemStorehouseBinding((SwipeMenuLayout) rootView, clContent, ivArrow,
          swipeMenuLayout, tvDelete, tvStorehouseName);
    }
    // For example, if tvStorehouseName is absent, id still holds its ID and the message ends with
    // a name of the form package:id/tvStorehouseName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
