/*
 * Binds the fragment_setting_category layout, exposing a ComposeView for Compose content and a
 * FrameLayout, both of which are required. The inflate methods create the layout and pass its root
 * to bind. bind looks up both views by id and throws with the resource name of the first one that
 * is absent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentSettingCategoryBinding implements ViewBinding {
  /**
   * Kept as a plain View, since neither getRoot nor bind casts it.
   */
  private final View rootView;

  public final ComposeView settingCategoryComposeView;

  public final FrameLayout settingCategoryFrameLayout;

  private FragmentSettingCategoryBinding(View rootView, ComposeView settingCategoryComposeView,
      FrameLayout settingCategoryFrameLayout) {
    this.rootView = rootView;
    this.settingCategoryComposeView = settingCategoryComposeView;
    this.settingCategoryFrameLayout = settingCategoryFrameLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FragmentSettingCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSettingCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root that bind
    // searches; if attaching was requested, addView does it afterwards.
    View root = inflater.inflate(R.layout.fragment_setting_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSettingCategoryBinding bind(View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // The ComposeView is checked first, so when both views are absent the message names
      // settingCategoryComposeView, not the FrameLayout.
      id = R.ViewIds.settingCategoryComposeView;
      ComposeView settingCategoryComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (settingCategoryComposeView == null) {
        break missingId;
      }

      id = R.ViewIds.settingCategoryFrameLayout;
      FrameLayout settingCategoryFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingCategoryFrameLayout == null) {
        break missingId;
      }

      // Reached only when both lookups are non-null, so callers never see null fields.
      return new FragmentSettingCategoryBinding(rootView, settingCategoryComposeView,
          settingCategoryFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
