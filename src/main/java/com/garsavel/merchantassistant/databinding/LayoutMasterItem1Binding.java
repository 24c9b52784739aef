/*
 * Gives code direct references to the views of layout_master_item1. inflate inflates the layout
 * unattached, adds it to the parent only when asked, and hands the root to bind. bind looks up
 * each required child by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The root ConstraintLayout serves as
 * both rootView and laySelect.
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

public final class LayoutMasterItem1Binding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ImageView img;

   /**
    * Same object as the root; bind casts the root instead of searching for a child with this id.
    */
   @NonNull
   public final ConstraintLayout laySelect;

   @NonNull
   public final ImageView line;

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

   private LayoutMasterItem1Binding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView img, @NonNull final ConstraintLayout laySelect,
      @NonNull final ImageView line, @NonNull final TextView tvAmt,
      @NonNull final TextView tvSheetNo, @NonNull final TextView tvSheetSort,
      @NonNull final TextView tvTime, @NonNull final TextView tvTip,
      @NonNull final TextView tvTitle) {
      this.rootView = rootView;
      this.img = img;
      this.laySelect = laySelect;
      this.line = line;
      this.tvAmt = tvAmt;
      this.tvSheetNo = tvSheetNo;
      this.tvSheetSort = tvSheetSort;
      this.tvTime = tvTime;
      this.tvTip = tvTip;
      this.tvTitle = tvTitle;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static LayoutMasterItem1Binding inflate(@NonNull final LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutMasterItem1Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
      // The parent is passed so the inflated root gets layout params from it, but attaching is
      // done separately by addView; with attachToParent true and a null parent, addView throws a
      // NullPointerException.
      View root = inflater.inflate(R.layout.layout_master_item1, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutMasterItem1Binding bind(@NonNull final View rootView) {
      // id always holds the id of the lookup in progress, so when a break leaves the block, the
      // code after it can name the view that was missing.
      int id;
      missingId: {
          id = R.id.img;
          // img is checked before the root is cast, so a missing img is reported even when the
          // root is not a ConstraintLayout.
          ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (img == null) {
              break missingId;
          }

          // A root that is not a ConstraintLayout fails here with a ClassCastException rather than
          // the missing-id message.
          ConstraintLayout laySelect = (ConstraintLayout) rootView;

          id = R.id.line;
          ImageView line = (ImageView) ViewBindings.findChildViewById(rootView, id);
          if (line == null) {
              break missingId;
          }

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

          // Reached only when all eight lookups found a view; the root is passed twice, as
          // rootView and as laySelect.
          return new LayoutMasterItem1Binding((ConstraintLayout) rootView, img, laySelect, line,
              tvAmt, tvSheetNo, tvSheetSort, tvTime, tvTip, tvTitle);
      }
      // The message carries the full resource name of the id rather than its number, so it shows
      // which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
