/*
 * Holds typed references to the three required views of the item search dialog layout, whose root
 * is a LinearLayout. inflate builds the layout and passes its root to bind. bind looks up each
 * view by id and calls the private constructor only after all three are found, so a returned
 * instance never has a null field.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.AlphabetKeyboardView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogFreshWeighPurchaseItemSearchBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot so a caller can hand it to a dialog or container.
   */
  private final LinearLayout rootView;

  public final EditText etFreshWeighPurchaseItemSearch;

  public final AlphabetKeyboardView freshWeighPurchaseAlphabetKeyboardView;

  public final RecyclerView freshWeighPurchaseItemRecyclerView;

  private DialogFreshWeighPurchaseItemSearchBinding(LinearLayout rootView,
      EditText etFreshWeighPurchaseItemSearch,
      AlphabetKeyboardView freshWeighPurchaseAlphabetKeyboardView,
      RecyclerView freshWeighPurchaseItemRecyclerView) {
    this.rootView = rootView;
    this.etFreshWeighPurchaseItemSearch = etFreshWeighPurchaseItemSearch;
    this.freshWeighPurchaseAlphabetKeyboardView = freshWeighPurchaseAlphabetKeyboardView;
    this.freshWeighPurchaseItemRecyclerView = freshWeighPurchaseItemRecyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogFreshWeighPurchaseItemSearchBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static DialogFreshWeighPurchaseItemSearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching by hand afterwards keeps the
    // returned object bound to root rather than to the parent. When attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_fresh_weigh_purchase_item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFreshWeighPurchaseItemSearchBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so leaving this block early leaves it holding the first
    // id in this order that was not found.
    missingId: {
      id = R.ViewIds.etFreshWeighPurchaseItemSearch;
      EditText etFreshWeighPurchaseItemSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etFreshWeighPurchaseItemSearch == null) {
        break missingId;
      }

      id = R.ViewIds.freshWeighPurchaseAlphabetKeyboardView;
      AlphabetKeyboardView freshWeighPurchaseAlphabetKeyboardView = (AlphabetKeyboardView) ViewBindings.findChildViewById(rootView, id);
      if (freshWeighPurchaseAlphabetKeyboardView == null) {
        break missingId;
      }

      id = R.ViewIds.freshWeighPurchaseItemRecyclerView;
      RecyclerView freshWeighPurchaseItemRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (freshWeighPurchaseItemRecyclerView == null) {
        break missingId;
      }

      return new DialogFreshWeighPurchaseItemSearchBinding((LinearLayout) rootView,
          etFreshWeighPurchaseItemSearch, freshWeighPurchaseAlphabetKeyboardView,
          freshWeighPurchaseItemRecyclerView);
    }
    // Converts the numeric id to its resource name, in the form package:id/entry, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
