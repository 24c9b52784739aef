/*
 * Holds references to the views of the header_wave_status layout, whose LinearLayout root is
 * exposed both through getRoot and as the field ll. inflate builds the layout and delegates to
 * bind, which finds the four TextViews by id and throws a NullPointerException naming the first
 * one that is missing.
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

public final class HeaderWaveStatusBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it comes from casting the root rather than from a lookup, so it is
   * never reported missing.
   */
  public final LinearLayout ll;

  public final TextView tvDelivery;

  public final TextView tvIn;

  public final TextView tvOrder;

  public final TextView tvWaveName;

  private HeaderWaveStatusBinding(LinearLayout rootView, LinearLayout ll,
      TextView tvDelivery, TextView tvIn, TextView tvOrder,
      TextView tvWaveName) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvDelivery = tvDelivery;
    this.tvIn = tvIn;
    this.tvOrder = tvOrder;
    this.tvWaveName = tvWaveName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HeaderWaveStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * directly.
   */
  public static HeaderWaveStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_wave_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderWaveStatusBinding bind(View rootView) {
    // This cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when every child exists.
    LinearLayout ll = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.ViewIds.tv_delivery;
      TextView tvDelivery = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_delivery);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.ViewIds.tv_in;
      TextView tvIn = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_in);
      if (tvIn == null) {
        break missingId;
      }

      id = R.ViewIds.tv_order;
      TextView tvOrder = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_order);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.ViewIds.tv_wave_name;
      TextView tvWaveName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_wave_name);
      if (tvWaveName == null) {
        break missingId;
      }

      return new HeaderWaveStatusBinding((LinearLayout) rootView, ll, tvDelivery, tvIn, tvOrder,
          tvWaveName);
    }
    // Example: if tv_delivery was found but tv_in was not, id was last set to R.ViewIds.tv_in, so
    // the message names tv_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
