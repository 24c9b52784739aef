/*
 * Typed view holder for activity_fresh_purchase_wave_setting. inflate builds the tree and hands
 * the root to bind. bind fetches eleven views by id in a fixed order and stops with an exception
 * on the first one missing. The result holds three ConstraintLayout rows, three images, four text
 * views and the included title bar, under a LinearLayout root returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityFreshPurchaseWaveSettingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFreshCollectWaveStep;

  @NonNull
  public final ConstraintLayout clFreshPurchaseWave;

  @NonNull
  public final ConstraintLayout clWave;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivFreshCollectWaveStep;

  @NonNull
  public final ImageView ivFreshPurchaseWave;

  @NonNull
  public final TitleBar1Binding title;

  @NonNull
  public final TextView tvFreshCollectWaveStep;

  @NonNull
  public final TextView tvFreshPurchaseWave;

  @NonNull
  public final TextView tvStorehouseName;

  @NonNull
  public final TextView tvWaveType;

  /**
   * Private, so instances come only from bind, after all eleven lookups have succeeded.
   */
  private ActivityFreshPurchaseWaveSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFreshCollectWaveStep,
      @NonNull ConstraintLayout clFreshPurchaseWave, @NonNull ConstraintLayout clWave,
      @NonNull ImageView ivArrow, @NonNull ImageView ivFreshCollectWaveStep,
      @NonNull ImageView ivFreshPurchaseWave, @NonNull TitleBar1Binding title,
      @NonNull TextView tvFreshCollectWaveStep, @NonNull TextView tvFreshPurchaseWave,
      @NonNull TextView tvStorehouseName, @NonNull TextView tvWaveType) {
    this.rootView = rootView;
    this.clFreshCollectWaveStep = clFreshCollectWaveStep;
    this.clFreshPurchaseWave = clFreshPurchaseWave;
    this.clWave = clWave;
    this.ivArrow = ivArrow;
    this.ivFreshCollectWaveStep = ivFreshCollectWaveStep;
    this.ivFreshPurchaseWave = ivFreshPurchaseWave;
    this.title = title;
    this.tvFreshCollectWaveStep = tvFreshCollectWaveStep;
    this.tvFreshPurchaseWave = tvFreshPurchaseWave;
    this.tvStorehouseName = tvStorehouseName;
    this.tvWaveType = tvWaveType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreshPurchaseWaveSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreshPurchaseWaveSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching happens below on request, so the method
    // returns this layout's own root even when it is attached.
    View root = inflater.inflate(R.layout.activity_fresh_purchase_wave_setting, parent, false);
    // A null parent with attachToParent set makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreshPurchaseWaveSettingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // When a lookup returns null, control leaves this block with id still naming that view.
    // Lookups run in field order, so the reported id is the first absent one.
    missingId: {
      id = R.id.cl_fresh_collect_wave_step;
      ConstraintLayout clFreshCollectWaveStep = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFreshCollectWaveStep == null) {
        break missingId;
      }

      id = R.id.cl_fresh_purchase_wave;
      ConstraintLayout clFreshPurchaseWave = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFreshPurchaseWave == null) {
        break missingId;
      }

      id = R.id.cl_wave;
      ConstraintLayout clWave = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWave == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_fresh_collect_wave_step;
      ImageView ivFreshCollectWaveStep = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFreshCollectWaveStep == null) {
        break missingId;
      }

      id = R.id.iv_fresh_purchase_wave;
      ImageView ivFreshPurchaseWave = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFreshPurchaseWave == null) {
        break missingId;
      }

      id = R.id.title;
      // The title include is fetched as a plain View because its own binding is built from it on
      // the next line.
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The include is bound before the remaining text views are looked up.
      TitleBar1Binding binding_title = TitleBar1Binding.bind(title);

      id = R.id.tv_fresh_collect_wave_step;
      TextView tvFreshCollectWaveStep = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreshCollectWaveStep == null) {
        break missingId;
      }

      id = R.id.tv_fresh_purchase_wave;
      TextView tvFreshPurchaseWave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreshPurchaseWave == null) {
        break missingId;
      }

      id = R.id.tvStorehouseName;
      TextView tvStorehouseName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStorehouseName == null) {
        break missingId;
      }

      id = R.id.tvWaveType;
      TextView tvWaveType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWaveType == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityFreshPurchaseWaveSettingBinding((LinearLayout) rootView,
          clFreshCollectWaveStep, clFreshPurchaseWave, clWave, ivArrow, ivFreshCollectWaveStep,
          ivFreshPurchaseWave, binding_title, tvFreshCollectWaveStep, tvFreshPurchaseWave,
          tvStorehouseName, tvWaveType);
    }
    // The id is resolved to its full resource name for the message. The exception type is
    // NullPointerException whichever view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
