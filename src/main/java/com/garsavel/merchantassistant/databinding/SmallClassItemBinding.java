/*
 * Binds the small_class_item layout, a ConstraintLayout root with a tv_class text view and a
 * v_indicator view. inflate creates the tree and passes it to bind, which requires both children.
 * A missing child aborts with a NullPointerException carrying its resource name.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class SmallClassItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvClass;

  /**
   * Kept as a plain View, so bind accepts any view type under v_indicator without a cast.
   */
  public final View vIndicator;

  private SmallClassItemBinding(ConstraintLayout rootView, TextView tvClass,
      View vIndicator) {
    this.rootView = rootView;
    this.tvClass = tvClass;
    this.vIndicator = vIndicator;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SmallClassItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate(inflater) calls this with a null parent and attachToParent false, so the root then
   * gets no layout params from a parent.
   */
  public static SmallClassItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.small_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SmallClassItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_class;
      TextView tvClass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      View vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      return new SmallClassItemBinding((ConstraintLayout) rootView, tvClass, vIndicator);
    }
    // If tv_class is missing, the message names it even when v_indicator is missing too, since the
    // block exits at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
