/*
 * Binds the R.layout.item_sort_print layout, whose LinearLayout root is also exposed as
 * laySelectItemTo, and finds two TextViews below it by id; bind throws naming the first one that
 * is missing.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemSortPrintBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same view as rootView; bind assigns it from the root, not by an id lookup.
   */
  public final LinearLayout laySelectItemTo;

  public final TextView tvBarcode;

  public final TextView tvName;

  private ItemSortPrintBinding(LinearLayout rootView,
      LinearLayout laySelectItemTo, TextView tvBarcode, TextView tvName) {
    this.rootView = rootView;
    this.laySelectItemTo = laySelectItemTo;
    this.tvBarcode = tvBarcode;
    this.tvName = tvName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemSortPrintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemSortPrintBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than parent; addView attaches it afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sort_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSortPrintBinding bind(View rootView) {
    // Remembers the id of the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // This step sets no id, but no break comes before the first id assignment, so id is
      // definitely assigned wherever the code after the block reads it. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout laySelectItemTo = (LinearLayout) rootView;

      id = R.id.tv_barcode;
      TextView tvBarcode = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_barcode);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // Both LinearLayout arguments are the same root view.
      return new ItemSortPrintBinding((LinearLayout) rootView, laySelectItemTo, tvBarcode, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
