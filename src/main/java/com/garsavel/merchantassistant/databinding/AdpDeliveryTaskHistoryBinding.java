/*
 * Binds the delivery task history row, a LinearLayout root holding four text views. inflate
 * creates the layout and passes it to bind. bind resolves the text views by ID and throws naming
 * the first one that is missing. deliveryTaskHistoryLt is the root itself rather than a child, so
 * it and getRoot refer to the same layout.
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

public final class AdpDeliveryTaskHistoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView deliveryItemDate;

  public final TextView deliveryItemQuantity;

  public final TextView deliveryItemTime;

  /**
   * Same object as rootView; it is taken from the root, not found by ID.
   */
  public final LinearLayout deliveryTaskHistoryLt;

  public final TextView deliveryTaskMileage;

  private AdpDeliveryTaskHistoryBinding(LinearLayout rootView, TextView deliveryItemDate,
      TextView deliveryItemQuantity, TextView deliveryItemTime,
      LinearLayout deliveryTaskHistoryLt, TextView deliveryTaskMileage) {
    this.rootView = rootView;
    this.deliveryItemDate = deliveryItemDate;
    this.deliveryItemQuantity = deliveryItemQuantity;
    this.deliveryItemTime = deliveryItemTime;
    this.deliveryTaskHistoryLt = deliveryTaskHistoryLt;
    this.deliveryTaskMileage = deliveryTaskMileage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdpDeliveryTaskHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdpDeliveryTaskHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind receives the new root; with attachToParent true, a null
    // parent would fail at addView.
    View root = inflater.inflate(R.layout.adp_delivery_task_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdpDeliveryTaskHistoryBinding bind(View rootView) {
    // Names the lookup in progress so the exception after the block can cite it.
    int id;
    missingId: {
      id = R.id.deliveryItemDate;
      TextView deliveryItemDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.deliveryItemDate);
      if (deliveryItemDate == null) {
        break missingId;
      }

      id = R.id.deliveryItemQuantity;
      TextView deliveryItemQuantity = (TextView) ViewBindings.findChildViewById(rootView, R.id.deliveryItemQuantity);
      if (deliveryItemQuantity == null) {
        break missingId;
      }

      id = R.id.deliveryItemTime;
      TextView deliveryItemTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.deliveryItemTime);
      if (deliveryItemTime == null) {
        break missingId;
      }

      // A root of another type throws a ClassCastException here, before deliveryTaskMileage is
      // even looked up.
      LinearLayout deliveryTaskHistoryLt = (LinearLayout) rootView;

      id = R.id.deliveryTaskMileage;
      TextView deliveryTaskMileage = (TextView) ViewBindings.findChildViewById(rootView, R.id.deliveryTaskMileage);
      if (deliveryTaskMileage == null) {
        break missingId;
      }

      return new AdpDeliveryTaskHistoryBinding((LinearLayout) rootView, deliveryItemDate,
          deliveryItemQuantity, deliveryItemTime, deliveryTaskHistoryLt, deliveryTaskMileage);
    }
    // Only reached via break. A missing deliveryItemTime, for instance, leaves id at that value
    // and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
