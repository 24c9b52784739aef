/*
 * Wraps one inflated item_generate_delivery_out row and gives callers typed references to its
 * image and text views. Both inflate overloads end in bind, and a caller can also pass an already
 * inflated root straight to bind. bind resolves every child once, in a fixed order, and the
 * constructor stores the results in final fields. After that, each access is a plain field read
 * rather than a view search. The two root-holding fields point at the same ConstraintLayout.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemGenerateDeliveryOutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes in the very object it received, so this is the same instance
   * as clParent.
   */
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID: bind casts the root itself into this field.
   * ViewBindings.findChildViewById only searches the root's children, so it could never return the
   * root.
   */
  public final ConstraintLayout clParent;

  public final ImageView ivCheckBox;

  public final TextView tvBranchName;

  public final TextView tvDeliveryNum;

  public final TextView tvNumber;

  public final TextView tvPrice;

  public final TextView tvPrint;

  public final TextView tvPrinted;

  public final TextView tvPsFlag;

  public final TextView tvRequestNum;

  public final TextView tvShare;

  public final TextView tvShared;

  private ItemGenerateDeliveryOutBinding(ConstraintLayout rootView, ConstraintLayout clParent,
      ImageView ivCheckBox, TextView tvBranchName, TextView tvDeliveryNum, TextView tvNumber,
      TextView tvPrice, TextView tvPrint, TextView tvPrinted, TextView tvPsFlag,
      TextView tvRequestNum, TextView tvShare, TextView tvShared) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivCheckBox = ivCheckBox;
    this.tvBranchName = tvBranchName;
    this.tvDeliveryNum = tvDeliveryNum;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvPrint = tvPrint;
    this.tvPrinted = tvPrinted;
    this.tvPsFlag = tvPsFlag;
    this.tvRequestNum = tvRequestNum;
    this.tvShare = tvShare;
    this.tvShared = tvShared;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemGenerateDeliveryOutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGenerateDeliveryOutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. That way root
    // is the row itself and not the parent, which is what bind needs. The parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_generate_delivery_out, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGenerateDeliveryOutBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each break leaves this block with id still holding the last ID tried, so the code after the
    // block can name exactly the view that was not found.
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view exception.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.ViewIds.ivCheckBox;
      // A view that is found but is not an ImageView fails this cast with ClassCastException; only
      // an absent view reaches the break.
      ImageView ivCheckBox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.ViewIds.tvBranchName;
      TextView tvBranchName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.ViewIds.tvDeliveryNum;
      TextView tvDeliveryNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryNum == null) {
        break missingId;
      }

      id = R.ViewIds.tvNumber;
      TextView tvNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.ViewIds.tvPrice;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tvPrint;
      TextView tvPrint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.ViewIds.tvPrinted;
      TextView tvPrinted = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrinted == null) {
        break missingId;
      }

      id = R.ViewIds.tvPsFlag;
      TextView tvPsFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPsFlag == null) {
        break missingId;
      }

      id = R.ViewIds.tvRequestNum;
      TextView tvRequestNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRequestNum == null) {
        break missingId;
      }

      id = R.ViewIds.tvShare;
      TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.ViewIds.tvShared;
      TextView tvShared = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShared == null) {
        break missingId;
      }

      return new ItemGenerateDeliveryOutBinding((ConstraintLayout) rootView, clParent, ivCheckBox,
          tvBranchName, tvDeliveryNum, tvNumber, tvPrice, tvPrint, tvPrinted, tvPsFlag,
          tvRequestNum, tvShare, tvShared);
    }
    // getResourceName gives the full package:type/entry name. If ivCheckBox and tvPrice are both
    // absent, only ivCheckBox is reported, because the search stops at the first gap and tvPrice
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
