/*
 * Holds direct references to the ten views of the item_sort_recheck_header layout so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and hand it to
 * bind, which finds each child by ID and fails with a NullPointerException on the first absent
 * one. Otherwise bind passes every child to the private constructor. The root is exposed through
 * getRoot, and the references never change after construction.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class ItemSortRecheckHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clIndex;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgVector;

  @NonNull
  public final LinearLayout llPrint;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrintBox;

  @NonNull
  public final TextView tvPrintReceipt;

  @NonNull
  public final TextView tvTitle;

  private ItemSortRecheckHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clIndex, @NonNull ImageView imgArrow, @NonNull ImageView imgVector,
      @NonNull LinearLayout llPrint, @NonNull TextView tvDelete, @NonNull TextView tvNum,
      @NonNull TextView tvPrintBox, @NonNull TextView tvPrintReceipt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clIndex = clIndex;
    this.imgArrow = imgArrow;
    this.imgVector = imgVector;
    this.llPrint = llPrint;
    this.tvDelete = tvDelete;
    this.tvNum = tvNum;
    this.tvPrintBox = tvPrintBox;
    this.tvPrintReceipt = tvPrintReceipt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortRecheckHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortRecheckHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only supplies the root's layout parameters and
    // attaching is done separately below. When attachToParent is true the parent must not be null,
    // or addView throws.
    View root = inflater.inflate(R.layout.item_sort_recheck_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortRecheckHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Each break leaves this labeled block with id still set to the lookup that failed, skipping
    // the constructor and falling through to the throw below.
    missingId: {
      id = R.id.cl_index;
      ConstraintLayout clIndex = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_index);
      if (clIndex == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_arrow);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.img_vector;
      ImageView imgVector = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_vector);
      if (imgVector == null) {
        break missingId;
      }

      id = R.id.ll_print;
      LinearLayout llPrint = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_print);
      if (llPrint == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_num);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_print_box;
      TextView tvPrintBox = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_print_box);
      if (tvPrintBox == null) {
        break missingId;
      }

      id = R.id.tv_print_receipt;
      TextView tvPrintReceipt = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_print_receipt);
      if (tvPrintReceipt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed, so a root that is not a
      // LinearLayout surfaces as a ClassCastException rather than a missing-view error.
      return new ItemSortRecheckHeaderBinding((LinearLayout) rootView, clIndex, imgArrow, imgVector,
          llPrint, tvDelete, tvNum, tvPrintBox, tvPrintReceipt, tvTitle);
    }
    // getResourceName turns the integer ID into its resource name. For example, a missing tv_num
    // yields "Missing required view with ID: " followed by a name of the form package:id/tv_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
