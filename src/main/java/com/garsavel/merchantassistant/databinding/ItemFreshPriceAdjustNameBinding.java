/*
 * Holds the inflated item_fresh_price_adjust_name row and its single tvName view. inflate creates
 * the LinearLayout-rooted tree, optionally adds it to a parent, and passes it to bind. bind finds
 * tvName below the root, or throws NullPointerException naming the id if it is absent. A returned
 * binding therefore always has a non-null tvName.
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

public final class ItemFreshPriceAdjustNameBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvName;

  private ItemFreshPriceAdjustNameBinding(LinearLayout rootView, TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemFreshPriceAdjustNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFreshPriceAdjustNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only contributes layout params; if attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_fresh_price_adjust_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFreshPriceAdjustNameBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after tvName is found, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ItemFreshPriceAdjustNameBinding((LinearLayout) rootView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
