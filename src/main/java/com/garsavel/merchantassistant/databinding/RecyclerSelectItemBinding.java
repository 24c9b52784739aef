/*
 * Wraps the recycler_select_item layout, a ConstraintLayout root holding a checkbox image and an
 * item name, as typed fields. inflate builds the tree and passes it to bind. bind checks
 * ivCheckBox and then tvItemName, and throws a NullPointerException naming whichever is missing
 * first.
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

public final class RecyclerSelectItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivCheckBox;

  public final TextView tvItemName;

  private RecyclerSelectItemBinding(ConstraintLayout rootView,
      ImageView ivCheckBox, TextView tvItemName) {
    this.rootView = rootView;
    this.ivCheckBox = ivCheckBox;
    this.tvItemName = tvItemName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecyclerSelectItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecyclerSelectItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation; with true, parent must not be null or the
    // addView call fails.
    View root = inflater.inflate(R.layout.recycler_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerSelectItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCheckBox;
      ImageView ivCheckBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // The root is cast only here, once both lookups succeeded, so a root of another type throws
      // ClassCastException.
      return new RecyclerSelectItemBinding((ConstraintLayout) rootView, ivCheckBox, tvItemName);
    }
    // id holds tvItemName's value only if ivCheckBox was found, because each id is assigned just
    // before its own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
