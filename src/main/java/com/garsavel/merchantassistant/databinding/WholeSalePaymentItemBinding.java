/*
 * Holds typed references to the views of the whole_sale_payment_item layout. inflate builds the
 * tree and passes its root to bind. bind checks every listed child in order and throws, naming the
 * first one missing; otherwise it builds the binding through the private constructor.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class WholeSalePaymentItemBinding implements ViewBinding {
  /**
   * Same object as laySelect, since bind uses the root itself for that field.
   */
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: it is the root view itself, so it is never null.
   */
  public final ConstraintLayout laySelect;

  public final TextView tvAmt;

  public final TextView tvOperName;

  public final TextView tvPayName;

  public final TextView tvSheetNo;

  public final TextView tvSheetType;

  public final TextView tvTime;

  public final TextView tvTitle;

  public final View view;

  /**
   * Only bind calls this, once all required views are found.
   */
  private WholeSalePaymentItemBinding(ConstraintLayout rootView,
      ConstraintLayout laySelect, TextView tvAmt, TextView tvOperName,
      TextView tvPayName, TextView tvSheetNo, TextView tvSheetType,
      TextView tvTime, TextView tvTitle, View view) {
    this.rootView = rootView;
    this.laySelect = laySelect;
    this.tvAmt = tvAmt;
    this.tvOperName = tvOperName;
    this.tvPayName = tvPayName;
    this.tvSheetNo = tvSheetNo;
    this.tvSheetType = tvSheetType;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WholeSalePaymentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WholeSalePaymentItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back; a true attachToParent then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.whole_sale_payment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WholeSalePaymentItemBinding bind(View rootView) {
    // Holds the id of the view under check, which the error message after the labeled block uses.
    int id;
    missingId: {
      // Casting the root here throws ClassCastException if the layout root is not a
      // ConstraintLayout, before any child is checked.
      ConstraintLayout laySelect = (ConstraintLayout) rootView;

      id = R.id.tv_amt;
      TextView tvAmt = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_amt);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tv_oper_name;
      TextView tvOperName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_oper_name);
      if (tvOperName == null) {
        break missingId;
      }

      id = R.id.tv_pay_name;
      TextView tvPayName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_pay_name);
      if (tvPayName == null) {
        break missingId;
      }

      id = R.id.tv_sheet_no;
      TextView tvSheetNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sheet_no);
      if (tvSheetNo == null) {
        break missingId;
      }

      id = R.id.tv_sheet_type;
      TextView tvSheetType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_sheet_type);
      if (tvSheetType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      return new WholeSalePaymentItemBinding((ConstraintLayout) rootView, laySelect, tvAmt,
          tvOperName, tvPayName, tvSheetNo, tvSheetType, tvTime, tvTitle, view);
    }
    // Every child in this layout is required, so reaching this line means one lookup returned
    // null; for example, a layout lacking tv_time reports the id/tv_time resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
