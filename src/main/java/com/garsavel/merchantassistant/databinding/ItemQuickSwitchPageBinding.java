/*
 * Binds the quick-switch page layout, whose root LinearLayout is also the container field. bind
 * performs no child lookups, so inflating and binding cannot fail on a missing view.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemQuickSwitchPageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout llContainer;

  private ItemQuickSwitchPageBinding(LinearLayout rootView, LinearLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemQuickSwitchPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemQuickSwitchPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quick_switch_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemQuickSwitchPageBinding bind(View rootView) {
    // Without lookups nothing else would touch rootView, and casting null succeeds, so without
    // this check bind would return a binding whose fields are all null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llContainer and getRoot() return the same object.
    LinearLayout llContainer = (LinearLayout) rootView;

    return new ItemQuickSwitchPageBinding((LinearLayout) rootView, llContainer);
  }
}
