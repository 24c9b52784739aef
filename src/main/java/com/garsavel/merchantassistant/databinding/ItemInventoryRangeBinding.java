/*
 * Binds the item_inventory_range layout, whose whole tree is a single TextView. That view is both
 * the root and tvRangeName, so bind does no child lookups and can fail only on a null root or one
 * that is not a TextView.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemInventoryRangeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvRangeName;

  private ItemInventoryRangeBinding(@NonNull TextView rootView, @NonNull TextView tvRangeName) {
    this.rootView = rootView;
    this.tvRangeName = tvRangeName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventoryRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_inventory_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryRangeBinding bind(@NonNull View rootView) {
    // The only check is on the argument itself, and the exception message is just the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is tvRangeName
    TextView tvRangeName = (TextView) rootView;

    return new ItemInventoryRangeBinding((TextView) rootView, tvRangeName);
  }
}
