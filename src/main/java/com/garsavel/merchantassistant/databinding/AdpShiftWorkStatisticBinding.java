/*
 * Binds the adp_shift_work_statistic layout to two required TextViews, tvAmount and tvPayment,
 * under a ConstraintLayout root. inflate creates the tree and passes its root to bind, which
 * checks tv_amount first, then tv_payment, and builds the holder only when both exist.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class AdpShiftWorkStatisticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvPayment;

  /**
   * Only bind calls this, after both lookups succeeded.
   */
  private AdpShiftWorkStatisticBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvPayment) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvPayment = tvPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpShiftWorkStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpShiftWorkStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; parent only supplies layout params. addView below attaches
    // the root on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.adp_shift_work_statistic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpShiftWorkStatisticBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.ViewIds.tv_amount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      // Skipped entirely when tv_amount was missing, since the break leaves the block first.
      id = R.ViewIds.tv_payment;
      TextView tvPayment = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_payment);
      if (tvPayment == null) {
        break missingId;
      }

      return new AdpShiftWorkStatisticBinding((ConstraintLayout) rootView, tvAmount, tvPayment);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
