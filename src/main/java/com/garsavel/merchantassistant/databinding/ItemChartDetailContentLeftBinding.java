/*
 * Binds the item_chart_detail_content_left layout, a LinearLayout root holding one required text
 * view. inflate creates the root and hands it to bind. bind exposes the root both as getRoot's
 * result and as ll, and looks up tv by id. If tv is absent, bind throws a NullPointerException
 * naming the id.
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

public final class ItemChartDetailContentLeftBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout ll;

  public final TextView tv;

  private ItemChartDetailContentLeftBinding(LinearLayout rootView, LinearLayout ll, TextView tv) {
    this.rootView = rootView;
    this.ll = ll;
    this.tv = tv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemChartDetailContentLeftBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChartDetailContentLeftBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The item root, not the parent, is returned because attachToRoot is false. A requested attach
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chart_detail_content_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChartDetailContentLeftBinding bind(View rootView) {
    int id;
    missingId: {
      // ll is simply the root cast to LinearLayout, with no lookup involved.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.tv;
      TextView tv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemChartDetailContentLeftBinding((LinearLayout) rootView, ll, tv);
    }
    // Only a missing tv leads here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
