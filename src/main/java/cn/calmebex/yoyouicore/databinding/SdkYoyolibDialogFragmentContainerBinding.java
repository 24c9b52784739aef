/*
 * Holds the FrameLayout root of an inflated container layout. Both inflate methods end in bind,
 * which also accepts a view inflated elsewhere.
 */
package cn.calmebex.yoyouicore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calmebex.yoyouicore.R;

import androidx.viewbinding.ViewBinding;

public final class SdkYoyolibDialogFragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private SdkYoyolibDialogFragmentContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SdkYoyolibDialogFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdkYoyolibDialogFragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root the parent's layout params and
    // returns the root itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.sdk_yoyolib_dialog_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdkYoyolibDialogFragmentContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a FrameLayout.
    return new SdkYoyolibDialogFragmentContainerBinding((FrameLayout) rootView);
  }
}
