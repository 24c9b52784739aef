/*
 * Wraps the views of the item_cargo_loading layout in typed fields so callers avoid repeated
 * lookups. inflate builds the view tree and passes its root to bind. bind looks up each required
 * child by id in a fixed order and calls the private constructor only when all of them are found.
 * A missing child ends in a NullPointerException that names its id. The root ConstraintLayout is
 * held twice, as getRoot's result and as laySelect.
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

public final class ItemCargoLoadingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView img;

  public final ConstraintLayout laySelect;

  public final ImageView line;

  public final TextView tvBranch;

  public final TextView tvCar;

  public final TextView tvDriver;

  public final TextView tvSheetNo;

  public final TextView tvTime;

  private ItemCargoLoadingBinding(ConstraintLayout rootView, ImageView img,
      ConstraintLayout laySelect, ImageView line, TextView tvBranch, TextView tvCar,
      TextView tvDriver, TextView tvSheetNo, TextView tvTime) {
    this.rootView = rootView;
    this.img = img;
    this.laySelect = laySelect;
    this.line = line;
    this.tvBranch = tvBranch;
    this.tvCar = tvCar;
    this.tvDriver = tvDriver;
    this.tvSheetNo = tvSheetNo;
    this.tvTime = tvTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the returned root is neither attached nor given layout
   * params by a container.
   */
  public static ItemCargoLoadingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCargoLoadingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true would return the parent
    // instead of the item root, and bind needs the item root. parent still supplies layout params,
    // and the optional attach is done by hand below, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_cargo_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCargoLoadingBinding bind(View rootView) {
    int id;
    // Labelled block: each failed lookup breaks to the throw below while id still holds the id
    // being searched, so the message names the first missing view in lookup order. The return at
    // the end of the block is reached only when every lookup succeeded.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // laySelect is not looked up; it is the root itself cast to ConstraintLayout, so a root of
      // any other type throws ClassCastException here.
      ConstraintLayout laySelect = (ConstraintLayout) rootView;

      id = R.id.line;
      ImageView line = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvCar;
      TextView tvCar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tvDriver;
      TextView tvDriver = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_sheet_no;
      TextView tvSheetNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSheetNo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemCargoLoadingBinding((ConstraintLayout) rootView, img, laySelect, line,
          tvBranch, tvCar, tvDriver, tvSheetNo, tvTime);
    }
    // Converts the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
