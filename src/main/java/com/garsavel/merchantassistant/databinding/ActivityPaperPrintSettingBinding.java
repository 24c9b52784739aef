/*
 * Builds a typed holder for the activity_paper_print_setting layout, whose root is a LinearLayout
 * holding printer address and port fields, a SwitchButton from the kyleduo library and a save
 * control. inflate creates the tree and calls bind. bind finds the children by id and passes them
 * to the private constructor, which keeps them in final fields. When a checked child is missing,
 * bind leaves its labeled block and throws a NullPointerException naming that id.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPaperPrintSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  /**
   * The printer address and port are plain EditText fields, so their text reaches callers
   * unparsed.
   */
  @NonNull
  public final EditText etPrinterIp;

  @NonNull
  public final EditText etPrinterPort;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llPrinter;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * The static type is SwitchButton, so the view under sbPrinter must be of that class; any other
   * type fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final SwitchButton sbPrinter;

  private ActivityPaperPrintSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSave, @NonNull EditText etPrinterIp, @NonNull EditText etPrinterPort,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout llPrinter,
      @NonNull LinearLayout llSetting, @NonNull SwitchButton sbPrinter) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etPrinterIp = etPrinterIp;
    this.etPrinterPort = etPrinterPort;
    this.frameLayout = frameLayout;
    this.llPrinter = llPrinter;
    this.llSetting = llSetting;
    this.sbPrinter = sbPrinter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static ActivityPaperPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView attaches the root separately;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_paper_print_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperPrintSettingBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so the exception names the first missing view.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id still set to the
    // child that was being looked up.
    missingId: {
      id = ViewIds.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, ViewIds.btnSave);
      if (btnSave == null) {
        break missingId;
      }

      id = ViewIds.et_printer_ip;
      EditText etPrinterIp = ViewBindings.findChildViewById(rootView, ViewIds.et_printer_ip);
      if (etPrinterIp == null) {
        break missingId;
      }

      id = ViewIds.et_printer_port;
      EditText etPrinterPort = ViewBindings.findChildViewById(rootView, ViewIds.et_printer_port);
      if (etPrinterPort == null) {
        break missingId;
      }

      id = ViewIds.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, ViewIds.frameLayout);
      if (frameLayout == null) {
        break missingId;
      }

      LinearLayout llPrinter = ViewBindings.findChildViewById(rootView, ViewIds.llPrinter);

      id = ViewIds.llSetting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, ViewIds.llSetting);
      if (llSetting == null) {
        break missingId;
      }

      id = ViewIds.sbPrinter;
      SwitchButton sbPrinter = ViewBindings.findChildViewById(rootView, ViewIds.sbPrinter);
      if (sbPrinter == null) {
        break missingId;
      }

      // All lookups that can break have passed; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityPaperPrintSettingBinding((LinearLayout) rootView, btnSave, etPrinterIp,
          etPrinterPort, frameLayout, llPrinter, llSetting, sbPrinter);
    }
    // With et_printer_port absent, the message ends in
    // "com.garsavel.merchantassistant:id/et_printer_port".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
