/*
 * Binds the fresh purchase receiver layout's views to typed, non-null fields. Inflation feeds
 * bind, bind checks each required child and then builds the instance, and a missing child throws
 * instead. Instances hold only final view references.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class FragmentFreshPurchaseReceiverBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; unlike the other fields, bind never searches for it, it only
   * casts the view it is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnEditTareQty;

  @NonNull
  public final LinearLayout linHint;

  @NonNull
  public final LinearLayout llTareQty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTareQty;

  /**
   * Only bind calls this, after every view has passed its null check.
   */
  private FragmentFreshPurchaseReceiverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnEditTareQty, @NonNull LinearLayout linHint,
      @NonNull LinearLayout llTareQty, @NonNull RecyclerView rvList, @NonNull TextView tvComplete,
      @NonNull TextView tvHint, @NonNull TextView tvTareQty) {
    this.rootView = rootView;
    this.btnEditTareQty = btnEditTareQty;
    this.linHint = linHint;
    this.llTareQty = llTareQty;
    this.rvList = rvList;
    this.tvComplete = tvComplete;
    this.tvHint = tvHint;
    this.tvTareQty = tvTareQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreshPurchaseReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreshPurchaseReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so when attachToParent is true the parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.fragment_fresh_purchase_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreshPurchaseReceiverBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out to the error code; later ids are
    // not checked.
    missingId: {
      id = R.id.btnEditTareQty;
      ImageButton btnEditTareQty = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnEditTareQty);
      if (btnEditTareQty == null) {
        break missingId;
      }

      id = R.id.lin_hint;
      LinearLayout linHint = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_hint);
      if (linHint == null) {
        break missingId;
      }

      id = R.id.llTareQty;
      LinearLayout llTareQty = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llTareQty);
      if (llTareQty == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_complete);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvHint);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTareQty;
      TextView tvTareQty = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTareQty);
      if (tvTareQty == null) {
        break missingId;
      }

      // A rootView that is not a LinearLayout fails here with a ClassCastException, after all
      // lookups succeeded.
      return new FragmentFreshPurchaseReceiverBinding((LinearLayout) rootView, btnEditTareQty,
          linHint, llTareQty, rvList, tvComplete, tvHint, tvTareQty);
    }
    // For example, if lin_hint is absent, id is R.id.lin_hint, and the message names that resource
    // in its full package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
