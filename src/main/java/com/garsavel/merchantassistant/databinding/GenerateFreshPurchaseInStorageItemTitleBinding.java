/*
 * Binds the generate_fresh_purchase_in_storage_item_title layout: a ConstraintLayout root with a
 * name TextView and a state image, both required. bind looks them up in that order and throws
 * naming the first absent id; otherwise it builds the binding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class GenerateFreshPurchaseInStorageItemTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvName;

  /**
   * Holds an ImageView despite its tv prefix; bind casts the found view to ImageView, so only
   * image APIs are typed here.
   */
  public final ImageView tvState;

  private GenerateFreshPurchaseInStorageItemTitleBinding(ConstraintLayout rootView, TextView tvName,
      ImageView tvState) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static GenerateFreshPurchaseInStorageItemTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GenerateFreshPurchaseInStorageItemTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; addView attaches it afterwards when
    // requested.
    View root = inflater.inflate(R.layout.generate_fresh_purchase_in_storage_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GenerateFreshPurchaseInStorageItemTitleBinding bind(View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_state;
      ImageView tvState = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Both children are non-null at this point, and the root is cast to ConstraintLayout only
      // here.
      return new GenerateFreshPurchaseInStorageItemTitleBinding((ConstraintLayout) rootView, tvName,
          tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
