/*
 * Wraps the item_single_check_item layout, whose only view is a RadioButton root, so bind has no
 * children to look up and only checks and casts the root.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSingleCheckItemBinding implements ViewBinding {
  private final RadioButton rootView;

  private ItemSingleCheckItemBinding(RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  public RadioButton getRoot() {
    return rootView;
  }

  /**
   * A null root is rejected with an explicit NullPointerException. A root that is not a
   * RadioButton throws ClassCastException from the cast instead.
   */
  public static ItemSingleCheckItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSingleCheckItemBinding((RadioButton) rootView);
  }

  public static ItemSingleCheckItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSingleCheckItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
