/*
 * Binds the adp_purchased_item layout, whose root must be a ConstraintLayout, to a single required
 * TextView: inflate creates the tree and passes its root to bind, which finds the child and builds
 * the holder, or throws naming the missing id.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class AdpPurchasedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  /**
   * Private; instances come only from bind, after tvName was found.
   */
  private AdpPurchasedItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpPurchasedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpPurchasedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches; addView below attaches
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.adp_purchased_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpPurchasedItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Recorded first so the exception can name tv_name if the lookup fails.
      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_name);
      if (tvName == null) {
        break missingId;
      }

      return new AdpPurchasedItemBinding((ConstraintLayout) rootView, tvName);
    }
    // getResourceName gives the readable name of the id that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
