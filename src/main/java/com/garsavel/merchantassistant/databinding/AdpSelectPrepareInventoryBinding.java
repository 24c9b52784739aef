/*
 * Binds the adp_select_prepare_inventory layout, a ConstraintLayout root with four required
 * TextViews and one plain View, to public final fields. inflate builds the tree from the layout
 * resource and passes the root to bind. bind resolves the children in the order goods location,
 * remark, sheet number, title, vV1, then calls the private constructor. If any lookup returns
 * null, binding stops there and a NullPointerException names that id.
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

public final class AdpSelectPrepareInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGoodsLocation;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSheetNo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View; bind does not cast it, so its concrete class is not checked.
   */
  @NonNull
  public final View vV1;

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private AdpSelectPrepareInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGoodsLocation, @NonNull TextView tvRemark, @NonNull TextView tvSheetNo,
      @NonNull TextView tvTitle, @NonNull View vV1) {
    this.rootView = rootView;
    this.tvGoodsLocation = tvGoodsLocation;
    this.tvRemark = tvRemark;
    this.tvSheetNo = tvSheetNo;
    this.tvTitle = tvTitle;
    this.vV1 = vV1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpSelectPrepareInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpSelectPrepareInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.adp_select_prepare_inventory, parent, false);
    // Attachment happens here instead, so a true flag with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpSelectPrepareInventoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Set before the lookup so that a break reports this id.
      id = R.ViewIds.tv_goods_location;
      TextView tvGoodsLocation = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_goods_location);
      if (tvGoodsLocation == null) {
        break missingId;
      }

      id = R.ViewIds.tv_remark;
      TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_remark);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sheet_no;
      TextView tvSheetNo = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_sheet_no);
      if (tvSheetNo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.ViewIds.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v1);
      if (vV1 == null) {
        break missingId;
      }

      return new AdpSelectPrepareInventoryBinding((ConstraintLayout) rootView, tvGoodsLocation,
          tvRemark, tvSheetNo, tvTitle, vV1);
    }
    // Example: if tv_remark is absent, the block breaks with id still R.ViewIds.tv_remark, and
    // that name ends up in the message; tv_sheet_no and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
