/*
 * Gives typed access to the views of the dialog_input_date layout, whose root must be a
 * ConstraintLayout. inflate loads the layout and passes its root to bind, and bind can also be
 * called on a view the caller already holds. bind looks up nine child views by ID in a fixed order
 * and stops at the first one it cannot find. So any instance it returns has every field set to a
 * view that was found.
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

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogInputDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etDay;

  @NonNull
  public final EditText etMonth;

  @NonNull
  public final EditText etYear;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v2;

  @NonNull
  public final View vDV1;

  private DialogInputDateBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etDay,
      @NonNull EditText etMonth, @NonNull EditText etYear, @NonNull View line,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTitle,
      @NonNull View v2, @NonNull View vDV1) {
    this.rootView = rootView;
    this.etDay = etDay;
    this.etMonth = etMonth;
    this.etYear = etYear;
    this.line = line;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.v2 = v2;
    this.vDV1 = vDV1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it. Attaching is done by
    // hand below, so bind always gets the layout root and not the parent. If attachToParent is
    // true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.dialog_input_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputDateBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that a break still names the view that was missing. For
      // example, if et_day and et_month are present but et_year is absent, the block exits holding
      // R.ViewIds.et_year and the later lookups never run.
      id = R.ViewIds.et_day;
      EditText etDay = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.et_day);
      if (etDay == null) {
        break missingId;
      }

      id = R.ViewIds.et_month;
      EditText etMonth = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.et_month);
      if (etMonth == null) {
        break missingId;
      }

      id = R.ViewIds.et_year;
      EditText etYear = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.et_year);
      if (etYear == null) {
        break missingId;
      }

      id = R.ViewIds.line;
      View line = ViewBindings.findChildViewById(rootView, R.ViewIds.line);
      if (line == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.v2;
      View v2 = ViewBindings.findChildViewById(rootView, R.ViewIds.v2);
      if (v2 == null) {
        break missingId;
      }

      id = R.ViewIds.v_d_v1;
      View vDV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_d_v1);
      if (vDV1 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogInputDateBinding((ConstraintLayout) rootView, etDay, etMonth, etYear, line,
          tvCancel, tvOk, tvTitle, v2, vDV1);
    }
    // Converts the numeric ID into its resource name, so the exception names the missing view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
