/*
 * Wraps one inflated dialog_work_order layout and exposes its eighteen child views as typed final
 * fields, every one of them required. Callers either go through an inflate overload, which ends in
 * bind, or call bind on a root they already inflated. bind looks each view up by resource ID in a
 * fixed order, stops at the first one not found, and throws a NullPointerException carrying that
 * ID's resource name. Once built, an instance holds no other state, and every field stays non-null
 * for its lifetime.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogWorkOrderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View dividerBottom;

  public final View emptyView;

  public final EditText etNum;

  public final ImageView imgClose;

  public final View lineBar;

  public final LinearLayout llBottom;

  public final Guideline midGuideline;

  public final TextView tvBarcode;

  public final TextView tvCancel;

  public final TextView tvDone;

  public final TextView tvItemSize;

  public final TextView tvItemSizeTitle;

  public final TextView tvName;

  public final TextView tvNumTitle;

  public final TextView tvRetailPrice;

  public final TextView tvRetailPriceTitle;

  public final TextView tvUnit;

  public final TextView tvUnitTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private DialogWorkOrderBinding(ConstraintLayout rootView, View dividerBottom,
      View emptyView, EditText etNum, ImageView imgClose,
      View lineBar, LinearLayout llBottom, Guideline midGuideline,
      TextView tvBarcode, TextView tvCancel, TextView tvDone,
      TextView tvItemSize, TextView tvItemSizeTitle, TextView tvName,
      TextView tvNumTitle, TextView tvRetailPrice,
      TextView tvRetailPriceTitle, TextView tvUnit,
      TextView tvUnitTitle) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.emptyView = emptyView;
    this.etNum = etNum;
    this.imgClose = imgClose;
    this.lineBar = lineBar;
    this.llBottom = llBottom;
    this.midGuideline = midGuideline;
    this.tvBarcode = tvBarcode;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvItemSize = tvItemSize;
    this.tvItemSizeTitle = tvItemSizeTitle;
    this.tvName = tvName;
    this.tvNumTitle = tvNumTitle;
    this.tvRetailPrice = tvRetailPrice;
    this.tvRetailPriceTitle = tvRetailPriceTitle;
    this.tvUnit = tvUnit;
    this.tvUnitTitle = tvUnitTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from one and stays detached, so the caller must
   * place it, for example as a dialog's content view.
   */
  public static DialogWorkOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view by hand: passing parent still lets the
   * inflater build layout params for it, while attachment follows attachToParent alone. When
   * attachToParent is true, parent must be non-null or addView throws NullPointerException.
   */
  public static DialogWorkOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_work_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its ID in id before searching, so after a break id names exactly the missing
   * view. Because checks follow field order, only the first absent view is reported. For example,
   * if only tvName is missing, the twelve lookups before it succeed, id is left holding
   * R.ViewIds.tvName, and the message ends with that resource's name.
   */
  public static DialogWorkOrderBinding bind(View rootView) {
    int id;
    // break missingId leaves this block past the return, which is the only route to the error path
    // below.
    missingId: {
      id = R.ViewIds.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.ViewIds.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.ViewIds.etNum;
      // The cast comes before the null check, so a view with this ID but of another class throws
      // ClassCastException rather than reaching the missing-ID path.
      EditText etNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.ViewIds.imgClose;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.ViewIds.line_bar;
      View lineBar = ViewBindings.findChildViewById(rootView, id);
      if (lineBar == null) {
        break missingId;
      }

      id = R.ViewIds.llBottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.ViewIds.mid_guideline;
      Guideline midGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (midGuideline == null) {
        break missingId;
      }

      id = R.ViewIds.tvBarcode;
      TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.ViewIds.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tvDone;
      TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.ViewIds.tvItemSize;
      TextView tvItemSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemSize == null) {
        break missingId;
      }

      id = R.ViewIds.tvItemSizeTitle;
      TextView tvItemSizeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemSizeTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tvNumTitle;
      TextView tvNumTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNumTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvRetailPrice;
      TextView tvRetailPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tvRetailPriceTitle;
      TextView tvRetailPriceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPriceTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tvUnit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tvUnitTitle;
      TextView tvUnitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root cast here throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new DialogWorkOrderBinding((ConstraintLayout) rootView, dividerBottom, emptyView,
          etNum, imgClose, lineBar, llBottom, midGuideline, tvBarcode, tvCancel, tvDone, tvItemSize,
          tvItemSizeTitle, tvName, tvNumTitle, tvRetailPrice, tvRetailPriceTitle, tvUnit,
          tvUnitTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
