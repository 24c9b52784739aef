/*
 * Binds the item_store_house_goods layout, whose root is a SwipeMenuLayout holding a delete text
 * view and a goods name text view. inflate builds the tree and hands it to bind, which finds both
 * children or throws a NullPointerException naming the first missing ID.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

public final class ItemStoreHouseGoodsBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  /**
   * A TextView, because bind casts the btn_delete child to TextView.
   */
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView tvGoodsName;

  private ItemStoreHouseGoodsBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView btnDelete, @NonNull TextView tvGoodsName) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvGoodsName = tvGoodsName;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreHouseGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreHouseGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. Attaching, when requested, is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_house_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreHouseGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_delete);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvGoodsName);
      if (tvGoodsName == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a root of another type raises
      // ClassCastException at this point.
      return new ItemStoreHouseGoodsBinding((SwipeMenuLayout) rootView, btnDelete, tvGoodsName);
    }
    // For example, a missing tvGoodsName yields a message ending in a name of the form
    // package:id/tvGoodsName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
