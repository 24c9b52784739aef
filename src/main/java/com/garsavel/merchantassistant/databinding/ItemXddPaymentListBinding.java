/*
 * Gives typed access to the payment-name text view of a list row whose root is a RelativeLayout.
 * Both inflate overloads finish in bind, which looks up the single required child and throws a
 * NullPointerException naming its id if it is absent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemXddPaymentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPaymentName;

  private ItemXddPaymentListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPaymentName) {
    this.rootView = rootView;
    this.tvPaymentName = tvPaymentName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXddPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXddPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params from the parent without attaching
    // it. As a result, attachToParent true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_xdd_payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXddPaymentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.tv_payment_name;
      TextView tvPaymentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentName == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      return new ItemXddPaymentListBinding((RelativeLayout) rootView, tvPaymentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
