/*
 * Builds a typed holder for the activity_price_tag_discount_list_title layout, a LinearLayout row
 * of text labels. inflate creates the tree and calls bind. bind takes the root itself as
 * laySelect, then looks up the six TextViews by id and passes them to the private constructor. The
 * first label it cannot find ends binding with a NullPointerException that names its id.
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
import com.garsavel.merchantassistant.R.ViewIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPriceTagDiscountListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the view it receives.
   */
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

  /**
   * Every argument is stored unchanged; the first two are the same view.
   */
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

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static ActivityPriceTagDiscountListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceTagDiscountListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; addView attaches when asked, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_price_tag_discount_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceTagDiscountListTitleBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so the exception names the first missing view.
    LinearLayout laySelect = (LinearLayout) rootView;

    // This cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any id is checked.
    int id;
    // With tv_amt and tv_title both missing, the break fires at tv_amt, so only tv_amt is
    // reported.
    missingId: {
      id = ViewIds.tv_amt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, ViewIds.tv_amt);
      if (tvAmt == null) {
        break missingId;
      }

      id = ViewIds.tv_sheet_no;
      TextView tvSheetNo = ViewBindings.findChildViewById(rootView, ViewIds.tv_sheet_no);
      if (tvSheetNo == null) {
        break missingId;
      }

      id = ViewIds.tv_sheet_sort;
      TextView tvSheetSort = ViewBindings.findChildViewById(rootView, ViewIds.tv_sheet_sort);
      if (tvSheetSort == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, ViewIds.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = ViewIds.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, ViewIds.tv_tip);
      if (tvTip == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, ViewIds.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as laySelect.
      return new ActivityPriceTagDiscountListTitleBinding((LinearLayout) rootView, laySelect, tvAmt,
          tvSheetNo, tvSheetSort, tvTime, tvTip, tvTitle);
    }
    // If tv_tip is absent, the message ends in "com.garsavel.merchantassistant:id/tv_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
