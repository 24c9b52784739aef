/*
 * Gives typed access to the views of the item_price_tag_discount_detail layout, a ConstraintLayout
 * root with a divider view and six TextViews. Both inflate methods finish in bind. bind resolves
 * the children in a fixed order, throws on the first missing one, and otherwise returns a binding
 * in which laySelect is the root. The order of the lookups decides which id the exception reports
 * when several views are missing.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/*
 * ViewBinding for R.layout.item_price_tag_discount_detail
 */
@SuppressWarnings("all")
public final class ItemPriceTagDiscountDetailBinding implements ViewBinding {
  /**
   * Holds the same object as laySelect.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any kind of view with the divider id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * The root itself, cast in bind, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout laySelect;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvItemNo;

  @NonNull
  public final TextView tvItemSize;

  @NonNull
  public final TextView tvPrintDate;

  @NonNull
  public final TextView tvSubAmt;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind builds instances, after every lookup has succeeded.
   */
  private ItemPriceTagDiscountDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ConstraintLayout laySelect, @NonNull TextView tvDiscount,
      @NonNull TextView tvItemNo, @NonNull TextView tvItemSize, @NonNull TextView tvPrintDate,
      @NonNull TextView tvSubAmt, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.laySelect = laySelect;
    this.tvDiscount = tvDiscount;
    this.tvItemNo = tvItemNo;
    this.tvItemSize = tvItemSize;
    this.tvPrintDate = tvPrintDate;
    this.tvSubAmt = tvSubAmt;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceTagDiscountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the item is returned rather than the parent, then adds it with
   * addView only on request. parent must then be non-null.
   */
  @NonNull
  public static ItemPriceTagDiscountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_price_tag_discount_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Each of the seven children must be present, or a
   * NullPointerException names the first one that is missing.
   */
  @NonNull
  public static ItemPriceTagDiscountDetailBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves it holding the failing id. For example, if
    // tv_print_date is missing, the message names tv_print_date, even when tv_subAmt and tv_title
    // are missing too.
    int id;
    missingId: {
      id = R.id.divider;
      // There is no cast here, unlike the TextView lookups, so the type of this child is never
      // checked.
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      // Uses the root directly and does not update id. A wrong root type fails here with
      // ClassCastException.
      ConstraintLayout laySelect = (ConstraintLayout) rootView;

      id = R.id.tv_discount;
      TextView tvDiscount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_discount);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_itemNo;
      TextView tvItemNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_itemNo);
      if (tvItemNo == null) {
        break missingId;
      }

      id = R.id.tv_item_size;
      TextView tvItemSize = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_item_size);
      if (tvItemSize == null) {
        break missingId;
      }

      id = R.id.tv_print_date;
      TextView tvPrintDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_print_date);
      if (tvPrintDate == null) {
        break missingId;
      }

      id = R.id.tv_subAmt;
      TextView tvSubAmt = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_subAmt);
      if (tvSubAmt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new ItemPriceTagDiscountDetailBinding((ConstraintLayout) rootView, divider, laySelect,
          tvDiscount, tvItemNo, tvItemSize, tvPrintDate, tvSubAmt, tvTitle);
    }
    // Runs only after a break and converts id into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
