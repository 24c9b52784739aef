/*
 * Gives typed access to the adp_new_product_list_item layout: one image view, three text views and
 * one plain view, found under a ConstraintLayout root. Calling inflate builds the tree and
 * delegates to bind. bind checks each ID in turn and either returns the complete binding or throws
 * a NullPointerException for the first ID it cannot find.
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

public final class AdpNewProductListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvApplyArea;

  @NonNull
  public final TextView tvApplyName;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * As a plain View, this field accepts any widget class carrying ID v_v1.
   */
  @NonNull
  public final View vV1;

  /**
   * Private constructor; instances come from bind, which guarantees that all five child references
   * are non-null.
   */
  private AdpNewProductListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TextView tvApplyArea, @NonNull TextView tvApplyName, @NonNull TextView tvGoodsName,
      @NonNull View vV1) {
    this.rootView = rootView;
    this.img = img;
    this.tvApplyArea = tvApplyArea;
    this.tvApplyName = tvApplyName;
    this.tvGoodsName = tvGoodsName;
    this.vV1 = vV1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpNewProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so layout attributes on the root are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpNewProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root pick up layout parameters that
    // suit the parent. The manual addView then attaches it only when asked to.
    View root = inflater.inflate(R.layout.adp_new_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AdpNewProductListItemBinding.bind(root);
  }

  @NonNull
  public static AdpNewProductListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Each lookup below exits this block as soon as it gets null, and no later lookup runs.
    missingId: {
      id = R.id.img;
      // The explicit casts throw a ClassCastException if a view with the matching ID has a
      // different type.
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_apply_area;
      TextView tvApplyArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApplyArea == null) {
        break missingId;
      }

      id = R.id.tv_apply_name;
      TextView tvApplyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvApplyName == null) {
        break missingId;
      }

      id = R.id.tv_goods_name;
      TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new AdpNewProductListItemBinding((ConstraintLayout) rootView, img, tvApplyArea,
          tvApplyName, tvGoodsName, vV1);
    }
    // For example, if tv_apply_name is missing, id holds R.id.tv_apply_name, and its resource name
    // is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
