/*
 * Holds typed references to the views of the cart_goods_item_entry layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind, which finds each required child by id and only then calls the private constructor. bind
 * can also be called directly on a tree inflated elsewhere. Every reference is final and set once,
 * so a binding stays tied to the one tree it was built from.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class CartGoodsItemEntryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot so the ViewBinding interface can hand out the root of
   * the bound tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivPlus;

  @NonNull
  public final TextView ivSubtract;

  @NonNull
  public final ImageView ivV1;

  @NonNull
  public final TextView piece;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemSize;

  /**
   * The only EditText in this binding and so the only field here that takes typed input; bind
   * casts the tv_num view to EditText.
   */
  @NonNull
  public final EditText tvNum;

  @NonNull
  public final TextView tvSmallUnitNum;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private so that instances come only from bind, after every view has been found; the arguments
   * are stored as given.
   */
  private CartGoodsItemEntryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivPlus,
      @NonNull TextView ivSubtract, @NonNull ImageView ivV1, @NonNull TextView piece,
      @NonNull TextView tvItemName, @NonNull TextView tvItemSize, @NonNull EditText tvNum,
      @NonNull TextView tvSmallUnitNum, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivPlus = ivPlus;
    this.ivSubtract = ivSubtract;
    this.ivV1 = ivV1;
    this.piece = piece;
    this.tvItemName = tvItemName;
    this.tvItemSize = tvItemSize;
    this.tvNum = tvNum;
    this.tvSmallUnitNum = tvSmallUnitNum;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartGoodsItemEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartGoodsItemEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params from
    // it. Attaching is done by hand below, so root is always the layout's own root, which bind
    // needs.
    View root = inflater.inflate(R.layout.cart_goods_item_entry, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartGoodsItemEntryBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was not found.
    // The block returns only when every view is found, so the code after it runs only on failure.
    // Lookups run in a fixed order, so when several views are missing only the first is reported.
    missingId: {
      id = R.ViewIds.iv_plus;
      TextView ivPlus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.ViewIds.iv_subtract;
      TextView ivSubtract = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivSubtract == null) {
        break missingId;
      }

      id = R.ViewIds.iv_v1;
      ImageView ivV1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivV1 == null) {
        break missingId;
      }

      id = R.ViewIds.piece;
      TextView piece = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (piece == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item_name;
      TextView tvItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item_size;
      TextView tvItemSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemSize == null) {
        break missingId;
      }

      id = R.ViewIds.tv_num;
      // If the view under tv_num is not an EditText, this cast throws ClassCastException instead
      // of the missing-view exception.
      EditText tvNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_small_unit_num;
      TextView tvSmallUnitNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSmallUnitNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new CartGoodsItemEntryBinding((ConstraintLayout) rootView, ivPlus, ivSubtract, ivV1,
          piece, tvItemName, tvItemSize, tvNum, tvSmallUnitNum, tvUnit);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
