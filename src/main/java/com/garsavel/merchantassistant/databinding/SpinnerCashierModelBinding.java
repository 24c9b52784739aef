/*
 * Binds the spinner_cashier_model layout, whose root is itself a single CheckedTextView, so no
 * child lookup is needed. bind rejects a null root, and the root and text1 end up as the same
 * view.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class SpinnerCashierModelBinding implements ViewBinding {
  private final CheckedTextView rootView;

  public final CheckedTextView text1;

  private SpinnerCashierModelBinding(CheckedTextView rootView,
      CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  public CheckedTextView getRoot() {
    return rootView;
  }

  public static SpinnerCashierModelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SpinnerCashierModelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added by hand, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.spinner_cashier_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpinnerCashierModelBinding bind(View rootView) {
    if (rootView == null) {
      // This explicit check is needed because the casts below would accept null without error.
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckedTextView throws ClassCastException here.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SpinnerCashierModelBinding((CheckedTextView) rootView, text1);
  }
}
