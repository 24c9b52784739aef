/*
 * Binds the price-tag print dialog layout to typed fields. inflate builds the view tree from
 * R.layout.dialog_price_tag_print, optionally adds it to a parent, and hands the root to bind.
 * bind looks up each child by id and passes the results to the private constructor. Fourteen
 * children are required, and bind throws if any is absent; clContent, vDV1, vDV2 and vV1 are
 * stored as found and can be null. The root is kept as a plain View, so any root type is accepted.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogPriceTagPrintBinding implements ViewBinding {
  /**
   * Held as a plain View because bind never casts it; the bindings below with a CardView or
   * ConstraintLayout root do cast theirs.
   */
  private final View rootView;

  public final ConstraintLayout clContent;

  public final EditText edNum;

  public final Guideline guideline1;

  public final ImageView ivV1;

  public final TextView tvCancel;

  public final TextView tvId;

  public final TextView tvName;

  public final TextView tvNum;

  public final TextView tvOk;

  public final TextView tvSalePrice;

  public final TextView tvSize;

  public final TextView tvUnit;

  public final TextView tvUnitView;

  public final TextView tvV1;

  public final TextView tvV2;

  /**
   * This field and the next two may be null, since bind stores their lookups without a check;
   * callers must test them before use.
   */
  public final View vDV1;

  public final View vDV2;

  public final View vV1;

  /**
   * Only bind calls this, and only after every required view has been found, so every field except
   * clContent, vDV1, vDV2 and vV1 is non-null.
   */
  private DialogPriceTagPrintBinding(View rootView, ConstraintLayout clContent, EditText edNum,
      Guideline guideline1, ImageView ivV1, TextView tvCancel, TextView tvId, TextView tvName,
      TextView tvNum, TextView tvOk, TextView tvSalePrice, TextView tvSize, TextView tvUnit,
      TextView tvUnitView, TextView tvV1, TextView tvV2, View vDV1, View vDV2, View vV1) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.edNum = edNum;
    this.guideline1 = guideline1;
    this.ivV1 = ivV1;
    this.tvCancel = tvCancel;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOk = tvOk;
    this.tvSalePrice = tvSalePrice;
    this.tvSize = tvSize;
    this.tvUnit = tvUnit;
    this.tvUnitView = tvUnitView;
    this.tvV1 = tvV1;
    this.tvV2 = tvV2;
    this.vDV1 = vDV1;
    this.vDV2 = vDV2;
    this.vV1 = vV1;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static DialogPriceTagPrintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPriceTagPrintBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching the view; addView below then attaches it, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_price_tag_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPriceTagPrintBinding bind(View rootView) {
    int id;
    // The labeled block returns on success. Any required lookup that yields null breaks out with
    // id still holding that view's id, so the error names the first missing view in this order.
    missingId: {
      // cl_content is optional and may be absent from this layout
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);

      // Each required lookup sets id before the search, so a break reports the view that was
      // actually missing and not the previous one.
      id = R.id.ed_num;
      EditText edNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_v1;
      ImageView ivV1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivV1 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_view;
      TextView tvUnitView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitView == null) {
        break missingId;
      }

      id = R.id.tv_v1;
      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.id.tv_v2;
      TextView tvV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV2 == null) {
        break missingId;
      }

      // No null check here, so a missing view gives a null field instead of an exception.
      View vDV1 = ViewBindings.findChildViewById(rootView, R.id.v_d_v1);

      View vDV2 = ViewBindings.findChildViewById(rootView, R.id.v_d_v2);

      View vV1 = ViewBindings.findChildViewById(rootView, R.id.v_v1);

      return new DialogPriceTagPrintBinding(rootView, clContent, edNum, guideline1, ivV1, tvCancel,
          tvId, tvName, tvNum, tvOk, tvSalePrice, tvSize, tvUnit, tvUnitView, tvV1, tvV2, vDV1,
          vDV2, vV1);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full name ending
    // in a form such as :id/tv_name for the message, and the method throws rather than return a
    // binding with required fields missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
