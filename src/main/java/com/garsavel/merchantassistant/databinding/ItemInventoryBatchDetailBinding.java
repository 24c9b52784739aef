/*
 * Binds the item_inventory_batch_detail layout, whose root is a ConstraintLayout, to three
 * required text views. Both inflate overloads build the tree and call bind, which checks each view
 * in turn and throws on the first one that is absent.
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemInventoryBatchDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvApproveState;

  @NonNull
  public final TextView tvOperName;

  @NonNull
  public final TextView tvSheetNo;

  private ItemInventoryBatchDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvApproveState, @NonNull TextView tvOperName, @NonNull TextView tvSheetNo) {
    this.rootView = rootView;
    this.tvApproveState = tvApproveState;
    this.tvOperName = tvOperName;
    this.tvSheetNo = tvSheetNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout attributes on the root are not converted into layout parameters.
   */
  @NonNull
  public static ItemInventoryBatchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventoryBatchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens here rather than inside the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_inventory_batch_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventoryBatchDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If tvApproveState is found but tvOperName is absent, the
    // break leaves id holding tvOperName's id, and the message below names that view.
    missingId: {
      id = R.ViewIds.tvApproveState;
      TextView tvApproveState = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvApproveState);
      if (tvApproveState == null) {
        break missingId;
      }

      id = R.ViewIds.tvOperName;
      TextView tvOperName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvOperName);
      if (tvOperName == null) {
        break missingId;
      }

      id = R.ViewIds.tvSheetNo;
      TextView tvSheetNo = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvSheetNo);
      if (tvSheetNo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type fails
      // here with a ClassCastException instead of the missing-view error.
      return new ItemInventoryBatchDetailBinding((ConstraintLayout) rootView, tvApproveState,
          tvOperName, tvSheetNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
