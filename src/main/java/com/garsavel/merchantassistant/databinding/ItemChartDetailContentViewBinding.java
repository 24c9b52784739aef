/*
 * Binds the item_chart_detail_content_view layout, whose only named view is its LinearLayout root.
 * inflate creates the root and hands it to bind, which exposes the root as both getRoot and
 * llContentView. No child lookups take place.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemChartDetailContentViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llContentView;

  private ItemChartDetailContentViewBinding(LinearLayout rootView, LinearLayout llContentView) {
    this.rootView = rootView;
    this.llContentView = llContentView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemChartDetailContentViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChartDetailContentViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root comes back. A requested attach is done below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_chart_detail_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChartDetailContentViewBinding bind(View rootView) {
    // With no child lookups, the only check is for a null root. Without it, the cast would pass
    // null through silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llContentView and rootView are the same object.
    LinearLayout llContentView = (LinearLayout) rootView;

    return new ItemChartDetailContentViewBinding((LinearLayout) rootView, llContentView);
  }
}
