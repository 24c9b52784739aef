/*
 * Binds the item_stock_limit layout, exposing its LinearLayout root as clLayout plus three text
 * views for a goods name and the two stock values. inflate builds the view tree and passes it to
 * bind, which checks goodsName, tv_stock_floor and tv_stock_limit in that order and throws a
 * NullPointerException naming the first one absent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class ItemStockLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of searching the children.
   */
  @NonNull
  public final LinearLayout clLayout;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView tvStockFloor;

  @NonNull
  public final TextView tvStockLimit;

  private ItemStockLimitBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clLayout,
      @NonNull TextView goodsName, @NonNull TextView tvStockFloor, @NonNull TextView tvStockLimit) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.goodsName = goodsName;
    this.tvStockFloor = tvStockFloor;
    this.tvStockLimit = tvStockLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The attachToParent flag is honored by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stock_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockLimitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // id is reassigned before each lookup, so on a break it names the view that was not found.
    missingId: {
      LinearLayout clLayout = (LinearLayout) rootView;

      id = R.id.goodsName;
      TextView goodsName = (TextView) ViewBindings.findChildViewById(rootView, R.id.goodsName);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.tv_stock_floor;
      TextView tvStockFloor = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_stock_floor);
      if (tvStockFloor == null) {
        break missingId;
      }

      id = R.id.tv_stock_limit;
      TextView tvStockLimit = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_stock_limit);
      if (tvStockLimit == null) {
        break missingId;
      }

      return new ItemStockLimitBinding((LinearLayout) rootView, clLayout, goodsName, tvStockFloor,
          tvStockLimit);
    }
    // For example, if tv_stock_floor is absent, the message ends with a name of the form
    // package:id/tv_stock_floor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
