/*
 * Binds a date selector layout with a ConstraintLayout root and exposes seven views found under
 * it: an inner ConstraintLayout, two images and four text fields. inflate builds the layout and
 * hands its root to bind, which looks the views up in a fixed order and throws on the first one
 * absent. Otherwise it passes them to the private constructor, which stores them once in final
 * fields.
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

public final class LayoutDateSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found beneath the root, distinct from rootView even though both share the
   * type.
   */
  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ImageView ivDateArrow;

  @NonNull
  public final ImageView ivDateIcon;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvDateValue;

  /**
   * Four adjacent TextView arguments mean a swapped pair compiles silently and mislabels fields;
   * keep this order matched with the call in bind.
   */
  private LayoutDateSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDate, @NonNull ImageView ivDateArrow,
      @NonNull ImageView ivDateIcon, @NonNull TextView tvDate, @NonNull TextView tvDateEnd,
      @NonNull TextView tvDateStart, @NonNull TextView tvDateValue) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.ivDateArrow = ivDateArrow;
    this.ivDateIcon = ivDateIcon;
    this.tvDate = tvDate;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDateValue = tvDateValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root for bind, and any attachment happens below
    // with a required non-null parent.
    View root = inflater.inflate(R.layout.layout_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break skips the return and reaches the throw. If tv_date_end and tv_date_value are both
    // absent, only tv_date_end is named, as it is looked up first.
    missingId: {
      id = R.ViewIds.cl_date;
      ConstraintLayout clDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.ViewIds.iv_date_arrow;
      ImageView ivDateArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDateArrow == null) {
        break missingId;
      }

      id = R.ViewIds.iv_date_icon;
      ImageView ivDateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDateIcon == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date_end;
      TextView tvDateEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date_start;
      TextView tvDateStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.ViewIds.tv_date_value;
      TextView tvDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      // The root cast runs only after all seven views were found and throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new LayoutDateSelectBinding((ConstraintLayout) rootView, clDate, ivDateArrow,
          ivDateIcon, tvDate, tvDateEnd, tvDateStart, tvDateValue);
    }
    // The message uses the qualified resource name, so an absent cl_date yields a message ending
    // in id/cl_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
