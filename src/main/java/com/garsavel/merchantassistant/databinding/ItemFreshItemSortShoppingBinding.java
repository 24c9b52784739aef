/*
 * Binds item_fresh_item_sort_shopping: a ConstraintLayout root with one ImageView and three
 * TextViews. inflate creates the views, and bind gathers the four children by id. bind returns a
 * binding only when each child is present, and otherwise throws with the name of the first absent
 * id.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFreshItemSortShoppingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivCheckBox;

  public final TextView tvBarcode;

  public final TextView tvName;

  public final TextView tvSize;

  private ItemFreshItemSortShoppingBinding(ConstraintLayout rootView, ImageView ivCheckBox,
      TextView tvBarcode, TextView tvName, TextView tvSize) {
    this.rootView = rootView;
    this.ivCheckBox = ivCheckBox;
    this.tvBarcode = tvBarcode;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root is not attached and its layout_ attributes
   * are not applied.
   */
  public static ItemFreshItemSortShoppingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFreshItemSortShoppingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fresh_item_sort_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFreshItemSortShoppingBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // R.id.ivCheckBox is the same constant ItemFreshItemSortBinding uses. No clash arises
      // because findViewById searches only this root and its descendants.
      id = R.id.ivCheckBox;
      ImageView ivCheckBox = rootView.findViewById(id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.tvBarcode;
      TextView tvBarcode = rootView.findViewById(id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      return new ItemFreshItemSortShoppingBinding((ConstraintLayout) rootView, ivCheckBox,
          tvBarcode, tvName, tvSize);
    }
    // For example, if tvName is the first missing view, id is R.id.tvName when the labeled block
    // is left, and that name is looked up here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
