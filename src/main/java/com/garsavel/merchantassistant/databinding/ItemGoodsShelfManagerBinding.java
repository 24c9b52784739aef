/*
 * Wraps the item_goods_shelf_manager layout: a ConstraintLayout root, also exposed as clIndex,
 * with the text views tvClear and tvShelfNo. inflate builds the tree and calls bind, which finds
 * both text views by ID and throws if either is absent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemGoodsShelfManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIndex;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvShelfNo;

  private ItemGoodsShelfManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIndex, @NonNull TextView tvClear, @NonNull TextView tvShelfNo) {
    this.rootView = rootView;
    this.clIndex = clIndex;
    this.tvClear = tvClear;
    this.tvShelfNo = tvShelfNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsShelfManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsShelfManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_goods_shelf_manager, parent, false);
    // Attachment happens after inflation, so a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsShelfManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root fills clIndex by cast, because child lookups never return the root itself.
      ConstraintLayout clIndex = (ConstraintLayout) rootView;

      // tvClear is checked first, so when both views are missing the exception names tvClear.
      id = R.id.tvClear;
      TextView tvClear = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvClear);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvShelfNo;
      TextView tvShelfNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvShelfNo);
      if (tvShelfNo == null) {
        break missingId;
      }

      return new ItemGoodsShelfManagerBinding((ConstraintLayout) rootView, clIndex, tvClear,
          tvShelfNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
