/*
 * Wraps the more_popup_window layout, whose root is a LinearLayout holding a required child
 * LinearLayout. The inflate overloads build the view and pass it to bind, which fails with a
 * NullPointerException when the lin_content child is absent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class MorePopupWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linContent;

  private MorePopupWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linContent) {
    this.rootView = rootView;
    this.linContent = linContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, not the lin_content child; callers that need the inner
    // container use linContent.
    return rootView;
  }

  @NonNull
  public static MorePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attach false, so the caller must place getRoot() into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MorePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorePopupWindowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.lin_content;
      LinearLayout linContent = ViewBindings.findChildViewById(rootView, R.id.lin_content);
      if (linContent == null) {
        break missingId;
      }

      return new MorePopupWindowBinding((LinearLayout) rootView, linContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
