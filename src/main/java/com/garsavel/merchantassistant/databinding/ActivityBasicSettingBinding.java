/*
 * Gives typed access to the views of the activity_basic_setting layout: text views, two
 * SwitchButton toggles, the embedded title bar, LinearLayout rows and several plain View entries.
 * The inflate overloads inflate the layout and pass it to bind, which resolves each view by id in
 * a fixed order and hands them to the private constructor. Required views make bind throw if
 * absent. Views marked @Nullable are stored as null when the inflated layout lacks them. The root
 * is kept as a plain View, so no root type is assumed.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityBasicSettingBinding implements ViewBinding {
  /**
   * Typed as View because bind stores rootView without a cast, and getRoot() returns it unchanged.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btDownData;

  /**
   * Optional: null when the inflated layout has no bt_sync_all_data, so guard any use.
   */
  @Nullable
  public final TextView btSyncAllData;

  /**
   * Optional like btSyncAllData. bind casts it to ScrollView even when nothing is found, and a
   * cast of null is harmless.
   */
  @Nullable
  public final ScrollView clMain;

  @NonNull
  public final TextView edAddress;

  @NonNull
  public final TextView edPort;

  @NonNull
  public final TextView edShopName;

  /**
   * Optional plain View, null if line_device_id is absent.
   */
  @Nullable
  public final View lineDeviceId;

  @NonNull
  public final LinearLayout llAddress;

  /**
   * Optional container, null if ll_basic_setting is absent. tvBasicSetting is optional in the same
   * way.
   */
  @Nullable
  public final LinearLayout llBasicSetting;

  @NonNull
  public final LinearLayout llCustId;

  @NonNull
  public final LinearLayout llDeviceId;

  @NonNull
  public final LinearLayout llFreshWeigh;

  @NonNull
  public final LinearLayout llLandScape;

  @NonNull
  public final LinearLayout llPort;

  @NonNull
  public final LinearLayout llShopName;

  @NonNull
  public final LinearLayout llVersion;

  /**
   * Optional, null if lt_log is absent.
   */
  @Nullable
  public final LinearLayout ltLog;

  /**
   * SwitchButton comes from an external library. The cast in bind throws ClassCastException if the
   * view under sbFreshWeigh is another type.
   */
  @NonNull
  public final SwitchButton sbFreshWeigh;

  @NonNull
  public final SwitchButton sbLandScape;

  /**
   * Binding for the included title bar, built by NewTitleBarBinding.bind from the view found under
   * R.id.top.
   */
  @NonNull
  public final NewTitleBarBinding top;

  @NonNull
  public final TextView tvAddress;

  @Nullable
  public final TextView tvBasicSetting;

  @NonNull
  public final TextView tvCustId;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvFreshWeigh;

  @NonNull
  public final TextView tvLandScape;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvPort;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View vAddress;

  @NonNull
  public final View vPort;

  /**
   * vV1, vV4, vV5 and vV7 are optional and may be null, while vV6 is required.
   */
  @Nullable
  public final View vV1;

  @Nullable
  public final View vV4;

  @Nullable
  public final View vV5;

  /**
   * vV6 is the only required one of the vV views, and bind throws if v_v6 is missing.
   */
  @NonNull
  public final View vV6;

  @Nullable
  public final View vV7;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * required view.
   */
  private ActivityBasicSettingBinding(@NonNull View rootView, @NonNull TextView btDownData,
      @Nullable TextView btSyncAllData, @Nullable ScrollView clMain, @NonNull TextView edAddress,
      @NonNull TextView edPort, @NonNull TextView edShopName, @Nullable View lineDeviceId,
      @NonNull LinearLayout llAddress, @Nullable LinearLayout llBasicSetting,
      @NonNull LinearLayout llCustId, @NonNull LinearLayout llDeviceId,
      @NonNull LinearLayout llFreshWeigh, @NonNull LinearLayout llLandScape,
      @NonNull LinearLayout llPort, @NonNull LinearLayout llShopName,
      @NonNull LinearLayout llVersion, @Nullable LinearLayout ltLog,
      @NonNull SwitchButton sbFreshWeigh, @NonNull SwitchButton sbLandScape,
      @NonNull NewTitleBarBinding top, @NonNull TextView tvAddress,
      @Nullable TextView tvBasicSetting, @NonNull TextView tvCustId, @NonNull TextView tvDeviceId,
      @NonNull TextView tvFreshWeigh, @NonNull TextView tvLandScape, @NonNull TextView tvModify,
      @NonNull TextView tvPort, @NonNull TextView tvVersion, @NonNull View vAddress,
      @NonNull View vPort, @Nullable View vV1, @Nullable View vV4, @Nullable View vV5,
      @NonNull View vV6, @Nullable View vV7) {
    this.rootView = rootView;
    this.btDownData = btDownData;
    this.btSyncAllData = btSyncAllData;
    this.clMain = clMain;
    this.edAddress = edAddress;
    this.edPort = edPort;
    this.edShopName = edShopName;
    this.lineDeviceId = lineDeviceId;
    this.llAddress = llAddress;
    this.llBasicSetting = llBasicSetting;
    this.llCustId = llCustId;
    this.llDeviceId = llDeviceId;
    this.llFreshWeigh = llFreshWeigh;
    this.llLandScape = llLandScape;
    this.llPort = llPort;
    this.llShopName = llShopName;
    this.llVersion = llVersion;
    this.ltLog = ltLog;
    this.sbFreshWeigh = sbFreshWeigh;
    this.sbLandScape = sbLandScape;
    this.top = top;
    this.tvAddress = tvAddress;
    this.tvBasicSetting = tvBasicSetting;
    this.tvCustId = tvCustId;
    this.tvDeviceId = tvDeviceId;
    this.tvFreshWeigh = tvFreshWeigh;
    this.tvLandScape = tvLandScape;
    this.tvModify = tvModify;
    this.tvPort = tvPort;
    this.tvVersion = tvVersion;
    this.vAddress = vAddress;
    this.vPort = vPort;
    this.vV1 = vV1;
    this.vV4 = vV4;
    this.vV5 = vV5;
    this.vV6 = vV6;
    this.vV7 = vV7;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasicSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the caller must place getRoot() into the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasicSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so bind always sees the freshly inflated root, and attaching
    // follows separately. A true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_basic_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasicSettingBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error below.
    int id;
    // Each required lookup sets id first and breaks on null, so the error names the first missing
    // required view in this order.
    missingId: {
      id = R.id.bt_down_data;
      // A bt_down_data view of another class fails at this cast with ClassCastException instead of
      // the missing-view error.
      TextView btDownData = (TextView) ViewBindings.findChildViewById(rootView, R.id.bt_down_data);
      if (btDownData == null) {
        break missingId;
      }

      // Optional lookups neither set id nor break, so their absence never stops the bind.
      TextView btSyncAllData = (TextView) ViewBindings.findChildViewById(rootView, R.id.bt_sync_all_data);

      ScrollView clMain = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.cl_main);

      id = R.id.ed_address;
      TextView edAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.ed_address);
      if (edAddress == null) {
        break missingId;
      }

      id = R.id.ed_port;
      TextView edPort = (TextView) ViewBindings.findChildViewById(rootView, R.id.ed_port);
      if (edPort == null) {
        break missingId;
      }

      id = R.id.ed_shop_name;
      TextView edShopName = (TextView) ViewBindings.findChildViewById(rootView, R.id.ed_shop_name);
      if (edShopName == null) {
        break missingId;
      }

      // Optional lookup between required rows. id keeps R.id.ed_shop_name but is overwritten
      // before the next possible break.
      View lineDeviceId = ViewBindings.findChildViewById(rootView, R.id.line_device_id);

      id = R.id.ll_address;
      LinearLayout llAddress = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_address);
      if (llAddress == null) {
        break missingId;
      }

      LinearLayout llBasicSetting = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_basic_setting);

      id = R.id.ll_cust_id;
      LinearLayout llCustId = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_cust_id);
      if (llCustId == null) {
        break missingId;
      }

      id = R.id.ll_device_id;
      LinearLayout llDeviceId = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_device_id);
      if (llDeviceId == null) {
        break missingId;
      }

      id = R.id.llFreshWeigh;
      LinearLayout llFreshWeigh = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llFreshWeigh);
      if (llFreshWeigh == null) {
        break missingId;
      }

      id = R.id.llLandScape;
      LinearLayout llLandScape = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llLandScape);
      if (llLandScape == null) {
        break missingId;
      }

      id = R.id.ll_port;
      LinearLayout llPort = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_port);
      if (llPort == null) {
        break missingId;
      }

      id = R.id.ll_shop_name;
      LinearLayout llShopName = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_shop_name);
      if (llShopName == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_version);
      if (llVersion == null) {
        break missingId;
      }

      // ltLog is looked up without updating id, so id still holds R.id.ll_version until
      // sbFreshWeigh's check resets it.
      LinearLayout ltLog = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lt_log);

      id = R.id.sbFreshWeigh;
      SwitchButton sbFreshWeigh = (SwitchButton) ViewBindings.findChildViewById(rootView, R.id.sbFreshWeigh);
      if (sbFreshWeigh == null) {
        break missingId;
      }

      id = R.id.sbLandScape;
      SwitchButton sbLandScape = (SwitchButton) ViewBindings.findChildViewById(rootView, R.id.sbLandScape);
      if (sbLandScape == null) {
        break missingId;
      }

      // The title bar is checked like any required view before its children are bound, so a
      // missing top reports R.id.top and NewTitleBarBinding.bind never receives null.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, R.id.top);
      if (top == null) {
        break missingId;
      }
      NewTitleBarBinding binding_top = NewTitleBarBinding.bind(top);

      id = R.id.tv_address;
      TextView tvAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      TextView tvBasicSetting = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_basic_setting);

      id = R.id.tv_cust_id;
      TextView tvCustId = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cust_id);
      if (tvCustId == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_device_id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvFreshWeigh;
      TextView tvFreshWeigh = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvFreshWeigh);
      if (tvFreshWeigh == null) {
        break missingId;
      }

      id = R.id.tvLandScape;
      TextView tvLandScape = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvLandScape);
      if (tvLandScape == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_modify);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_port;
      TextView tvPort = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_port);
      if (tvPort == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_version);
      if (tvVersion == null) {
        break missingId;
      }

      // vAddress and vPort are plain Views, so they are fetched without a cast but are still
      // required.
      id = R.id.vAddress;
      View vAddress = ViewBindings.findChildViewById(rootView, R.id.vAddress);
      if (vAddress == null) {
        break missingId;
      }

      id = R.id.vPort;
      View vPort = ViewBindings.findChildViewById(rootView, R.id.vPort);
      if (vPort == null) {
        break missingId;
      }

      // The optional lookups here leave id at R.id.vPort, and no break can occur until id is reset
      // to R.id.v_v6.
      View vV1 = ViewBindings.findChildViewById(rootView, R.id.v_v1);

      View vV4 = ViewBindings.findChildViewById(rootView, R.id.v_v4);

      View vV5 = ViewBindings.findChildViewById(rootView, R.id.v_v5);

      id = R.id.v_v6;
      View vV6 = ViewBindings.findChildViewById(rootView, R.id.v_v6);
      if (vV6 == null) {
        break missingId;
      }

      // This is the last optional lookup, and every required view is already known non-null, so
      // construction cannot hit a missing view.
      View vV7 = ViewBindings.findChildViewById(rootView, R.id.v_v7);

      // rootView passes through uncast, so binding succeeds for any root type once all required
      // children exist.
      return new ActivityBasicSettingBinding(rootView, btDownData, btSyncAllData, clMain, edAddress,
          edPort, edShopName, lineDeviceId, llAddress, llBasicSetting, llCustId, llDeviceId,
          llFreshWeigh, llLandScape, llPort, llShopName, llVersion, ltLog, sbFreshWeigh,
          sbLandScape, binding_top, tvAddress, tvBasicSetting, tvCustId, tvDeviceId, tvFreshWeigh,
          tvLandScape, tvModify, tvPort, tvVersion, vAddress, vPort, vV1, vV4, vV5, vV6, vV7);
    }
    // Example: with bt_down_data and ed_address present but ed_port absent, id is R.id.ed_port and
    // the message ends in id/ed_port.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing id. Later views are not checked, so restoring
    // one may reveal another.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
