/*
 * Binds the activity_print_cloud_setting layout to typed fields: two ConstraintLayout rows, a
 * FrameLayout, an add icon, a RecyclerView for the device list and two SwitchButtons. Inflation
 * always goes through bind, which requires all eight children and throws NullPointerException
 * naming the first absent id. The finished binding is immutable: each field is final, and getRoot
 * returns the LinearLayout root.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPrintCloudSettingBinding implements ViewBinding {
  /**
   * Private so callers get the root only through getRoot, which returns it already typed as
   * LinearLayout.
   */
  private final LinearLayout rootView;

  public final ConstraintLayout clEnable;

  public final ConstraintLayout clPrintNumPrompt;

  public final FrameLayout frameCloud;

  public final ImageView ivAdd;

  /**
   * Bind only finds the RecyclerView; it sets no adapter or layout manager, so the caller must
   * configure it before it shows rows.
   */
  public final RecyclerView recyclerDeviceList;

  public final SwitchButton sbCloudPrinter;

  public final SwitchButton sbPrintOpen;

  public final TextView tvPrintCloudEnable;

  /**
   * Private, so bind is the only way to build an instance, and every argument has been checked for
   * null before it arrives.
   */
  private ActivityPrintCloudSettingBinding(LinearLayout rootView,
      ConstraintLayout clEnable, ConstraintLayout clPrintNumPrompt,
      FrameLayout frameCloud, ImageView ivAdd,
      RecyclerView recyclerDeviceList, SwitchButton sbCloudPrinter,
      SwitchButton sbPrintOpen, TextView tvPrintCloudEnable) {
    this.rootView = rootView;
    this.clEnable = clEnable;
    this.clPrintNumPrompt = clPrintNumPrompt;
    this.frameCloud = frameCloud;
    this.ivAdd = ivAdd;
    this.recyclerDeviceList = recyclerDeviceList;
    this.sbCloudPrinter = sbCloudPrinter;
    this.sbPrintOpen = sbPrintOpen;
    this.tvPrintCloudEnable = tvPrintCloudEnable;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityPrintCloudSettingBinding inflate(LayoutInflater inflater) {
    // The null parent is only passed on to the inflater, because attachToParent false keeps the
    // addView branch from running.
    return inflate(inflater, null, false);
  }

  public static ActivityPrintCloudSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is fixed at false; attaching happens in the branch below, so bind
    // always gets the layout root.
    View root = inflater.inflate(R.layout.activity_print_cloud_setting, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPrintCloudSettingBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Each lookup first stores its id in id, so after a break the code below knows which child was
    // absent, for example sbCloudPrinter if the six before it were found.
    missingId: {
      id = R.ViewIds.cl_enable;
      ConstraintLayout clEnable = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clEnable == null) {
        break missingId;
      }

      id = R.ViewIds.cl_print_num_prompt;
      ConstraintLayout clPrintNumPrompt = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPrintNumPrompt == null) {
        break missingId;
      }

      id = R.ViewIds.frameCloud;
      FrameLayout frameCloud = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameCloud == null) {
        break missingId;
      }

      id = R.ViewIds.ivAdd;
      ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_device_list;
      RecyclerView recyclerDeviceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeviceList == null) {
        break missingId;
      }

      id = R.ViewIds.sbCloudPrinter;
      SwitchButton sbCloudPrinter = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbCloudPrinter == null) {
        break missingId;
      }

      id = R.ViewIds.sb_print_open;
      SwitchButton sbPrintOpen = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbPrintOpen == null) {
        break missingId;
      }

      id = R.ViewIds.tv_print_cloud_enable;
      TextView tvPrintCloudEnable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrintCloudEnable == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed, which skips the throw after the block.
      return new ActivityPrintCloudSettingBinding((LinearLayout) rootView, clEnable, clPrintNumPrompt,
          frameCloud, ivAdd, recyclerDeviceList, sbCloudPrinter, sbPrintOpen, tvPrintCloudEnable);
    }
    // Runs only when a break left the block, and formats the failed id as its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
