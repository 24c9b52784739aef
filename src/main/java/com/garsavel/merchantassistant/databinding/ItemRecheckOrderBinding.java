/*
 * Binds the item_recheck_order layout: a ConstraintLayout root with one image and ten text views.
 * Callers get an instance from inflate, which inflates the layout and calls bind, or from bind
 * directly on a view they already have. bind resolves the eleven children by ID in a fixed order.
 * The first one absent ends the lookups with a NullPointerException naming its ID, and only a
 * complete set reaches the private constructor. The binding holds the references and no other
 * state.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemRecheckOrderBinding implements ViewBinding {
  /**
   * The top-level view, returned by getRoot; this binding has no second public field for the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvGatherOper;

  @NonNull
  public final TextView tvGatherOperName;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvLabelDelivery;

  @NonNull
  public final TextView tvLabelSort;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvRcCheckOper;

  @NonNull
  public final TextView tvRcCheckOperName;

  @NonNull
  public final TextView tvSheetNo;

  /**
   * Private, so every instance comes from bind and every view argument has passed its null check.
   */
  private ItemRecheckOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TextView tvBranch, @NonNull TextView tvGatherOper,
      @NonNull TextView tvGatherOperName, @NonNull TextView tvGroupName,
      @NonNull TextView tvLabelDelivery, @NonNull TextView tvLabelSort, @NonNull TextView tvMemo,
      @NonNull TextView tvRcCheckOper, @NonNull TextView tvRcCheckOperName,
      @NonNull TextView tvSheetNo) {
    this.rootView = rootView;
    this.img = img;
    this.tvBranch = tvBranch;
    this.tvGatherOper = tvGatherOper;
    this.tvGatherOperName = tvGatherOperName;
    this.tvGroupName = tvGroupName;
    this.tvLabelDelivery = tvLabelDelivery;
    this.tvLabelSort = tvLabelSort;
    this.tvMemo = tvMemo;
    this.tvRcCheckOper = tvRcCheckOper;
    this.tvRcCheckOperName = tvRcCheckOperName;
    this.tvSheetNo = tvSheetNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecheckOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached; callers that put it in a container must add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecheckOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned root equal to the layout's own top
    // view, which bind requires. Adding afterwards attaches it, and parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_recheck_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecheckOrderBinding bind(@NonNull View rootView) {
    // Set before each search so that, after a break, it names the view the search failed to find.
    int id;
    missingId: {
      id = R.ViewIds.img;
      // findChildViewById walks the root's children and returns null when none has the ID; a view
      // of the wrong type makes the cast throw ClassCastException instead.
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.img);
      if (img == null) {
        break missingId;
      }

      id = R.ViewIds.tv_branch;
      TextView tvBranch = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_branch);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gather_oper;
      TextView tvGatherOper = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_gather_oper);
      if (tvGatherOper == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gather_oper_name;
      TextView tvGatherOperName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_gather_oper_name);
      if (tvGatherOperName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_group_name;
      TextView tvGroupName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_group_name);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_delivery;
      TextView tvLabelDelivery = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_label_delivery);
      if (tvLabelDelivery == null) {
        break missingId;
      }

      id = R.ViewIds.tv_label_sort;
      TextView tvLabelSort = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_label_sort);
      if (tvLabelSort == null) {
        break missingId;
      }

      id = R.ViewIds.tvMemo;
      TextView tvMemo = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvMemo);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rcCheck_oper;
      TextView tvRcCheckOper = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_rcCheck_oper);
      if (tvRcCheckOper == null) {
        break missingId;
      }

      id = R.ViewIds.tv_rcCheck_oper_name;
      TextView tvRcCheckOperName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_rcCheck_oper_name);
      if (tvRcCheckOperName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sheet_no;
      TextView tvSheetNo = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_sheet_no);
      if (tvSheetNo == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root cast throws ClassCastException if
      // the top element is not a ConstraintLayout.
      return new ItemRecheckOrderBinding((ConstraintLayout) rootView, img, tvBranch, tvGatherOper,
          tvGatherOperName, tvGroupName, tvLabelDelivery, tvLabelSort, tvMemo, tvRcCheckOper,
          tvRcCheckOperName, tvSheetNo);
    }
    // Example: if the layout lacks tv_label_sort, the six earlier lookups succeed and id holds
    // R.ViewIds.tv_label_sort at the break. The message names that ID by its full resource name,
    // and the four later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
