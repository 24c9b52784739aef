/*
 * Binds the item_department layout, a ConstraintLayout root, to three required children: image,
 * tv_name and view. bind looks them up in that order and throws a NullPointerException naming the
 * first missing id. If none are missing, it casts the root and builds the binding. The inflate
 * overloads inflate the layout and pass it to bind.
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

public final class ItemDepartmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView tvName;

  /**
   * The child whose id is view, not the root passed to bind.
   */
  public final View view;

  private ItemDepartmentBinding(ConstraintLayout rootView, ImageView image, TextView tvName,
      View view) {
    this.rootView = rootView;
    this.image = image;
    this.tvName = tvName;
    this.view = view;
  }

  /**
   * If tv_name is missing, id holds R.id.tv_name when control leaves the block, and the view
   * lookup never runs.
   */
  public static ItemDepartmentBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view;
      // Named view_ so it does not clash with the parameter view it is searched under.
      View view_ = ViewBindings.findChildViewById(view, id);
      if (view_ == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemDepartmentBinding((ConstraintLayout) view, image, tvName, view_);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemDepartmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDepartmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
