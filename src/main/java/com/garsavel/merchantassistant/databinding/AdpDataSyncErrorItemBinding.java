/*
 * Binds a layout whose root is itself a single TextView, so no child lookups are needed and both
 * getRoot and text1 return that same view.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class AdpDataSyncErrorItemBinding implements ViewBinding {
  private final TextView rootView;

  public final TextView text1;

  private AdpDataSyncErrorItemBinding(TextView rootView, TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static AdpDataSyncErrorItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdpDataSyncErrorItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adp_data_sync_error_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdpDataSyncErrorItemBinding bind(View rootView) {
    // Checked explicitly because there is no lookup that would fail first; a null root raises a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root cast to TextView; a root of any other type throws a ClassCastException.
    TextView text1 = (TextView) rootView;

    return new AdpDataSyncErrorItemBinding((TextView) rootView, text1);
  }
}
