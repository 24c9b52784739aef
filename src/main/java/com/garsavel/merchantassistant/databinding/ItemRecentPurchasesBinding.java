/*
 * Binds the item_recent_purchases layout, giving callers its ConstraintLayout root and four text
 * views. inflate turns the layout into views and calls bind. bind looks up the four views by ID in
 * order and throws a NullPointerException naming the first missing one, so a returned binding
 * never holds a null view.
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

public final class ItemRecentPurchasesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSup;

  @NonNull
  public final TextView tvUnitNo;

  private ItemRecentPurchasesBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvPrice, @NonNull TextView tvSup, @NonNull TextView tvUnitNo) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvPrice = tvPrice;
    this.tvSup = tvSup;
    this.tvUnitNo = tvUnitNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentPurchasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still shapes layout params, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_recent_purchases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentPurchasesBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup; the label and the later String share the name missingId without
    // clashing, since Java keeps labels apart from variables.
    int id;
    missingId: {
      id = R.ViewIds.tv_date;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.ViewIds.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sup;
      TextView tvSup = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_sup);
      if (tvSup == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unitNo;
      TextView tvUnitNo = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_unitNo);
      if (tvUnitNo == null) {
        break missingId;
      }

      // Only reached when every lookup found a view; the root cast fails with ClassCastException
      // if the top element is not a ConstraintLayout.
      return new ItemRecentPurchasesBinding((ConstraintLayout) rootView, tvDate, tvPrice, tvSup,
          tvUnitNo);
    }
    // Example: with tv_date present but tv_price absent, id is R.ViewIds.tv_price here, and tv_sup
    // and tv_unitNo are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
