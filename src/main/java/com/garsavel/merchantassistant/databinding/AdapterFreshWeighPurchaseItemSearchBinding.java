/*
 * Binds the four text views of the adapter_fresh_weigh_purchase_item_search layout, whose root
 * must be a LinearLayout, to typed fields. inflate builds the tree and passes its root to bind.
 * bind looks up each text view by id and throws a NullPointerException naming the first one
 * missing. Only when all four are found does it construct the binding, so every field is non-null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdapterFreshWeighPurchaseItemSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemSort;

  @NonNull
  public final TextView tvItemSubNo;

  @NonNull
  public final TextView tvItemSupName;

  private AdapterFreshWeighPurchaseItemSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemName, @NonNull TextView tvItemSort, @NonNull TextView tvItemSubNo,
      @NonNull TextView tvItemSupName) {
    this.rootView = rootView;
    this.tvItemName = tvItemName;
    this.tvItemSort = tvItemSort;
    this.tvItemSubNo = tvItemSubNo;
    this.tvItemSupName = tvItemSupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFreshWeighPurchaseItemSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The inflater itself never attaches; the
   * parent only supplies the root's layout params before addView adds the root to it.
   */
  @NonNull
  public static AdapterFreshWeighPurchaseItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_fresh_weigh_purchase_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFreshWeighPurchaseItemSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block to the throw, with id still set to that
    // view's id. For example, a layout lacking tv_item_sub_no passes the first two lookups, and
    // the message names tv_item_sub_no.
    missingId: {
      id = R.ViewIds.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_item_name);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item_sort;
      TextView tvItemSort = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_item_sort);
      if (tvItemSort == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item_sub_no;
      TextView tvItemSubNo = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_item_sub_no);
      if (tvItemSubNo == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item_sup_name;
      TextView tvItemSupName = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_item_sup_name);
      if (tvItemSupName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The four TextView arguments share a type, so
      // their order must match the constructor's.
      return new AdapterFreshWeighPurchaseItemSearchBinding((LinearLayout) rootView, tvItemName,
          tvItemSort, tvItemSubNo, tvItemSupName);
    }
    // The recorded id becomes its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
