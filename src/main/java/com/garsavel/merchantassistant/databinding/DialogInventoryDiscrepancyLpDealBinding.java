/*
 * Gives typed access to the dialog_inventory_discrepancy_lp_deal layout, whose root must be a
 * LinearLayout holding one RecyclerView. inflate loads the layout and passes its root to bind.
 * bind checks for that single child and either returns the holder or throws.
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

public final class DialogInventoryDiscrepancyLpDealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView inventoryDiscrepancyLpDealRv;

  private DialogInventoryDiscrepancyLpDealBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView inventoryDiscrepancyLpDealRv) {
    this.rootView = rootView;
    this.inventoryDiscrepancyLpDealRv = inventoryDiscrepancyLpDealRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInventoryDiscrepancyLpDealBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInventoryDiscrepancyLpDealBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root. A true attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_inventory_discrepancy_lp_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInventoryDiscrepancyLpDealBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message.
    int id;
    missingId: {
      id = R.ViewIds.inventory_discrepancy_lp_deal_rv;
      // With only one required view, the labeled block exits early only when this RecyclerView is
      // absent, so id always names it in the error. A view of another class under this ID throws
      // ClassCastException here instead.
      RecyclerView inventoryDiscrepancyLpDealRv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.inventory_discrepancy_lp_deal_rv);
      if (inventoryDiscrepancyLpDealRv == null) {
        break missingId;
      }

      return new DialogInventoryDiscrepancyLpDealBinding((LinearLayout) rootView,
          inventoryDiscrepancyLpDealRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
