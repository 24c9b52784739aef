/*
 * Wraps the spinner_stock_query layout, a lone CheckedTextView that serves as both root and text1.
 * Nothing is searched by id: bind only checks the root for null and casts it.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class SpinnerStockQueryBinding implements ViewBinding {
  private final CheckedTextView rootView;

  public final CheckedTextView text1;

  private SpinnerStockQueryBinding(CheckedTextView rootView,
      CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  public CheckedTextView getRoot() {
    return rootView;
  }

  public static SpinnerStockQueryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SpinnerStockQueryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call that follows.
    View root = inflater.inflate(R.layout.spinner_stock_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SpinnerStockQueryBinding bind(View rootView) {
    if (rootView == null) {
      // Without this check, a null root would pass both casts and yield a binding holding nulls.
      throw new NullPointerException("rootView");
    }

    CheckedTextView text1 = (CheckedTextView) rootView;

    return new SpinnerStockQueryBinding((CheckedTextView) rootView, text1);
  }
}
