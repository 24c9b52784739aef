/*
 * Gives direct references to the views of layout_master_item1_land_title, whose root is a
 * LinearLayout. inflate inflates it unattached, adds it to the parent only on request and passes
 * the root to bind. bind takes the root itself as laySelect, then finds seven TextViews by id in a
 * fixed order, throwing a NullPointerException that names the first id not found. Compared with
 * LayoutMasterItem1Binding it adds a status text and has no image or line views.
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutMasterItem1LandTitleBinding implements ViewBinding {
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
   public final TextView tvStatus;

   @NonNull
   public final TextView tvTime;

   @NonNull
   public final TextView tvTip;

   @NonNull
   public final TextView tvTitle;

   private LayoutMasterItem1LandTitleBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout laySelect, @NonNull final TextView tvAmt,
      @NonNull final TextView tvSheetNo, @NonNull final TextView tvSheetSort,
      @NonNull final TextView tvStatus, @NonNull final TextView tvTime,
      @NonNull final TextView tvTip, @NonNull final TextView tvTitle) {
      this.rootView = rootView;
      this.laySelect = laySelect;
      this.tvAmt = tvAmt;
      this.tvSheetNo = tvSheetNo;
      this.tvSheetSort = tvSheetSort;
      this.tvStatus = tvStatus;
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
   public static LayoutMasterItem1LandTitleBinding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutMasterItem1LandTitleBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
      // Because attachToRoot is false, inflate returns the layout's own root, so bind always
      // receives that view; the parent only supplies layout params, and a null parent with
      // attachToParent true fails at addView.
      View root = inflater.inflate(R.layout.layout_master_item1_land_title, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutMasterItem1LandTitleBinding bind(@NonNull final View rootView) {
      // Each lookup writes its id here before searching, so a break reports exactly the view that
      // was not found.
      int id;
      missingId: {
          // The cast comes before any lookup, so a root of another type gives a ClassCastException
          // rather than the missing-id message.
          LinearLayout laySelect = (LinearLayout) rootView;

          id = R.id.tv_amt;
          TextView tvAmt = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvAmt == null) {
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

          id = R.id.tv_status;
          // Lookups run in id-name order; when several views are absent, only the first in this
          // order appears in the error.
          TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvStatus == null) {
              break missingId;
          }

          id = R.id.tv_time;
          TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvTime == null) {
              break missingId;
          }

          id = R.id.tv_tip;
          TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvTip == null) {
              break missingId;
          }

          id = R.id.tv_title;
          TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
          if (tvTitle == null) {
              break missingId;
          }

          // Reached only if every one of the seven lookups found a view.
          return new LayoutMasterItem1LandTitleBinding((LinearLayout) rootView, laySelect, tvAmt,
              tvSheetNo, tvSheetSort, tvStatus, tvTime, tvTip, tvTitle);
      }
      // The resource name, not the raw number, goes into the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
