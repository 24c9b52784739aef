/*
 * Binds the dialog_discount_item_new_code_detail layout, a LinearLayout row showing a code, flow
 * id, operation date, sale price and status, followed by a divider. inflate parses the layout and
 * passes the root to bind. bind resolves the six children in order and throws NullPointerException
 * naming the first id it cannot find. The cl field is not a separate child but the root itself, so
 * cl and getRoot return the same view.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogDiscountItemNewCodeDetailBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Set from rootView by a cast in bind, not found by id, so it is identical to rootView and is
   * never null.
   */
  public final LinearLayout cl;

  public final TextView tvDiscountCode;

  public final TextView tvFlowId;

  public final TextView tvOperDate;

  public final TextView tvSalePrice;

  public final TextView tvStatus;

  public final View viewDivider;

  private DialogDiscountItemNewCodeDetailBinding(LinearLayout rootView,
      LinearLayout cl, TextView tvDiscountCode, TextView tvFlowId,
      TextView tvOperDate, TextView tvSalePrice, TextView tvStatus,
      View viewDivider) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvDiscountCode = tvDiscountCode;
    this.tvFlowId = tvFlowId;
    this.tvOperDate = tvOperDate;
    this.tvSalePrice = tvSalePrice;
    this.tvStatus = tvStatus;
    this.viewDivider = viewDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogDiscountItemNewCodeDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDiscountItemNewCodeDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_discount_item_new_code_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDiscountItemNewCodeDetailBinding bind(View rootView) {
    int id;
    missingId: {
      // The root is reused as cl instead of being looked up by id. A non-LinearLayout root fails
      // here with ClassCastException, before any child lookup.
      LinearLayout cl = (LinearLayout) rootView;

      id = R.id.tv_discountCode;
      TextView tvDiscountCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCode == null) {
        break missingId;
      }

      id = R.id.tv_flowId;
      TextView tvFlowId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFlowId == null) {
        break missingId;
      }

      id = R.id.tv_operDate;
      TextView tvOperDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOperDate == null) {
        break missingId;
      }

      id = R.id.tv_salePrice;
      TextView tvSalePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Kept as a plain View with no cast, so any view type under this id is accepted; only its
      // presence is checked.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Both the rootView and cl arguments are the same object.
      return new DialogDiscountItemNewCodeDetailBinding((LinearLayout) rootView, cl, tvDiscountCode,
          tvFlowId, tvOperDate, tvSalePrice, tvStatus, viewDivider);
    }
    // Only the five TextView lookups and the divider can lead here, since cl never breaks out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
