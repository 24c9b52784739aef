/*
 * Binds the item_receipt_template layout, whose top element is a SwipeMenuLayout, exposing its row
 * container, four text views and the root itself. inflate produces the view and delegates to bind.
 * bind resolves each required view by ID and stops at the first absent one with a
 * NullPointerException that names it. Otherwise it builds the binding through the private
 * constructor.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemReceiptTemplateBinding implements ViewBinding {
  /**
   * Same object as swipeMenuLayout; getRoot returns it with the SwipeMenuLayout type, so callers
   * need no cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout clIndex;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvDefaultTemplate;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  private ItemReceiptTemplateBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout clIndex, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull TextView tvDefaultTemplate, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.clIndex = clIndex;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvDefaultTemplate = tvDefaultTemplate;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params to the inflater; attaching, if asked, is done by addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_receipt_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptTemplateBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.ViewIds.cl_index;
      ConstraintLayout clIndex = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_index);
      if (clIndex == null) {
        break missingId;
      }

      // Cast rather than looked up, since findChildViewById does not match the root; a root of any
      // other type throws ClassCastException here.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.ViewIds.tv_default_template;
      TextView tvDefaultTemplate = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_default_template);
      if (tvDefaultTemplate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_size);
      if (tvSize == null) {
        break missingId;
      }

      return new ItemReceiptTemplateBinding((SwipeMenuLayout) rootView, clIndex, swipeMenuLayout,
          tvDefaultTemplate, tvDelete, tvName, tvSize);
    }
    // Example: if cl_index and tv_default_template exist but tv_delete does not, id equals
    // R.ViewIds.tv_delete at the break and the message carries that ID's resource name; tv_name
    // and tv_size are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
