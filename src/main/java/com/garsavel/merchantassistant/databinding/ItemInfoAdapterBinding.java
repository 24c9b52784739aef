/*
 * Binds the item_info_adapter layout, whose SwipeMenuLayout root contains a ConstraintLayout, an
 * ImageView, five text views and two guidelines. inflate creates the tree and calls bind, which
 * checks the required children in order and throws naming the first missing one. The two guideline
 * fields are the only ones allowed to be null, so code using them must test them first. rootView
 * and swipeMenuLayout hold the same object.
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
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemInfoAdapterBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clClass;

  /**
   * This is null whenever bind finds no view with guideline_name, and the same holds for
   * guidelinePrice.
   */
  @Nullable
  public final Guideline guidelineName;

  @Nullable
  public final Guideline guidelinePrice;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvItemSize;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUnit;

  private ItemInfoAdapterBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout clClass, @Nullable Guideline guidelineName,
      @Nullable Guideline guidelinePrice, @NonNull ImageView ivStatus,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView tvDelete,
      @NonNull TextView tvItemSize, @NonNull TextView tvName, @NonNull TextView tvStatus,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.clClass = clClass;
    this.guidelineName = guidelineName;
    this.guidelinePrice = guidelinePrice;
    this.ivStatus = ivStatus;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvDelete = tvDelete;
    this.tvItemSize = tvItemSize;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_info_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl_class is a child container found by lookup, unlike the root. A failure here leaves id
      // at R.id.cl_class.
      id = R.id.cl_class;
      ConstraintLayout clClass = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_class);
      if (clClass == null) {
        break missingId;
      }

      // The guidelines are optional and may be absent from the layout.
      Guideline guidelineName = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_name);

      // Neither guideline lookup updates id, so a missing guideline never triggers the exception.
      // If the next required lookup fails, the message still names that required view.
      Guideline guidelinePrice = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_price);

      id = R.id.iv_status;
      ImageView ivStatus = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_status);
      if (ivStatus == null) {
        break missingId;
      }

      // A root that is not a SwipeMenuLayout throws ClassCastException here, after the cl_class,
      // guideline and iv_status lookups have run. This cast does not change which ID a failure
      // reports.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_item_size;
      TextView tvItemSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_item_size);
      if (tvItemSize == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_status);
      if (tvStatus == null) {
        break missingId;
      }

      // tv_unit is checked last, so it is reported only when every other required view is present.
      id = R.id.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_unit);
      if (tvUnit == null) {
        break missingId;
      }

      // Both guideline arguments may be null here. Every other argument has passed its null check
      // or is the cast root.
      return new ItemInfoAdapterBinding((SwipeMenuLayout) rootView, clClass, guidelineName,
          guidelinePrice, ivStatus, swipeMenuLayout, tvDelete, tvItemSize, tvName, tvStatus, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
