/*
 * Binds a ConstraintLayout row with three image views, a LinearLayout and a text view, and exposes
 * the root again as the ll field. inflate builds the view from its layout, optionally adds it to a
 * parent and hands it to bind. bind resolves the five children in a fixed order and fails at the
 * first missing one, so a returned binding has every field set.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemWaveStatusBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivDelivery;

  public final ImageView ivIn;

  public final ImageView ivOrder;

  /**
   * Refers to the same ConstraintLayout as rootView; bind fills it from the root itself.
   */
  public final ConstraintLayout ll;

  public final LinearLayout llWaveName;

  public final TextView tvWaveName;

  private ItemWaveStatusBinding(ConstraintLayout rootView, ImageView ivDelivery,
      ImageView ivIn, ImageView ivOrder, ConstraintLayout ll,
      LinearLayout llWaveName, TextView tvWaveName) {
    this.rootView = rootView;
    this.ivDelivery = ivDelivery;
    this.ivIn = ivIn;
    this.ivOrder = ivOrder;
    this.ll = ll;
    this.llWaveName = llWaveName;
    this.tvWaveName = tvWaveName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemWaveStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWaveStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.item_wave_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWaveStatusBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_delivery;
      ImageView ivDelivery = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.iv_in;
      ImageView ivIn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIn == null) {
        break missingId;
      }

      id = R.id.iv_order;
      ImageView ivOrder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOrder == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root of another type throws
      // ClassCastException, not the missing-view error.
      ConstraintLayout ll = (ConstraintLayout) rootView;

      id = R.id.ll_wave_name;
      LinearLayout llWaveName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWaveName == null) {
        break missingId;
      }

      // tv_wave_name is checked last, so it is reported only when all four earlier lookups
      // succeeded.
      id = R.id.tv_wave_name;
      TextView tvWaveName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWaveName == null) {
        break missingId;
      }

      return new ItemWaveStatusBinding((ConstraintLayout) rootView, ivDelivery, ivIn, ivOrder, ll,
          llWaveName, tvWaveName);
    }
    // The name gives package, type and entry; for example, a missing iv_in yields a message ending
    // in id/iv_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
