/*
 * Holds typed references to the children of the adp_item_take_away_detail layout, so a caller can
 * fill in one inflated row without looking up views again. Both inflate methods end in bind, and
 * bind can also be called directly on a root that is already inflated. bind looks up seven child
 * views by ID in a fixed order and builds the immutable instance only when every one is found. The
 * first ID that is missing stops the search with a NullPointerException that names that resource.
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

public final class AdpItemTakeAwayDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView tvItemno;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPackingFee;

  @NonNull
  public final TextView tvSaleamt;

  @NonNull
  public final TextView tvSkuName;

  /**
   * Declared as a plain View, so bind applies no cast and accepts a view of any class that carries
   * this ID.
   */
  @NonNull
  public final View vV3;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been checked
   * as non-null.
   */
  private AdpItemTakeAwayDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemName, @NonNull TextView tvItemno, @NonNull TextView tvNum,
      @NonNull TextView tvPackingFee, @NonNull TextView tvSaleamt, @NonNull TextView tvSkuName,
      @NonNull View vV3) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.tvItemno = tvItemno;
    this.tvNum = tvNum;
    this.tvPackingFee = tvPackingFee;
    this.tvSaleamt = tvSaleamt;
    this.tvSkuName = tvSkuName;
    this.vV3 = vV3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpItemTakeAwayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters for, so layout
    // attributes on the root element are dropped. Use the three-argument form when the parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpItemTakeAwayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root gets matching layout parameters, but attaching is left
    // to the step below. If attachToParent is true while parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adp_item_take_away_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AdpItemTakeAwayDetailBinding.bind(root);
  }

  @NonNull
  public static AdpItemTakeAwayDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Any failed lookup breaks out of this labelled block, which skips the return and goes
    // straight to the throw.
    missingId: {
      id = R.id.item_name;
      TextView itemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.tv_itemno;
      TextView tvItemno = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemno == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPackingFee;
      TextView tvPackingFee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPackingFee == null) {
        break missingId;
      }

      id = R.id.tv_saleamt;
      TextView tvSaleamt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSaleamt == null) {
        break missingId;
      }

      id = R.id.tv_sku_name;
      TextView tvSkuName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.v_v3;
      View vV3 = ViewBindings.findChildViewById(rootView, id);
      if (vV3 == null) {
        break missingId;
      }

      // This cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new AdpItemTakeAwayDetailBinding((ConstraintLayout) rootView, itemName, tvItemno,
          tvNum, tvPackingFee, tvSaleamt, tvSkuName, vV3);
    }
    // For example, if tv_num is absent, id still holds R.id.tv_num, and getResourceName turns it
    // into a "package:id/tv_num" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
