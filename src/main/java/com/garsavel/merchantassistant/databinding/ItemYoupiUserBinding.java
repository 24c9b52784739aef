/*
 * Binds a ConstraintLayout row with a delete image and a mobile text view, where clMain is the
 * root itself rather than a separate child. inflate builds the tree and passes it to bind. bind
 * checks img_delete before tv_mobile and throws a NullPointerException naming the first one
 * missing.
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

public final class ItemYoupiUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect the whole
   * row.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView tvMobile;

  private ItemYoupiUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView imgDelete,
      @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.imgDelete = imgDelete;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYoupiUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYoupiUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_youpi_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYoupiUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken first and by cast, because findChildViewById searches only the root's descendants.
      // No id is assigned before this step, so it can never lead to the error path.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.ViewIds.img_delete;
      ImageView imgDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.ViewIds.tv_mobile;
      TextView tvMobile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      return new ItemYoupiUserBinding((ConstraintLayout) rootView, clMain, imgDelete, tvMobile);
    }
    // With img_delete present but tv_mobile absent, id holds tv_mobile when control leaves the
    // block, so the message names tv_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
