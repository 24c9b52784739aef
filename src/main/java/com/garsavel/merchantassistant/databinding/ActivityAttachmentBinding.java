/*
 * Wraps the activity_attachment layout in a typed holder exposing the image RecyclerView and the
 * title bar. inflate creates the view tree and passes its root to bind, which requires both
 * children and throws when either is absent. The title bar is bound further through
 * TitleBar1Binding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityAttachmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView imgRcv;

  @NonNull
  public final TitleBar1Binding top;

  private ActivityAttachmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imgRcv, @NonNull TitleBar1Binding top) {
    this.rootView = rootView;
    this.imgRcv = imgRcv;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAttachmentBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // imgRcv is checked before top, so with both absent the error names imgRcv.
      id = R.id.imgRcv;
      RecyclerView imgRcv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (imgRcv == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      // The root is cast to LinearLayout, so binding a tree whose root is another type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityAttachmentBinding((LinearLayout) rootView, imgRcv, binding_top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
