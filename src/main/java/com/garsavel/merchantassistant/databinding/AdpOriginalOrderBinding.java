/*
 * Maps the adp_original_order layout to five text views and a plain view held in final fields.
 * Inflating through either inflate overload leads to bind, which looks up the six IDs in a fixed
 * order under a ConstraintLayout root. A missing ID raises a NullPointerException naming it, so
 * any instance that is returned has every field set.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpOriginalOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvSheetNo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Kept as a plain View, so bind does not check its class.
   */
  @NonNull
  public final View vV1;

  /**
   * Reached only from bind, after all six views have been found.
   */
  private AdpOriginalOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPrice,
      @NonNull TextView tvRange, @NonNull TextView tvSheetNo, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull View vV1) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvRange = tvRange;
    this.tvSheetNo = tvSheetNo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vV1 = vV1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpOriginalOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpOriginalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent=false is passed to the inflater, and attaching is then done by hand. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adp_original_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AdpOriginalOrderBinding.bind(root);
  }

  @NonNull
  public static AdpOriginalOrderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // A null lookup breaks out here and skips the constructor call; id then identifies the view
    // that was missing.
    missingId: {
      id = R.id.tv_price;
      // If a view with this ID is not a TextView, the cast throws a ClassCastException.
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_sheet_no;
      TextView tvSheetNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSheetNo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new AdpOriginalOrderBinding((ConstraintLayout) rootView, tvPrice, tvRange, tvSheetNo,
          tvTime, tvTitle, vV1);
    }
    // For example, if tv_sheet_no is absent, id equals R.id.tv_sheet_no, and the message reports
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
