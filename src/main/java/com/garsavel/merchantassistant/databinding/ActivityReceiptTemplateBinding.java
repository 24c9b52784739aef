/*
 * Binds the receipt-template layout, holding its two RecyclerViews and the title-bar binding.
 * inflate builds the hierarchy from R.layout.activity_receipt_template and passes the root to
 * bind. bind looks up rcv_template, rcv_type and top in that order and stops at the first one that
 * is absent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityReceiptTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvTemplate;

  @NonNull
  public final RecyclerView rcvType;

  @NonNull
  public final TitleBar1Binding top;

  private ActivityReceiptTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvTemplate, @NonNull RecyclerView rcvType,
      @NonNull TitleBar1Binding top) {
    this.rootView = rootView;
    this.rcvTemplate = rcvTemplate;
    this.rcvType = rcvType;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind works on this root. When attachToParent is true the root
    // is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_receipt_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptTemplateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.rcv_template;
      RecyclerView rcvTemplate = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvTemplate == null) {
        break missingId;
      }

      id = R.id.rcv_type;
      RecyclerView rcvType = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvType == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The title bar gets its own binding, which performs its own lookups inside top.
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      // Casting rootView assumes the layout's root is a ConstraintLayout, which getRoot returns.
      return new ActivityReceiptTemplateBinding((ConstraintLayout) rootView, rcvTemplate, rcvType,
          binding_top);
    }
    // Reached only through a break. getResourceName turns the failing id into its resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
