/*
 * Binds a selector item whose root ConstraintLayout doubles as laySelect and holds one title text
 * view. inflate passes the new tree to bind, which casts the root and looks up tv_title. bind
 * throws a NullPointerException naming tv_title if it is absent.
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

public final class LayoutBottomSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. bind casts the root into this field instead of searching for it,
   * since the lookup covers only descendants.
   */
  @NonNull
  public final ConstraintLayout laySelect;

  @NonNull
  public final TextView tvTitle;

  private LayoutBottomSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout laySelect, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.laySelect = laySelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent gives only layout params. Attaching afterwards
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout laySelect = (ConstraintLayout) rootView;

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutBottomSelectorBinding((ConstraintLayout) rootView, laySelect, tvTitle);
    }
    // Only tv_title can be named here, because the root cast assigns no id before the single
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
