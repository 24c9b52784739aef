/*
 * Collects the four required child views of the dialog_item_sup_price layout, plus its
 * ConstraintLayout root, into one immutable holder. The inflate overloads inflate the layout and
 * then call bind, which checks each ID in turn. If a view is missing, bind throws a
 * NullPointerException naming the first one instead of returning a partial holder.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class DialogItemSupPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPurchasePrice;

  @NonNull
  public final TextView tvSupName;

  @NonNull
  public final TextView tvUnitNo;

  /**
   * Typed as a plain View, so bind accepts whatever view class carries this ID.
   */
  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind.
   */
  private DialogItemSupPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPurchasePrice, @NonNull TextView tvSupName, @NonNull TextView tvUnitNo,
      @NonNull View view) {
    this.rootView = rootView;
    this.tvPurchasePrice = tvPurchasePrice;
    this.tvSupName = tvSupName;
    this.tvUnitNo = tvUnitNo;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemSupPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemSupPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation; parent only provides layout parameters and must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_item_sup_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemSupPriceBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls through to the throw, with id left at the failing lookup.
    // For example, a missing tv_unit_no leaves id equal to R.id.tv_unit_no.
    missingId: {
      id = R.id.tv_purchase_price;
      TextView tvPurchasePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasePrice == null) {
        break missingId;
      }

      id = R.id.tv_sup_name;
      TextView tvSupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSupName == null) {
        break missingId;
      }

      id = R.id.tv_unit_no;
      TextView tvUnitNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNo == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new DialogItemSupPriceBinding((ConstraintLayout) rootView, tvPurchasePrice, tvSupName,
          tvUnitNo, view);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
