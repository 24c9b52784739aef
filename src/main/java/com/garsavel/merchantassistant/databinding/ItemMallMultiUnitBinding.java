/*
 * Binds the item_mall_multi_unit layout, whose root is a ConstraintLayout, to a CheckBox and two
 * text views. Both inflate overloads end in bind, which checks checkItem, tvItemSize and
 * tvItemSubNo in that order and throws a NullPointerException naming the first one absent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemMallMultiUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkItem;

  @NonNull
  public final TextView tvItemSize;

  @NonNull
  public final TextView tvItemSubNo;

  private ItemMallMultiUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkItem, @NonNull TextView tvItemSize, @NonNull TextView tvItemSubNo) {
    this.rootView = rootView;
    this.checkItem = checkItem;
    this.tvItemSize = tvItemSize;
    this.tvItemSubNo = tvItemSubNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallMultiUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallMultiUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. It must be non-null when attachToParent is true,
    // since addView is then called on it directly.
    View root = inflater.inflate(R.layout.item_mall_multi_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallMultiUnitBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. If only tvItemSubNo were absent, the first two views would be
    // found, id would still hold tvItemSubNo's id, and the message would name it.
    missingId: {
      id = R.ViewIds.checkItem;
      CheckBox checkItem = (CheckBox) ViewBindings.findChildViewById(rootView, R.ViewIds.checkItem);
      if (checkItem == null) {
        break missingId;
      }

      id = R.ViewIds.tvItemSize;
      TextView tvItemSize = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvItemSize);
      if (tvItemSize == null) {
        break missingId;
      }

      id = R.ViewIds.tvItemSubNo;
      TextView tvItemSubNo = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvItemSubNo);
      if (tvItemSubNo == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three views are found, so a root of
      // another type throws ClassCastException here rather than the missing-view error.
      return new ItemMallMultiUnitBinding((ConstraintLayout) rootView, checkItem, tvItemSize,
          tvItemSubNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
