/*
 * Binds the item_chart_detail_main_data layout, whose single named view is its LinearLayout root.
 * inflate produces the root and bind exposes it as both getRoot and llParent. bind rejects a null
 * root and performs no child lookups.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChartDetailMainDataBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llParent;

  private ItemChartDetailMainDataBinding(LinearLayout rootView, LinearLayout llParent) {
    this.rootView = rootView;
    this.llParent = llParent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemChartDetailMainDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChartDetailMainDataBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Returns the item root rather than the parent because attachToRoot is false. Attaching when
    // asked needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chart_detail_main_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChartDetailMainDataBinding bind(View rootView) {
    // Explicit null check, since the cast alone would accept null and yield a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llParent is the root itself, cast rather than looked up.
    LinearLayout llParent = (LinearLayout) rootView;

    return new ItemChartDetailMainDataBinding((LinearLayout) rootView, llParent);
  }
}
