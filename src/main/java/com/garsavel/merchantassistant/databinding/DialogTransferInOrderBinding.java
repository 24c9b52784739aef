/*
 * Builds a typed holder for the views of the dialog_transfer_in_order layout, so callers reach
 * each child through a final field instead of repeated lookups. Either inflate overload creates
 * the layout and hands its root to bind. bind looks up each child by resource id in a fixed order
 * and passes them all to the private constructor. Most children are required: the first one not
 * found stops the lookup, and bind throws a NullPointerException naming that id. The holder keeps
 * no other state, and its fields never change after construction.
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
import androidx.core.widget.NestedScrollView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, since the constructor is private; each public field refers to a
 * view inside the same root that getRoot returns.
 */
public final class DialogTransferInOrderBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root view to it; getRoot returns this same
   * object.
   */
  private final ConstraintLayout rootView;

  /**
   * Can be null, as bind stores whatever the cl_scroll_content lookup returns without a check.
   */
  public final ConstraintLayout clScrollContent;

  /**
   * Can be null for the same reason; it is looked up as a NestedScrollView.
   */
  public final NestedScrollView contentContainer;

  public final EditText edDiscount;

  public final EditText edNum;

  public final EditText edPrice;

  public final Guideline guideline1;

  public final ImageView ivGiving;

  public final TextView tvCancel;

  public final TextView tvId;

  public final TextView tvName;

  public final TextView tvNum;

  public final TextView tvOk;

  public final TextView tvOriginalNum;

  public final TextView tvOriginalPrice;

  public final TextView tvPrice;

  public final TextView tvSalePrice;

  public final TextView tvSize;

  public final TextView tvSizeView;

  public final TextView tvUnit;

  public final TextView tvV1;

  public final TextView tvV2;

  public final TextView tvV3;

  public final TextView tvV4;

  public final TextView tvV5;

  /**
   * Can be null; bind stores the v_d_v1 lookup result as is.
   */
  public final View vDV1;

  /**
   * Never null here, because bind stops and throws when v_v1 is missing.
   */
  public final View vV1;

  /**
   * Stores the views exactly as bind passes them; the argument order must match the call at the
   * end of bind, since many parameters share a type and a swapped pair would still compile.
   */
  private DialogTransferInOrderBinding(ConstraintLayout rootView,
      ConstraintLayout clScrollContent, NestedScrollView contentContainer,
      EditText edDiscount, EditText edNum, EditText edPrice,
      Guideline guideline1, ImageView ivGiving, TextView tvCancel,
      TextView tvId, TextView tvName, TextView tvNum,
      TextView tvOk, TextView tvOriginalNum, TextView tvOriginalPrice,
      TextView tvPrice, TextView tvSalePrice, TextView tvSize,
      TextView tvSizeView, TextView tvUnit, TextView tvV1,
      TextView tvV2, TextView tvV3, TextView tvV4, TextView tvV5,
      View vDV1, View vV1) {
    this.rootView = rootView;
    this.clScrollContent = clScrollContent;
    this.contentContainer = contentContainer;
    this.edDiscount = edDiscount;
    this.edNum = edNum;
    this.edPrice = edPrice;
    this.guideline1 = guideline1;
    this.ivGiving = ivGiving;
    this.tvCancel = tvCancel;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOk = tvOk;
    this.tvOriginalNum = tvOriginalNum;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvSalePrice = tvSalePrice;
    this.tvSize = tvSize;
    this.tvSizeView = tvSizeView;
    this.tvUnit = tvUnit;
    this.tvV1 = tvV1;
    this.tvV2 = tvV2;
    this.tvV3 = tvV3;
    this.tvV4 = tvV4;
    this.tvV5 = tvV5;
    this.vDV1 = vDV1;
    this.vV1 = vV1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  public static DialogTransferInOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  public static DialogTransferInOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters for the root from it, but always
    // with false, so attachment happens only in the addView step below.
    View root = inflater.inflate(R.layout.dialog_transfer_in_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing required child throws after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, since it is cast to one when the holder is built;
   * a different root type fails with ClassCastException only after all lookups succeed.
   */
  public static DialogTransferInOrderBinding bind(View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw below
    // it; reaching the return means every checked view was found.
    missingId: {
      // These views may be absent and are not checked for null.
      id = R.id.cl_scroll_content;
      ConstraintLayout clScrollContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.contentContainer;
      NestedScrollView contentContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);

      // Example: if ed_discount is missing, id still equals R.id.ed_discount when the break runs,
      // so the exception message names that id and none of the later views are looked up.
      id = R.id.ed_discount;
      EditText edDiscount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edDiscount == null) {
        break missingId;
      }

      id = R.id.ed_num;
      EditText edNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.ed_price;
      EditText edPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edPrice == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_giving;
      ImageView ivGiving = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiving == null) {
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

      id = R.id.tv_original_num;
      TextView tvOriginalNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalNum == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      id = R.id.tv_size_view;
      TextView tvSizeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSizeView == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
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

      id = R.id.tv_v3;
      TextView tvV3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV3 == null) {
        break missingId;
      }

      id = R.id.tv_v4;
      TextView tvV4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV4 == null) {
        break missingId;
      }

      id = R.id.tv_v5;
      TextView tvV5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV5 == null) {
        break missingId;
      }

      // May be absent; not checked for null.
      id = R.id.v_d_v1;
      View vDV1 = ViewBindings.findChildViewById(rootView, id);

      // Unlike v_d_v1 just above, this view is required.
      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the nullable lookups are passed
      // through unchanged.
      return new DialogTransferInOrderBinding((ConstraintLayout) rootView, clScrollContent,
          contentContainer, edDiscount, edNum, edPrice, guideline1, ivGiving, tvCancel, tvId, tvName,
          tvNum, tvOk, tvOriginalNum, tvOriginalPrice, tvPrice, tvSalePrice, tvSize, tvSizeView,
          tvUnit, tvV1, tvV2, tvV3, tvV4, tvV5, vDV1, vV1);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
