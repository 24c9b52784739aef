/*
 * Binds the recycler_item_mall_promotion_good layout: a checkbox, an image and three text views
 * under a ConstraintLayout root. bind looks up each child in order and throws with the resource
 * name of the first one it cannot find. The inflate overloads produce the root view and then call
 * bind. Unlike the other children, clMain is not looked up, because it is the root itself.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class RecyclerItemMallPromotionGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Refers to the same object as rootView, but is exposed publicly while rootView stays behind
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView imgMoreUnit;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  private RecyclerItemMallPromotionGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull ConstraintLayout clMain,
      @NonNull ImageView imgMoreUnit, @NonNull TextView tvBarcode, @NonNull TextView tvName,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.clMain = clMain;
    this.imgMoreUnit = imgMoreUnit;
    this.tvBarcode = tvBarcode;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemMallPromotionGoodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      // The cast requires the checkbox id to name a CheckBox or subclass in the layout.
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // There is no lookup or null check here, since the root was passed in. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // Each id must match the layout exactly, so imgMoreUnit is looked up under that spelling,
      // alongside ids like tv_barcode.
      id = R.id.imgMoreUnit;
      ImageView imgMoreUnit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgMoreUnit == null) {
        break missingId;
      }

      id = R.id.tv_barcode;
      TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // rootView is cast again for the root field, giving the same reference already held in
      // clMain.
      return new RecyclerItemMallPromotionGoodBinding((ConstraintLayout) rootView, checkbox,
          clMain, imgMoreUnit, tvBarcode, tvName, tvSize);
    }
    // Reached only after a break. id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerItemMallPromotionGoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemMallPromotionGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view for bind to cast. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.recycler_item_mall_promotion_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
