/*
 * Builds a typed holder for the activity_payment layout, whose root is a LinearLayout. The layout
 * holds a list of payment rows, price and amount labels, a ConstraintLayout Guideline and an
 * included three-part title bar. inflate creates the tree and calls bind. bind looks up every
 * child by id, wraps the title include in its own LayoutTitleBarThreeBinding, and passes all of
 * them to the private constructor. The first child it cannot find stops binding with a
 * NullPointerException that names its id, so a returned holder has every field set.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.R.ViewIds;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot and filled by casting the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Guideline is a required child like the others; if it is missing from the layout, binding
   * fails.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * price and tvPrice are separate views under different ids, price and tv_price; each is looked
   * up and checked on its own.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView rvPayment;

  /**
   * Holds the included title bar; its inner views are reached through this nested binding.
   */
  @NonNull
  public final LayoutTitleBarThreeBinding title;

  @NonNull
  public final TextView tvDiscountAmt;

  @NonNull
  public final TextView tvPaidAmt;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReceived;

  @NonNull
  public final TextView tvReceivedPrice;

  private ActivityPaymentBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView price, @NonNull RecyclerView rvPayment,
      @NonNull LayoutTitleBarThreeBinding title, @NonNull TextView tvDiscountAmt,
      @NonNull TextView tvPaidAmt, @NonNull TextView tvPrice, @NonNull TextView tvReceived,
      @NonNull TextView tvReceivedPrice) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.price = price;
    this.rvPayment = rvPayment;
    this.title = title;
    this.tvDiscountAmt = tvDiscountAmt;
    this.tvPaidAmt = tvPaidAmt;
    this.tvPrice = tvPrice;
    this.tvReceived = tvReceived;
    this.tvReceivedPrice = tvReceivedPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the caller places the root.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens through addView;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // The id is recorded before each lookup so the exception names the first missing view.
    int id;
    // Nine lookups run in order; if guideline and tv_received are both missing, the break fires at
    // guideline, so only guideline is named.
    missingId: {
      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, ViewIds.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = ViewIds.price;
      TextView price = ViewBindings.findChildViewById(rootView, ViewIds.price);
      if (price == null) {
        break missingId;
      }

      id = ViewIds.rv_payment;
      RecyclerView rvPayment = ViewBindings.findChildViewById(rootView, ViewIds.rv_payment);
      if (rvPayment == null) {
        break missingId;
      }

      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, ViewIds.title);
      if (title == null) {
        break missingId;
      }
      // The include is first found as a plain View, then handed to LayoutTitleBarThreeBinding.bind
      // to build the nested holder.
      LayoutTitleBarThreeBinding binding_title = LayoutTitleBarThreeBinding.bind(title);

      id = ViewIds.tv_discount_amt;
      TextView tvDiscountAmt = ViewBindings.findChildViewById(rootView, ViewIds.tv_discount_amt);
      if (tvDiscountAmt == null) {
        break missingId;
      }

      id = ViewIds.tv_paid_amt;
      TextView tvPaidAmt = ViewBindings.findChildViewById(rootView, ViewIds.tv_paid_amt);
      if (tvPaidAmt == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, ViewIds.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_received;
      TextView tvReceived = ViewBindings.findChildViewById(rootView, ViewIds.tv_received);
      if (tvReceived == null) {
        break missingId;
      }

      id = ViewIds.tv_received_price;
      TextView tvReceivedPrice = ViewBindings.findChildViewById(rootView, ViewIds.tv_received_price);
      if (tvReceivedPrice == null) {
        break missingId;
      }

      // Reached after all nine views are found; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityPaymentBinding((LinearLayout) rootView, guideline, price, rvPayment,
          binding_title, tvDiscountAmt, tvPaidAmt, tvPrice, tvReceived, tvReceivedPrice);
    }
    // Reached only by a break. If tv_paid_amt is absent, the message reads "Missing required view
    // with ID: com.garsavel.merchantassistant:id/tv_paid_amt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
