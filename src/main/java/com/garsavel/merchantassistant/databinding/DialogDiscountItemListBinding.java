/*
 * Gives typed references into the dialog_discount_item_list layout. Its root is a SwipeMenuLayout
 * holding a main content layout, an amount field, a start time text and delete, discount and
 * distribute text views. bind resolves the six child views by id, throwing on the first missing
 * one, and takes the swipe layout from the root itself. inflate builds the tree and delegates to
 * bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogDiscountItemListBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final EditText etDiscountAmount;

  /**
   * Held as a TextView, unlike etDiscountAmount, so only TextView methods are available without a
   * further cast.
   */
  @NonNull
  public final TextView etDiscountStartTime;

  @NonNull
  public final LinearLayout mainContent;

  /**
   * The same object as rootView, so getRoot and this field return the same SwipeMenuLayout.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDistribute;

  private DialogDiscountItemListBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull EditText etDiscountAmount, @NonNull TextView etDiscountStartTime,
      @NonNull LinearLayout mainContent, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull TextView tvDelete, @NonNull TextView tvDiscount, @NonNull TextView tvDistribute) {
    this.rootView = rootView;
    this.etDiscountAmount = etDiscountAmount;
    this.etDiscountStartTime = etDiscountStartTime;
    this.mainContent = mainContent;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvDelete = tvDelete;
    this.tvDiscount = tvDiscount;
    this.tvDistribute = tvDistribute;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and addView needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_discount_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountItemListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.et_discountAmount;
      EditText etDiscountAmount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDiscountAmount == null) {
        break missingId;
      }

      id = R.id.et_discountStartTime;
      TextView etDiscountStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etDiscountStartTime == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // The root is not looked up by id, because findChildViewById searches only the root's
      // children. The cast throws ClassCastException if the root is not a SwipeMenuLayout, before
      // tv_delete is checked.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_distribute;
      TextView tvDistribute = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistribute == null) {
        break missingId;
      }

      // Reached only after all six child lookups have succeeded.
      return new DialogDiscountItemListBinding((SwipeMenuLayout) rootView, etDiscountAmount,
          etDiscountStartTime, mainContent, swipeMenuLayout, tvDelete, tvDiscount, tvDistribute);
    }
    // id names the child whose check failed, for example tv_discount when that view alone is
    // missing. The root id never appears here because the root is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
