/*
 * Gives typed access to the adp_prepare_inventory layout: eleven views that must be present and
 * two that may be absent. The inflate overloads build the tree and delegate to bind. bind checks
 * each required ID in a fixed order and throws on the first one missing, while the two optional
 * lookups never fail. Unlike the other item bindings, the root is kept as a plain View, so any
 * root element type is accepted.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpPrepareInventoryBinding implements ViewBinding {
  /**
   * Stored as View rather than ConstraintLayout, so neither bind nor getRoot casts the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView img;

  /**
   * May be null when the inflated layout has no view with ID line; check for null before use.
   */
  @Nullable
  public final ImageView line;

  /**
   * May be null when no view with ID tv_amt exists in the inflated layout.
   */
  @Nullable
  public final TextView tvAmt;

  @NonNull
  public final TextView tvGoodsLocation;

  @NonNull
  public final TextView tvOperName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSheetNo;

  @NonNull
  public final TextView tvSheetSort;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvV1;

  /**
   * A plain View, so its class is not checked when it is bound.
   */
  @NonNull
  public final View vV1;

  /**
   * Private; bind calls this constructor with only line and tvAmt possibly null.
   */
  private AdpPrepareInventoryBinding(@NonNull View rootView, @NonNull ImageView img,
      @Nullable ImageView line, @Nullable TextView tvAmt, @NonNull TextView tvGoodsLocation,
      @NonNull TextView tvOperName, @NonNull TextView tvRemark, @NonNull TextView tvSheetNo,
      @NonNull TextView tvSheetSort, @NonNull TextView tvTime, @NonNull TextView tvTimeView,
      @NonNull TextView tvTitle, @NonNull TextView tvV1, @NonNull View vV1) {
    this.rootView = rootView;
    this.img = img;
    this.line = line;
    this.tvAmt = tvAmt;
    this.tvGoodsLocation = tvGoodsLocation;
    this.tvOperName = tvOperName;
    this.tvRemark = tvRemark;
    this.tvSheetNo = tvSheetNo;
    this.tvSheetSort = tvSheetSort;
    this.tvTime = tvTime;
    this.tvTimeView = tvTimeView;
    this.tvTitle = tvTitle;
    this.tvV1 = tvV1;
    this.vV1 = vV1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpPrepareInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpPrepareInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below on request, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adp_prepare_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AdpPrepareInventoryBinding.bind(root);
  }

  @NonNull
  public static AdpPrepareInventoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up required view ID, reported if that view is missing.
    int id;
    // Any missing required view breaks out of this block, and the id left behind is the one
    // reported.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // line and tvAmt are optional and may be null.
      ImageView line = (ImageView) ViewBindings.findChildViewById(rootView, R.id.line);

      // The optional lookups pass their IDs directly and do not assign id, so a later failure
      // never reports line or tv_amt.
      TextView tvAmt = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_amt);

      // For example, if tv_goods_location is missing, id is R.id.tv_goods_location here, and that
      // is the name in the exception.
      id = R.id.tv_goods_location;
      TextView tvGoodsLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsLocation == null) {
        break missingId;
      }

      id = R.id.tv_oper_name;
      TextView tvOperName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOperName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sheet_no;
      TextView tvSheetNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSheetNo == null) {
        break missingId;
      }

      id = R.id.tv_sheet_sort;
      TextView tvSheetSort = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSheetSort == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_view;
      TextView tvTimeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_v1;
      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      // rootView is passed without a cast, so this step succeeds whatever the root's class.
      return new AdpPrepareInventoryBinding(rootView, img, line, tvAmt, tvGoodsLocation, tvOperName,
          tvRemark, tvSheetNo, tvSheetSort, tvTime, tvTimeView, tvTitle, tvV1, vV1);
    }
    // getResourceName turns the last assigned id into a qualified name such as
    // "package:id/tv_title" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
