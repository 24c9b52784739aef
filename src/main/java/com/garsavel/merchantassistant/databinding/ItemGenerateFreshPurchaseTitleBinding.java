/*
 * Wraps an item_generate_fresh_purchase_title row that exposes one TextView. inflate ends in bind,
 * which either finds that view below the ConstraintLayout root or throws naming its ID.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemGenerateFreshPurchaseTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Searched among the root's descendants; the root itself can never match.
   */
  public final TextView tvTitle;

  private ItemGenerateFreshPurchaseTitleBinding(ConstraintLayout rootView, TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemGenerateFreshPurchaseTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGenerateFreshPurchaseTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; a true attachToParent then calls addView on parent, which must be
    // non-null.
    View root = inflater.inflate(R.layout.item_generate_fresh_purchase_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGenerateFreshPurchaseTitleBinding bind(View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    missingId: {
      id = R.ViewIds.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a missing tvTitle is reported before a root of the
      // wrong type.
      return new ItemGenerateFreshPurchaseTitleBinding((ConstraintLayout) rootView, tvTitle);
    }
    // The thrown message carries the package:type/entry name of tvTitle's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
