/*
 * Wraps the activity_capture_sunmi layout: an ImageView under iv_light, a SunmiScanView from this
 * app's scan package, and an included title bar bound as LayoutTitleBarMoreBinding. Both inflate
 * overloads end in bind, which resolves the three ids in order and throws a NullPointerException
 * naming the first one absent. It shares the iv_light id and field name with the activity_capture
 * binding, so the same image field exists in both layouts' bindings.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.scan.SunmiScanView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityCaptureSunmiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final SunmiScanView sunmiScanView;

  @NonNull
  public final LayoutTitleBarMoreBinding toolbar;

  private ActivityCaptureSunmiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLight, @NonNull SunmiScanView sunmiScanView,
      @NonNull LayoutTitleBarMoreBinding toolbar) {
    this.rootView = rootView;
    this.ivLight = ivLight;
    this.sunmiScanView = sunmiScanView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureSunmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureSunmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added to parent only on request, so bind always sees the layout's
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_capture_sunmi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureSunmiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.sunmiScanView;
      SunmiScanView sunmiScanView = ViewBindings.findChildViewById(rootView, id);
      if (sunmiScanView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar names the root of an included layout, so it is looked up as a plain View and then
      // bound through the nested binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutTitleBarMoreBinding binding_toolbar = LayoutTitleBarMoreBinding.bind(toolbar);

      return new ActivityCaptureSunmiBinding((ConstraintLayout) rootView, ivLight, sunmiScanView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
