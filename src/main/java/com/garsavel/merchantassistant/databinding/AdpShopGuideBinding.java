/*
 * Binds the adp_shop_guide layout. bind takes an inflated ConstraintLayout root, finds the
 * required ImageView iv, TextView tvName and View view in that order, and wraps them with the root
 * in a new holder; inflate first produces that root from R.layout.adp_shop_guide. A missing child
 * stops binding with a NullPointerException naming it.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class AdpShopGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view;

  /**
   * Private; bind is the only path, so no field is ever null.
   */
  private AdpShopGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull TextView tvName, @NonNull View view) {
    this.rootView = rootView;
    this.iv = iv;
    this.tvName = tvName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpShopGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpShopGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The flag is honoured by addView below, which
    // requires a non-null parent when it is true.
    View root = inflater.inflate(R.layout.adp_shop_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpShopGuideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.ViewIds.iv;
      // A view under this id that is not an ImageView fails the cast with ClassCastException.
      ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv);
      if (iv == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.view;
      View view = ViewBindings.findChildViewById(rootView, R.ViewIds.view);
      if (view == null) {
        break missingId;
      }

      return new AdpShopGuideBinding((ConstraintLayout) rootView, iv, tvName, view);
    }
    // Only reached by a break, with id naming the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
