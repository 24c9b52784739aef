/*
 * Binds the receipt-preview layout. inflate builds the hierarchy from
 * R.layout.activity_receipt_preview and passes the root to bind. bind looks up the image view and
 * the title-bar view, wraps the title bar in TitleBar1Binding, and throws if either view is
 * absent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityReceiptPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final TitleBar1Binding top;

  private ActivityReceiptPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgView, @NonNull TitleBar1Binding top) {
    this.rootView = rootView;
    this.imgView = imgView;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added by hand when attachToParent is true, which needs a
    // non-null parent; otherwise parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_receipt_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.imgView;
      ImageView imgView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.top;
      // Fetched as a plain View because only its TitleBar1Binding wrapper is stored.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      return new ActivityReceiptPreviewBinding((LinearLayout) rootView, imgView, binding_top);
    }
    // id still holds the id whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
