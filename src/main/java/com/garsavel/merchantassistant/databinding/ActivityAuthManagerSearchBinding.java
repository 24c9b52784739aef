/*
 * Wraps the activity_auth_manager_search layout in a typed holder of twenty views: three
 * ConstraintLayout sections, three radio buttons, a LinearLayout row, a nested title bar and
 * twelve text views. Either inflate overload builds the view tree and passes its root to bind.
 * bind walks the children in a fixed order and stops at the first absent one; otherwise it hands
 * all of them to the private constructor. Callers read the public fields directly; they are final
 * and assigned once in the constructor.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityAuthManagerSearchBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, matching the cast bind applies; binding a tree whose root is any
   * other class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout clPayWay;

  @NonNull
  public final ConstraintLayout conslKey3;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbDeviceAuth;

  @NonNull
  public final RadioButton rbUserAuth;

  @NonNull
  public final LinearLayout rlDates;

  /**
   * Held as a TitleBar1Binding rather than a View, so the title bar's own children are reached
   * through this field.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvCurrentMonth;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateEnd;

  @NonNull
  public final TextView tvDateStart;

  @NonNull
  public final TextView tvDateValue;

  @NonNull
  public final TextView tvKey3;

  @NonNull
  public final TextView tvLoginBranch;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvThirtyDays;

  @NonNull
  public final TextView tvThreeDays;

  @NonNull
  public final TextView tvToday;

  /**
   * Parameters arrive in the same order bind collects them. With twenty views of only a few types,
   * swapping two arguments of the same type would still compile, so the order in bind and here
   * must stay aligned.
   */
  private ActivityAuthManagerSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDate, @NonNull ConstraintLayout clPayWay,
      @NonNull ConstraintLayout conslKey3, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbDeviceAuth, @NonNull RadioButton rbUserAuth,
      @NonNull LinearLayout rlDates, @NonNull TitleBar1Binding top,
      @NonNull TextView tvCurrentMonth, @NonNull TextView tvDate, @NonNull TextView tvDateEnd,
      @NonNull TextView tvDateStart, @NonNull TextView tvDateValue, @NonNull TextView tvKey3,
      @NonNull TextView tvLoginBranch, @NonNull TextView tvPayWay, @NonNull TextView tvSearch,
      @NonNull TextView tvThirtyDays, @NonNull TextView tvThreeDays, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.clDate = clDate;
    this.clPayWay = clPayWay;
    this.conslKey3 = conslKey3;
    this.rbAll = rbAll;
    this.rbDeviceAuth = rbDeviceAuth;
    this.rbUserAuth = rbUserAuth;
    this.rlDates = rlDates;
    this.top = top;
    this.tvCurrentMonth = tvCurrentMonth;
    this.tvDate = tvDate;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDateValue = tvDateValue;
    this.tvKey3 = tvKey3;
    this.tvLoginBranch = tvLoginBranch;
    this.tvPayWay = tvPayWay;
    this.tvSearch = tvSearch;
    this.tvThirtyDays = tvThirtyDays;
    this.tvThreeDays = tvThreeDays;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthManagerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthManagerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent, if given, only contributes layout parameters. The
    // addView below attaches the root and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_auth_manager_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthManagerSearchBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The three ConstraintLayout sections are checked first, so a missing cl_date is reported
      // even if later children are also absent.
      id = R.id.cl_date;
      ConstraintLayout clDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDate == null) {
        break missingId;
      }

      id = R.id.cl_pay_way;
      ConstraintLayout clPayWay = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPayWay == null) {
        break missingId;
      }

      id = R.id.consl_key3;
      ConstraintLayout conslKey3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conslKey3 == null) {
        break missingId;
      }

      id = R.id.rbAll;
      RadioButton rbAll = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbDeviceAuth;
      RadioButton rbDeviceAuth = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbDeviceAuth == null) {
        break missingId;
      }

      id = R.id.rbUserAuth;
      RadioButton rbUserAuth = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbUserAuth == null) {
        break missingId;
      }

      id = R.id.rl_dates;
      LinearLayout rlDates = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDates == null) {
        break missingId;
      }

      id = R.id.top;
      // R.id.top is fetched as a plain View and only then converted to its nested binding, so no
      // class check is applied to it here.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      // Twelve text view lookups follow. Each is cast to TextView, and a view that is not a
      // TextView under one of these ids throws ClassCastException rather than the missing-view
      // error.
      id = R.id.tv_current_month;
      TextView tvCurrentMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMonth == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_end;
      TextView tvDateEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tv_date_start;
      TextView tvDateStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tv_date_value;
      TextView tvDateValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateValue == null) {
        break missingId;
      }

      id = R.id.tv_key3;
      TextView tvKey3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKey3 == null) {
        break missingId;
      }

      id = R.id.tvLoginBranch;
      TextView tvLoginBranch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBranch == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_thirty_days;
      TextView tvThirtyDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThirtyDays == null) {
        break missingId;
      }

      id = R.id.tv_three_days;
      TextView tvThreeDays = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDays == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      // Reached only if all twenty lookups succeeded. The root cast to LinearLayout happens here,
      // after every child lookup, so a wrongly typed root is caught last.
      return new ActivityAuthManagerSearchBinding((LinearLayout) rootView, clDate, clPayWay,
          conslKey3, rbAll, rbDeviceAuth, rbUserAuth, rlDates, binding_top, tvCurrentMonth, tvDate,
          tvDateEnd, tvDateStart, tvDateValue, tvKey3, tvLoginBranch, tvPayWay, tvSearch,
          tvThirtyDays, tvThreeDays, tvToday);
    }
    // For example, if only tv_today is missing, every earlier lookup succeeds, the break leaves id
    // as R.id.tv_today, and the message ends with that id's resource name in package:id/tv_today
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
