/*
 * Binds the title row of the delivery task history. It exposes the sort and route name text views,
 * plus the root LinearLayout under a second name. inflate builds the layout and hands it to bind,
 * which requires both text views and throws naming whichever is found missing first.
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

public final class AdpDeliveryTaskHistoryTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView deliveryTaskHistorySort;

  /**
   * Refers to the root itself, the same object getRoot returns.
   */
  public final LinearLayout deliveryTaskHistoryTitleLt;

  public final TextView routeItemName;

  private AdpDeliveryTaskHistoryTitleBinding(LinearLayout rootView,
      TextView deliveryTaskHistorySort, LinearLayout deliveryTaskHistoryTitleLt,
      TextView routeItemName) {
    this.rootView = rootView;
    this.deliveryTaskHistorySort = deliveryTaskHistorySort;
    this.deliveryTaskHistoryTitleLt = deliveryTaskHistoryTitleLt;
    this.routeItemName = routeItemName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdpDeliveryTaskHistoryTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdpDeliveryTaskHistoryTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adp_delivery_task_history_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdpDeliveryTaskHistoryTitleBinding bind(View rootView) {
    // Records the ID being looked up so the failure message can name it.
    int id;
    missingId: {
      id = R.id.deliveryTaskHistorySort;
      TextView deliveryTaskHistorySort = (TextView) ViewBindings.findChildViewById(rootView, R.id.deliveryTaskHistorySort);
      if (deliveryTaskHistorySort == null) {
        break missingId;
      }

      // Cast from the root between the two lookups; a root that is not a LinearLayout throws a
      // ClassCastException here, after deliveryTaskHistorySort was found.
      LinearLayout deliveryTaskHistoryTitleLt = (LinearLayout) rootView;

      id = R.id.routeItemName;
      TextView routeItemName = (TextView) ViewBindings.findChildViewById(rootView, R.id.routeItemName);
      if (routeItemName == null) {
        break missingId;
      }

      return new AdpDeliveryTaskHistoryTitleBinding((LinearLayout) rootView,
          deliveryTaskHistorySort, deliveryTaskHistoryTitleLt, routeItemName);
    }
    // Reached only when a lookup returned null; the resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
