/*
 * Binds the set-date dialog layout to its views: a LinearLayout root holding year, month, day,
 * hour and minute wheel pickers, two tip labels, a text view and an included bottom section.
 * inflate creates the tree from R.layout.dialog_set_date and passes it to bind. bind resolves the
 * bottom section first and then the other eight views in a fixed order. It builds the instance
 * only when all nine are found, and otherwise throws with the resource name of the first one
 * missing.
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
import com.garsavel.merchantassistant.ui.view.wheel.WheelDayPicker;
import com.garsavel.merchantassistant.ui.view.wheel.WheelHourPicker;
import com.garsavel.merchantassistant.ui.view.wheel.WheelMinutePicker;
import com.garsavel.merchantassistant.ui.view.wheel.WheelMonthPicker;
import com.garsavel.merchantassistant.ui.view.wheel.WheelYearPicker;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogSetDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogDownButtonBinding bottom;

  @NonNull
  public final TextView textView2;

  /**
   * The picker fields use the app's wheel picker classes, so bind casts each found view to the
   * matching class.
   */
  @NonNull
  public final WheelDayPicker wheelDay;

  @NonNull
  public final WheelHourPicker wheelHour;

  @NonNull
  public final TextView wheelHourTipTv;

  @NonNull
  public final WheelMinutePicker wheelMinute;

  @NonNull
  public final TextView wheelMinuteTipTv;

  @NonNull
  public final WheelMonthPicker wheelMonth;

  @NonNull
  public final WheelYearPicker wheelYear;

  private DialogSetDateBinding(@NonNull LinearLayout rootView,
      @NonNull DialogDownButtonBinding bottom, @NonNull TextView textView2,
      @NonNull WheelDayPicker wheelDay, @NonNull WheelHourPicker wheelHour,
      @NonNull TextView wheelHourTipTv, @NonNull WheelMinutePicker wheelMinute,
      @NonNull TextView wheelMinuteTipTv, @NonNull WheelMonthPicker wheelMonth,
      @NonNull WheelYearPicker wheelYear) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.textView2 = textView2;
    this.wheelDay = wheelDay;
    this.wheelHour = wheelHour;
    this.wheelHourTipTv = wheelHourTipTv;
    this.wheelMinute = wheelMinute;
    this.wheelMinuteTipTv = wheelMinuteTipTv;
    this.wheelMonth = wheelMonth;
    this.wheelYear = wheelYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the inflated layout itself and not the parent.
    // Attaching is done by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_set_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetDateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // bottom is bound before any other lookup, so a failure inside its nested bind shows up
      // before textView2 or any picker is checked.
      id = R.ViewIds.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // Exceptions from the nested bind, such as a view missing inside the bottom section, are not
      // caught here and pass out unchanged.
      DialogDownButtonBinding binding_bottom = DialogDownButtonBinding.bind(bottom);

      id = R.ViewIds.textView2;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The pickers are looked up in the order day, hour, hour tip, minute, minute tip, month,
      // year, and only the first missing one is reported. For example, if wheel_hour and
      // wheel_year are both missing, the break leaves id at R.ViewIds.wheel_hour and the message
      // names only that view.
      id = R.ViewIds.wheel_day;
      WheelDayPicker wheelDay = (WheelDayPicker) ViewBindings.findChildViewById(rootView, id);
      if (wheelDay == null) {
        break missingId;
      }

      id = R.ViewIds.wheel_hour;
      // If the view with this id belongs to a class other than WheelHourPicker, the cast throws
      // ClassCastException instead of the missing-view exception.
      WheelHourPicker wheelHour = (WheelHourPicker) ViewBindings.findChildViewById(rootView, id);
      if (wheelHour == null) {
        break missingId;
      }

      id = R.ViewIds.wheel_hour_tip_tv;
      TextView wheelHourTipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wheelHourTipTv == null) {
        break missingId;
      }

      id = R.ViewIds.wheel_minute;
      WheelMinutePicker wheelMinute = (WheelMinutePicker) ViewBindings.findChildViewById(rootView, id);
      if (wheelMinute == null) {
        break missingId;
      }

      id = R.ViewIds.wheel_minute_tip_tv;
      TextView wheelMinuteTipTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wheelMinuteTipTv == null) {
        break missingId;
      }

      id = R.ViewIds.wheel_month;
      WheelMonthPicker wheelMonth = (WheelMonthPicker) ViewBindings.findChildViewById(rootView, id);
      if (wheelMonth == null) {
        break missingId;
      }

      id = R.ViewIds.wheel_year;
      WheelYearPicker wheelYear = (WheelYearPicker) ViewBindings.findChildViewById(rootView, id);
      if (wheelYear == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The three TextView parameters
      // share a type, so swapping two of them would still compile but would bind the wrong views.
      return new DialogSetDateBinding((LinearLayout) rootView, binding_bottom, textView2, wheelDay,
          wheelHour, wheelHourTipTv, wheelMinute, wheelMinuteTipTv, wheelMonth, wheelYear);
    }
    // Reached only through a break. id then holds the id that failed, which getResourceName turns
    // into readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
