/*
 * Wraps the popup_window_small_class_item layout, whose root is a ConstraintLayout, and keeps a
 * typed reference to its single tv_class text view. Callers either inflate the layout through an
 * inflate overload, which ends in bind, or pass an already-inflated view to bind directly. bind
 * looks up the child and throws if it is absent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class PopupWindowSmallClassItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClass;

  private PopupWindowSmallClassItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvClass) {
    this.rootView = rootView;
    this.tvClass = tvClass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowSmallClassItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the lookup a single failure exit. A missing view breaks out with id
    // still holding the resource id that failed.
    missingId: {
      id = R.id.tv_class;
      TextView tvClass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      return new PopupWindowSmallClassItemBinding((ConstraintLayout) rootView, tvClass);
    }
    // Reached only after a break. getResourceName turns the failing id into its full resource
    // name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopupWindowSmallClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowSmallClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the layout root itself, which bind needs to cast.
    // Attaching happens separately below, and a true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.popup_window_small_class_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
