/*
 * Binds the item_stock_branch layout, whose ConstraintLayout root doubles as clContent, together
 * with a check-box image and a text view. bind resolves the two children in order and throws a
 * NullPointerException naming the first absent ID; inflate simply creates the tree and defers to
 * bind.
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

import androidx.viewbinding.ViewBindings;

public final class ItemStockBranchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, so it equals getRoot(), and changes to it affect the whole item.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final TextView tvLeft;

  private ItemStockBranchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivCheckBox, @NonNull TextView tvLeft) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivCheckBox = ivCheckBox;
    this.tvLeft = tvLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters only. When attachToParent is true, the following
    // addView requires a non-null parent.
    View root = inflater.inflate(R.layout.item_stock_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockBranchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type ends in ClassCastException,
      // not a missing-view error.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.ivCheckBox;
      ImageView ivCheckBox = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivCheckBox);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLeft);
      if (tvLeft == null) {
        break missingId;
      }

      return new ItemStockBranchBinding((ConstraintLayout) rootView, clContent, ivCheckBox, tvLeft);
    }
    // For example, a missing tvLeft produces "Missing required view with ID: " plus a name of the
    // form package:id/tvLeft.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
