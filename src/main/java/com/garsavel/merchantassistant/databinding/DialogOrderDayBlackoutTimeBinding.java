/*
 * Binds the dialog_order_day_blackout_time layout: a LinearLayout root holding six EditText views,
 * three for the start and three for the end. inflate produces the tree and calls bind. bind
 * resolves each EditText by id, stops at the first absent one, and constructs the object only when
 * all are found. getRoot returns the root that bind was given.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class DialogOrderDayBlackoutTimeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etEndColon;

  public final EditText etEndHour;

  public final EditText etEndMinute;

  public final EditText etStartColon;

  public final EditText etStartHour;

  public final EditText etStartMinute;

  /**
   * Arguments follow the fields' alphabetical order, with end views before start views. A new view
   * must go at the same position here and in the constructor call in bind.
   */
  private DialogOrderDayBlackoutTimeBinding(LinearLayout rootView, EditText etEndColon,
      EditText etEndHour, EditText etEndMinute, EditText etStartColon, EditText etStartHour,
      EditText etStartMinute) {
    this.rootView = rootView;
    this.etEndColon = etEndColon;
    this.etEndHour = etEndHour;
    this.etEndMinute = etEndMinute;
    this.etStartColon = etStartColon;
    this.etStartHour = etStartHour;
    this.etStartMinute = etStartMinute;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogOrderDayBlackoutTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogOrderDayBlackoutTimeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true the view is added
    // explicitly, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_order_day_blackout_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogOrderDayBlackoutTimeBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.et_end_colon;
      EditText etEndColon = rootView.findViewById(id);
      if (etEndColon == null) {
        break missingId;
      }

      id = R.id.et_end_hour;
      EditText etEndHour = rootView.findViewById(id);
      if (etEndHour == null) {
        break missingId;
      }

      id = R.id.et_end_minute;
      EditText etEndMinute = rootView.findViewById(id);
      if (etEndMinute == null) {
        break missingId;
      }

      id = R.id.et_start_colon;
      EditText etStartColon = rootView.findViewById(id);
      if (etStartColon == null) {
        break missingId;
      }

      id = R.id.et_start_hour;
      EditText etStartHour = rootView.findViewById(id);
      if (etStartHour == null) {
        break missingId;
      }

      id = R.id.et_start_minute;
      EditText etStartMinute = rootView.findViewById(id);
      if (etStartMinute == null) {
        break missingId;
      }

      return new DialogOrderDayBlackoutTimeBinding((LinearLayout) rootView, etEndColon, etEndHour,
          etEndMinute, etStartColon, etStartHour, etStartMinute);
    }
    // Reached only by a break. If et_end_colon is found but et_end_hour is not, id equals
    // R.id.et_end_hour and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
