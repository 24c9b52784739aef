/*
 * Wraps the views of the dialog_single_entry_to_xdd layout in typed fields: an order-number text
 * field, three image buttons, a payment RecyclerView and a nested DialogDownButton2Binding for the
 * bottom part. Both inflate overloads end in bind, which looks up each required child by id and
 * either builds the binding or throws an exception naming the first missing id. The binding holds
 * no state beyond these final references, so once built it can be read freely.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogSingleEntryToXddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding of the bottom part, built in bind from the view with id bottom, rather than
   * the raw view.
   */
  @NonNull
  public final DialogDownButton2Binding bottom;

  @NonNull
  public final EditText etOrderSn;

  @NonNull
  public final ImageButton iBtnPaylistLeft;

  @NonNull
  public final ImageButton iBtnPaylistRight;

  @NonNull
  public final ImageButton iBtnScan;

  @NonNull
  public final RecyclerView rvPayment;

  private DialogSingleEntryToXddBinding(@NonNull LinearLayout rootView,
      @NonNull DialogDownButton2Binding bottom, @NonNull EditText etOrderSn,
      @NonNull ImageButton iBtnPaylistLeft, @NonNull ImageButton iBtnPaylistRight,
      @NonNull ImageButton iBtnScan, @NonNull RecyclerView rvPayment) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.etOrderSn = etOrderSn;
    this.iBtnPaylistLeft = iBtnPaylistLeft;
    this.iBtnPaylistRight = iBtnPaylistRight;
    this.iBtnScan = iBtnScan;
    this.rvPayment = rvPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleEntryToXddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleEntryToXddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take its layout params from
    // parent while attaching stays under this method's control. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_single_entry_to_xdd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleEntryToXddBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a lookup returns null the break leaves id on that
    // view. For example, a missing iBtn_scan skips the remaining checks and the message names
    // iBtn_scan, not rv_payment.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, R.id.bottom);
      if (bottom != null) {
        // The nested bind runs its own lookups and can throw for ids inside the bottom layout
        // before et_order_sn is checked here.
        DialogDownButton2Binding bindingBottom = DialogDownButton2Binding.bind(bottom);
        id = R.id.et_order_sn;
        EditText etOrderSn = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_order_sn);
        if (etOrderSn == null) {
          break missingId;
        }

        id = R.id.iBtn_paylist_left;
        ImageButton iBtnPaylistLeft = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.iBtn_paylist_left);
        if (iBtnPaylistLeft == null) {
          break missingId;
        }

        id = R.id.iBtn_paylist_right;
        ImageButton iBtnPaylistRight = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.iBtn_paylist_right);
        if (iBtnPaylistRight == null) {
          break missingId;
        }

        id = R.id.iBtn_scan;
        ImageButton iBtnScan = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.iBtn_scan);
        if (iBtnScan == null) {
          break missingId;
        }

        id = R.id.rv_payment;
        RecyclerView rvPayment = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_payment);
        if (rvPayment == null) {
          break missingId;
        }

        // The root is cast to LinearLayout, so binding a view whose root is another type fails
        // here with a ClassCastException.
        return new DialogSingleEntryToXddBinding((LinearLayout) rootView, bindingBottom, etOrderSn,
            iBtnPaylistLeft, iBtnPaylistRight, iBtnScan, rvPayment);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
