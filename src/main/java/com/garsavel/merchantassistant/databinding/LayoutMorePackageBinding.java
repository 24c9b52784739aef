/*
 * Wraps the more-package layout and gives typed access to its two guidelines and four text views,
 * so callers never search the tree by id. Both inflate overloads inflate the layout and pass its
 * root to bind. bind resolves every required child once and builds an immutable holder, and
 * getRoot exposes the top-level ConstraintLayout. The root view is also stored as laySelect, so
 * both names point at the same object.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set only through bind, so a holder never changes which views it refers
 * to; fresh views need a fresh bind.
 */
public final class LayoutMorePackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ConstraintLayout laySelect;

  @NonNull
  public final TextView tvItemNo;

  @NonNull
  public final TextView tvItemSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  private LayoutMorePackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull ConstraintLayout laySelect, @NonNull TextView tvItemNo,
      @NonNull TextView tvItemSize, @NonNull TextView tvTitle, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.laySelect = laySelect;
    this.tvItemNo = tvItemNo;
    this.tvItemSize = tvItemSize;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMorePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMorePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added afterwards, so parent can still
    // supply layout params while bind receives the layout's own root rather than the parent; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_more_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMorePackageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this labelled block on the first
    // null leaves id naming the absent view. Lookups run in this order, so when several views are
    // missing only the first is reported.
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      // No lookup is needed here because laySelect is the root itself, so laySelect and getRoot
      // return the same view.
      ConstraintLayout laySelect = (ConstraintLayout) rootView;

      id = R.id.tv_itemNo;
      TextView tvItemNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemNo == null) {
        break missingId;
      }

      id = R.id.tv_item_size;
      TextView tvItemSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new LayoutMorePackageBinding((ConstraintLayout) rootView, guideline3, guideline4,
          laySelect, tvItemNo, tvItemSize, tvTitle, tvUnit);
    }
    // Only a missing view reaches this point; a view that exists under the id but has another type
    // makes its cast throw ClassCastException instead. getResourceName turns the numeric id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
