/*
 * Wraps the fragment_local_setting_host layout, whose top view is a FrameLayout, so getRoot and
 * flLocalSettingHost return the same instance. Both inflate methods build the view and pass it to
 * bind. bind only null-checks and casts the root, with no child lookups.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentLocalSettingHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLocalSettingHost;

  private FragmentLocalSettingHostBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLocalSettingHost) {
    this.rootView = rootView;
    this.flLocalSettingHost = flLocalSettingHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalSettingHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalSettingHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_local_setting_host, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalSettingHostBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than FrameLayout or a subclass fails here with ClassCastException.
    FrameLayout flLocalSettingHost = (FrameLayout) rootView;

    return new FragmentLocalSettingHostBinding((FrameLayout) rootView, flLocalSettingHost);
  }
}
