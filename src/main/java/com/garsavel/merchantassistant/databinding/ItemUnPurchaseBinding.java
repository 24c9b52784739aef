/*
 * Gives typed access to a layout whose root is a LinearLayout holding a check box and a
 * RecyclerView. Both inflate methods create the view and pass it to bind, which finds both
 * children and builds the binding only if both exist; otherwise it throws NullPointerException
 * naming the absent ID.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemUnPurchaseBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox cbTitle;

  public final RecyclerView rvGoods;

  private ItemUnPurchaseBinding(LinearLayout rootView, CheckBox cbTitle,
      RecyclerView rvGoods) {
    this.rootView = rootView;
    this.cbTitle = cbTitle;
    this.rvGoods = rvGoods;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemUnPurchaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUnPurchaseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only for layout params here; the root is attached below, and
    // only when asked.
    View root = inflater.inflate(R.layout.item_un_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUnPurchaseBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cb_title;
      CheckBox cbTitle = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbTitle == null) {
        break missingId;
      }

      // Reached only after cb_title was found, so a failure here always reports rvGoods.
      id = R.id.rvGoods;
      RecyclerView rvGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; anything else throws
      // ClassCastException rather than the missing-view error.
      return new ItemUnPurchaseBinding((LinearLayout) rootView, cbTitle, rvGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
