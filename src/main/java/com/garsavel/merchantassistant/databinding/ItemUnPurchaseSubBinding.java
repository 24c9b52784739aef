/*
 * Binds a layout with a LinearLayout root and a single required check box, cb_item. Both inflate
 * methods end in bind, which either returns a binding holding the root and the check box or throws
 * NullPointerException naming cb_item.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemUnPurchaseSubBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBox cbItem;

  private ItemUnPurchaseSubBinding(LinearLayout rootView, CheckBox cbItem) {
    this.rootView = rootView;
    this.cbItem = cbItem;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemUnPurchaseSubBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  public static ItemUnPurchaseSubBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_un_purchase_sub, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUnPurchaseSubBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cb_item;
      CheckBox cbItem = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbItem == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new ItemUnPurchaseSubBinding((LinearLayout) rootView, cbItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
