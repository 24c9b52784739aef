/*
 * Holds typed references to the root LinearLayout of layout_order_detail_weight_op and the ten
 * child views it requires: three ImageViews, a SwitchButton and six TextViews. inflate builds the
 * layout, optionally adds it to parent, and passes the root to bind. bind looks the children up
 * one by one in the order the fields are declared and stops at the first absent id, throwing a
 * NullPointerException that names it. Only when all ten are found does it construct the holder, so
 * every public field is non-null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * LayoutOrderDetailWeightOpBinding 视图绑定类
 *        可直接使用（无需findViewById）
 *        xml ： layout_order_detail_weight_op.xml
 */
public final class LayoutOrderDetailWeightOpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNetWeight;

  @NonNull
  public final ImageView ivStable;

  @NonNull
  public final ImageView ivZeroPosition;

  /**
   * Refers to the root view itself, not to a child; bind assigns rootView to it.
   */
  @NonNull
  public final LinearLayout layoutOrderDetailWeightOp;

  /**
   * bind casts the view with id switch_tare_weight to SwitchButton, so that view in the layout
   * must be a SwitchButton or a subclass, or binding throws ClassCastException.
   */
  @NonNull
  public final SwitchButton switchTareWeight;

  @NonNull
  public final TextView tvGrossWeight;

  @NonNull
  public final TextView tvGrossWeightLabel;

  @NonNull
  public final TextView tvNetWeight;

  @NonNull
  public final TextView tvStable;

  @NonNull
  public final TextView tvTareWeightLabel;

  @NonNull
  public final TextView tvZeroPosition;

  /**
   * Private: instances come only from bind, after every required view has been found.
   */
  private LayoutOrderDetailWeightOpBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNetWeight, @NonNull ImageView ivStable,
      @NonNull ImageView ivZeroPosition, @NonNull LinearLayout layoutOrderDetailWeightOp,
      @NonNull SwitchButton switchTareWeight, @NonNull TextView tvGrossWeight,
      @NonNull TextView tvGrossWeightLabel, @NonNull TextView tvNetWeight,
      @NonNull TextView tvStable, @NonNull TextView tvTareWeightLabel,
      @NonNull TextView tvZeroPosition) {
    this.rootView = rootView;
    this.ivNetWeight = ivNetWeight;
    this.ivStable = ivStable;
    this.ivZeroPosition = ivZeroPosition;
    this.layoutOrderDetailWeightOp = layoutOrderDetailWeightOp;
    this.switchTareWeight = switchTareWeight;
    this.tvGrossWeight = tvGrossWeight;
    this.tvGrossWeightLabel = tvGrossWeightLabel;
    this.tvNetWeight = tvNetWeight;
    this.tvStable = tvStable;
    this.tvTareWeightLabel = tvTareWeightLabel;
    this.tvZeroPosition = tvZeroPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailWeightOpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailWeightOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root take layout params that fit the
    // parent, while the returned view stays the layout root that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.layout_order_detail_weight_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailWeightOpBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup fails and the block is left, it still holds
    // the failing id.
    int id;
    missingId: {
      id = R.ViewIds.iv_net_weight;
      ImageView ivNetWeight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNetWeight == null) {
        break missingId;
      }

      id = R.ViewIds.iv_stable;
      ImageView ivStable = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStable == null) {
        break missingId;
      }

      id = R.ViewIds.iv_zero_position;
      ImageView ivZeroPosition = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivZeroPosition == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the same object is later passed to the constructor twice,
      // as rootView and as this field.
      LinearLayout layoutOrderDetailWeightOp = (LinearLayout) rootView;

      id = R.ViewIds.switch_tare_weight;
      SwitchButton switchTareWeight = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (switchTareWeight == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gross_weight;
      TextView tvGrossWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrossWeight == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gross_weight_label;
      TextView tvGrossWeightLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrossWeightLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_net_weight;
      TextView tvNetWeight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNetWeight == null) {
        break missingId;
      }

      id = R.ViewIds.tv_stable;
      TextView tvStable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStable == null) {
        break missingId;
      }

      id = R.ViewIds.tv_tare_weight_label;
      TextView tvTareWeightLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTareWeightLabel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_zero_position;
      TextView tvZeroPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZeroPosition == null) {
        break missingId;
      }

      // Reached only after all ten lookups have returned views.
      return new LayoutOrderDetailWeightOpBinding((LinearLayout) rootView, ivNetWeight, ivStable,
          ivZeroPosition, layoutOrderDetailWeightOp, switchTareWeight, tvGrossWeight,
          tvGrossWeightLabel, tvNetWeight, tvStable, tvTareWeightLabel, tvZeroPosition);
    }
    // Converts the failed numeric id to its resource name so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
