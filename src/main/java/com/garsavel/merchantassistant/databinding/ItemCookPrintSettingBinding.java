/*
 * Binds the item_cook_print_setting layout, which has two edit texts, two text views and a
 * container that may be absent. inflate creates the tree and passes the root to bind. bind
 * resolves the four required views by id in order and throws NullPointerException naming the first
 * missing one, while the container lookup never fails.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class ItemCookPrintSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is null when the layout has no cl_right view, so each use needs a null check,
   * unlike the other fields.
   */
  @Nullable
  public final ConstraintLayout clRight;

  @NonNull
  public final EditText etIp;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final TextView tvConnectTest;

  @NonNull
  public final TextView tvPrintName;

  private ItemCookPrintSettingBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout clRight, @NonNull EditText etIp, @NonNull EditText etPort,
      @NonNull TextView tvConnectTest, @NonNull TextView tvPrintName) {
    this.rootView = rootView;
    this.clRight = clRight;
    this.etIp = etIp;
    this.etPort = etPort;
    this.tvConnectTest = tvConnectTest;
    this.tvPrintName = tvPrintName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCookPrintSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCookPrintSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the explicit addView below does, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cook_print_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCookPrintSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cl_right is optional in this layout, so it is not checked.
      ConstraintLayout clRight = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_right);

      // From here on, id is updated before each required lookup, so a break leaves it naming the
      // missing view. The views are checked in the order et_ip, et_port, tv_connect_test,
      // tv_print_name.
      id = R.id.et_ip;
      EditText etIp = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_ip);
      if (etIp == null) {
        break missingId;
      }

      id = R.id.et_port;
      EditText etPort = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_port);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.tv_connect_test;
      TextView tvConnectTest = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_connect_test);
      if (tvConnectTest == null) {
        break missingId;
      }

      id = R.id.tv_print_name;
      TextView tvPrintName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_print_name);
      if (tvPrintName == null) {
        break missingId;
      }

      return new ItemCookPrintSettingBinding((ConstraintLayout) rootView, clRight, etIp, etPort,
          tvConnectTest, tvPrintName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
