package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;

import kotlin.collections.q_2;

import u4.a_2;

/**
 * View references for activity_price_tag_discount_list_title, built only through bind. The root
 * doubles as laySelect.
 */
public final class ActivityPriceTagDiscountListTitleBinding implements a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout laySelect;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvSheetNo;

  @NonNull
  public final TextView tvSheetSort;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private ActivityPriceTagDiscountListTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout laySelect, @NonNull TextView tvAmt, @NonNull TextView tvSheetNo,
      @NonNull TextView tvSheetSort, @NonNull TextView tvTime, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.laySelect = laySelect;
    this.tvAmt = tvAmt;
    this.tvSheetNo = tvSheetNo;
    this.tvSheetSort = tvSheetSort;
    this.tvTime = tvTime;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceTagDiscountListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceTagDiscountListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root's layout parameters. A null parent
    // requires attachToParent false.
    View root = inflater.inflate(R.layout.activity_price_tag_discount_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself is used as laySelect, so laySelect and getRoot() return the same view. A root
   * that is not a LinearLayout throws ClassCastException before any lookup.
   */
  @NonNull
  public static ActivityPriceTagDiscountListTitleBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so the exception names the first missing view.
    LinearLayout laySelect = (LinearLayout) rootView;

    int id;
    // Each break skips the return and leads to the exception. The first absent view in field order
    // is the one named.
    missingId: {
      id = ViewIds.tv_amt;
      TextView tvAmt = q_2.y(ViewIds.tv_amt, rootView);
      if (tvAmt == null) {
        break missingId;
      }

      id = ViewIds.tv_sheet_no;
      TextView tvSheetNo = q_2.y(ViewIds.tv_sheet_no, rootView);
      if (tvSheetNo == null) {
        break missingId;
      }

      id = ViewIds.tv_sheet_sort;
      TextView tvSheetSort = q_2.y(ViewIds.tv_sheet_sort, rootView);
      if (tvSheetSort == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = q_2.y(ViewIds.tv_time, rootView);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_tip;
      TextView tvTip = q_2.y(ViewIds.tv_tip, rootView);
      if (tvTip == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = q_2.y(ViewIds.tv_title, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPriceTagDiscountListTitleBinding((LinearLayout) rootView, laySelect, tvAmt,
          tvSheetNo, tvSheetSort, tvTime, tvTip, tvTitle);
    }
    // If tv_tip is absent, the message ends in "com.garsavel.merchantassistant:id/tv_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
