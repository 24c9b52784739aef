/*
 * Holds the two views of the filter row layout, an ImageView and a label TextView, under a
 * ConstraintLayout root. inflate creates the view tree and hands it to bind; bind finds each child
 * by id and either builds the holder or throws naming the missing id.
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

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutPickingFilterRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TextView tvFilterLabel;

  private LayoutPickingFilterRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFilter, @NonNull TextView tvFilterLabel) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.tvFilterLabel = tvFilterLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickingFilterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickingFilterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params, while the explicit addView
    // below decides attachment.
    View root = inflater.inflate(R.layout.layout_picking_filter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickingFilterRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    missingId: {
      id = R.id.iv_filter;
      // A child found under this id but of another view type fails the cast with
      // ClassCastException rather than the missing-view exception.
      ImageView ivFilter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_label;
      TextView tvFilterLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilterLabel == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException after the lookups.
      return new LayoutPickingFilterRowBinding((ConstraintLayout) rootView, ivFilter,
          tvFilterLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
