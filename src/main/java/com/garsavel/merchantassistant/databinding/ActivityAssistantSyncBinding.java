/*
 * Wraps the activity_assistant_sync layout in a typed holder for two rows, a switch, two labels
 * and a nested title bar. Either inflate overload creates the view tree and funnels into bind.
 * bind checks six children in a fixed order and builds the holder only when all are present. The
 * switch type comes from the com.kyleduo.switchbutton library, and the title bar is held as its
 * own TitleBar1Binding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityAssistantSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSyncTime;

  @NonNull
  public final LinearLayout rlScanGoods;

  @NonNull
  public final SwitchButton sbSync;

  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvGoods;

  @NonNull
  public final TextView tvSyncTime;

  /**
   * Private, so bind is the only way in; it runs after every lookup has succeeded, which keeps all
   * six view fields non-null.
   */
  private ActivityAssistantSyncBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSyncTime, @NonNull LinearLayout rlScanGoods,
      @NonNull SwitchButton sbSync, @NonNull TitleBar1Binding top, @NonNull TextView tvGoods,
      @NonNull TextView tvSyncTime) {
    this.rootView = rootView;
    this.llSyncTime = llSyncTime;
    this.rlScanGoods = rlScanGoods;
    this.sbSync = sbSync;
    this.top = top;
    this.tvGoods = tvGoods;
    this.tvSyncTime = tvSyncTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssistantSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout parameters for the root, and the caller
    // attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssistantSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_assistant_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssistantSyncBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent the exception names the
      // first one checked: ll_sync_time before rl_scan_goods, and so on.
      id = R.id.ll_sync_time;
      LinearLayout llSyncTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSyncTime == null) {
        break missingId;
      }

      id = R.id.rl_scan_goods;
      LinearLayout rlScanGoods = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlScanGoods == null) {
        break missingId;
      }

      id = R.id.sb_sync;
      // findChildViewById searches below rootView, and the cast throws ClassCastException if the
      // view under sb_sync is not a SwitchButton.
      SwitchButton sbSync = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbSync == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.id.tv_goods;
      TextView tvGoods = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_sync_time;
      TextView tvSyncTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSyncTime == null) {
        break missingId;
      }

      return new ActivityAssistantSyncBinding((LinearLayout) rootView, llSyncTime, rlScanGoods,
          sbSync, binding_top, tvGoods, tvSyncTime);
    }
    // Only reached through a break. For example, a missing tv_goods leaves id as R.id.tv_goods,
    // and its resource name in package:type/entry form is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
