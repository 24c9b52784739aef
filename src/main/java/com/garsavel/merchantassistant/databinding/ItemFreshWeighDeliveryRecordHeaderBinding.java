/*
 * Wraps the item_fresh_weigh_delivery_record_header layout, which has no child views looked up by
 * id, so the binding holds only its LinearLayout root. inflate builds the view and bind wraps it.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemFreshWeighDeliveryRecordHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ItemFreshWeighDeliveryRecordHeaderBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemFreshWeighDeliveryRecordHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFreshWeighDeliveryRecordHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fresh_weigh_delivery_record_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFreshWeighDeliveryRecordHeaderBinding bind(View rootView) {
    // Casting null to LinearLayout succeeds in Java, so without this check a binding with a null
    // root would be created.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFreshWeighDeliveryRecordHeaderBinding((LinearLayout) rootView);
  }
}
