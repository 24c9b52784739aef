/*
 * Binds the date selection dialog layout, a LinearLayout root, to eight fields: six TextViews and
 * two plain Views. inflate creates the layout and delegates to bind. bind searches for each id
 * within this root and returns an instance only if all eight views are present, so callers can use
 * every field without null checks. The ids tv_cancel, tv_ok, v_d_v1 and v_d_v2 are also looked up
 * by the loading dialog binding. The searches are scoped to the root passed in, so the shared
 * names do not cause one dialog to pick up the other's views.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogGenerateFreshPurchaseDateSelectBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvCancel;

  public final TextView tvEndDate;

  public final TextView tvHintEndTime;

  public final TextView tvHintStartTime;

  public final TextView tvOk;

  public final TextView tvStartDate;

  /**
   * vDV1 and vDV2 are plain Views, so any view class using those ids satisfies the lookup.
   */
  public final View vDV1;

  public final View vDV2;

  /**
   * The argument order at the end of bind must match this parameter order. Six parameters are
   * TextViews, so a misordered call would compile and silently bind the wrong text views.
   */
  private DialogGenerateFreshPurchaseDateSelectBinding(LinearLayout rootView, TextView tvCancel,
      TextView tvEndDate, TextView tvHintEndTime, TextView tvHintStartTime, TextView tvOk,
      TextView tvStartDate, View vDV1, View vDV2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvEndDate = tvEndDate;
    this.tvHintEndTime = tvHintEndTime;
    this.tvHintStartTime = tvHintStartTime;
    this.tvOk = tvOk;
    this.tvStartDate = tvStartDate;
    this.vDV1 = vDV1;
    this.vDV2 = vDV2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogGenerateFreshPurchaseDateSelectBinding inflate(LayoutInflater inflater) {
    // With a null parent the root receives no container layout params.
    return inflate(inflater, null, false);
  }

  public static DialogGenerateFreshPurchaseDateSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens by hand below so the root, not the
    // parent, reaches bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_generate_fresh_purchase_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGenerateFreshPurchaseDateSelectBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so leaving the block early leaves it at the first id in
    // this sequence that was not found.
    missingId: {
      id = R.ViewIds.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tvEndDate;
      TextView tvEndDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.ViewIds.tvHintEndTime;
      TextView tvHintEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintEndTime == null) {
        break missingId;
      }

      id = R.ViewIds.tvHintStartTime;
      TextView tvHintStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintStartTime == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tvStartDate;
      TextView tvStartDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.ViewIds.v_d_v1;
      View vDV1 = ViewBindings.findChildViewById(rootView, id);
      if (vDV1 == null) {
        break missingId;
      }

      id = R.ViewIds.v_d_v2;
      View vDV2 = ViewBindings.findChildViewById(rootView, id);
      if (vDV2 == null) {
        break missingId;
      }

      return new DialogGenerateFreshPurchaseDateSelectBinding((LinearLayout) rootView, tvCancel,
          tvEndDate, tvHintEndTime, tvHintStartTime, tvOk, tvStartDate, vDV1, vDV2);
    }
    // The resource name, not the raw integer, goes into the message, so the missing view is
    // identified by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
