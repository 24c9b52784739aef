/*
 * Holds typed references to the views of the recycler_item_youpi_template layout, so callers read
 * them as fields instead of searching by id. Both inflate overloads build the view tree and hand
 * it to bind. bind looks up each required child, casts it, and either returns a new instance or
 * throws a NullPointerException naming the first id it could not find.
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

public final class RecyclerItemYoupiTemplateBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Assigned in bind from a cast of the root, not from an id lookup, so this field and rootView
   * are the same ConstraintLayout and it can never be reported missing.
   */
  public final ConstraintLayout clContent;

  public final ImageView ivSelected;

  public final TextView tvEdit;

  public final TextView tvName;

  public final TextView tvSize;

  private RecyclerItemYoupiTemplateBinding(ConstraintLayout rootView,
      ConstraintLayout clContent, ImageView ivSelected,
      TextView tvEdit, TextView tvName, TextView tvSize) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivSelected = ivSelected;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecyclerItemYoupiTemplateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated without attaching, so the parent's layout params still apply. The root is
   * then added by hand when attachToParent is true, in which case parent must be non-null.
   */
  public static RecyclerItemYoupiTemplateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_youpi_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecyclerItemYoupiTemplateBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.ivSelected;
      ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new RecyclerItemYoupiTemplateBinding((ConstraintLayout) rootView, clContent,
          ivSelected, tvEdit, tvName, tvSize);
    }
    // id still holds the id set just before the failed lookup, e.g. "Missing required view with
    // ID: com.garsavel.merchantassistant:id/tvEdit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
