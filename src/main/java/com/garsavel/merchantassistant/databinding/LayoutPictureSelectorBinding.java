/*
 * Exposes the picture selector layout: a ConstraintLayout root, a LinearLayout and three
 * TextViews. inflate builds the tree and calls bind, and bind resolves each view in turn, stopping
 * at the first absent one to throw with its resource name. Unlike the other fields, clIndex is not
 * looked up at all; it is the root itself.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutPictureSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object that getRoot() returns; bind fills it from the root cast rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clIndex;

  @NonNull
  public final TextView pictureSelectorCancelBtn;

  @NonNull
  public final TextView pictureSelectorPickPictureBtn;

  @NonNull
  public final TextView pictureSelectorTakePhotoBtn;

  @NonNull
  public final LinearLayout popLayout;

  private LayoutPictureSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIndex, @NonNull TextView pictureSelectorCancelBtn,
      @NonNull TextView pictureSelectorPickPictureBtn, @NonNull TextView pictureSelectorTakePhotoBtn,
      @NonNull LinearLayout popLayout) {
    this.rootView = rootView;
    this.clIndex = clIndex;
    this.pictureSelectorCancelBtn = pictureSelectorCancelBtn;
    this.pictureSelectorPickPictureBtn = pictureSelectorPickPictureBtn;
    this.pictureSelectorTakePhotoBtn = pictureSelectorTakePhotoBtn;
    this.popLayout = popLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here so the inflater never attaches; the parent only supplies layout params until
    // addView runs.
    View root = inflater.inflate(R.layout.layout_picture_selector, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPictureSelectorBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    missingId: {
      // The root is taken as clIndex with no id lookup, so id is not set for it, and a root of
      // another type fails here with ClassCastException before any child is searched.
      ConstraintLayout clIndex = (ConstraintLayout) rootView;

      id = R.id.picture_selector_cancel_btn;
      TextView pictureSelectorCancelBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pictureSelectorCancelBtn == null) {
        break missingId;
      }

      id = R.id.picture_selector_pick_picture_btn;
      TextView pictureSelectorPickPictureBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pictureSelectorPickPictureBtn == null) {
        break missingId;
      }

      id = R.id.picture_selector_take_photo_btn;
      TextView pictureSelectorTakePhotoBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pictureSelectorTakePhotoBtn == null) {
        break missingId;
      }

      // popLayout is looked up last, so if it and a button are both missing, the button's id is
      // reported.
      id = R.id.pop_layout;
      LinearLayout popLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      return new LayoutPictureSelectorBinding((ConstraintLayout) rootView, clIndex,
          pictureSelectorCancelBtn, pictureSelectorPickPictureBtn, pictureSelectorTakePhotoBtn,
          popLayout);
    }
    // For example, a failed third lookup reports a name ending in
    // id/picture_selector_take_photo_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
