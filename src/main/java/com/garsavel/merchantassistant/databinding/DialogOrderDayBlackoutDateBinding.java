/*
 * Wraps an inflated dialog_order_day_blackout_date layout, giving typed access to a text field,
 * two date rows with their text views, and a switch. Callers either go through inflate, which
 * builds the tree and delegates to bind, or call bind on an existing root. bind returns an
 * instance only if all six views are present. The fields are public and final, so callers read
 * them directly after binding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBinding;

public final class DialogOrderDayBlackoutDateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etDescription;

  public final LinearLayout llEndDate;

  public final LinearLayout llStartDate;

  /**
   * Stored as a SwitchButton from the kyleduo library, so the view with id switch_repeat_yearly
   * must be that class or a subclass.
   */
  public final SwitchButton switchRepeatYearly;

  public final TextView tvEndDate;

  public final TextView tvStartDate;

  private DialogOrderDayBlackoutDateBinding(LinearLayout rootView, EditText etDescription,
      LinearLayout llEndDate, LinearLayout llStartDate, SwitchButton switchRepeatYearly,
      TextView tvEndDate, TextView tvStartDate) {
    this.rootView = rootView;
    this.etDescription = etDescription;
    this.llEndDate = llEndDate;
    this.llStartDate = llStartDate;
    this.switchRepeatYearly = switchRepeatYearly;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogOrderDayBlackoutDateBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to resolve against, so they
    // are not applied at inflation.
    return inflate(inflater, null, false);
  }

  public static DialogOrderDayBlackoutDateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_day_blackout_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogOrderDayBlackoutDateBinding bind(View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its id.
    int id;
    // Lookup order decides which id is reported. If ll_start_date and tv_end_date are both absent,
    // ll_start_date is checked first and is the one named in the exception.
    missingId: {
      id = R.id.et_description;
      EditText etDescription = rootView.findViewById(id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.ll_end_date;
      LinearLayout llEndDate = rootView.findViewById(id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.ll_start_date;
      LinearLayout llStartDate = rootView.findViewById(id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.switch_repeat_yearly;
      // findViewById is generic, so a view of another class under this id throws
      // ClassCastException here instead of breaking to the missing-view path.
      SwitchButton switchRepeatYearly = rootView.findViewById(id);
      if (switchRepeatYearly == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      return new DialogOrderDayBlackoutDateBinding((LinearLayout) rootView, etDescription,
          llEndDate, llStartDate, switchRepeatYearly, tvEndDate, tvStartDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
