/*
 * Binds a layout whose only required child is a ComposeView inside a LinearLayout root. inflate
 * builds the tree and passes it to bind. bind looks up that one view and throws with its resource
 * name if it is absent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityTransferShelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeView;

  private ActivityTransferShelfBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transfer_shelf, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferShelfBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, the id reported on failure can only be composeView's.
      id = R.ViewIds.composeView;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.ViewIds.composeView);
      if (composeView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
      // when composeView is found.
      return new ActivityTransferShelfBinding((LinearLayout) rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
