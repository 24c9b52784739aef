/*
 * Gives typed access to the look-self layout: a LinearLayout root holding a CheckBox and a
 * TextView. inflate builds the tree and passes the root to bind. bind looks up the check box, then
 * the text view, and throws NullPointerException with the resource name of the first one absent.
 * contentView is not a separate child but the root itself, so contentView and getRoot() return the
 * same object.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutLookSelfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final TextView tvLookSelf;

  private LayoutLookSelfBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb,
      @NonNull LinearLayout contentView, @NonNull TextView tvLookSelf) {
    this.rootView = rootView;
    this.cb = cb;
    this.contentView = contentView;
    this.tvLookSelf = tvLookSelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLookSelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLookSelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below attaches when requested and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_look_self, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLookSelfBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that was not found.
    int id;
    missingId: {
      // The check box is looked up first, so when both views are missing only cb is named in the
      // exception.
      id = R.id.cb;
      CheckBox cb = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      // Reuses the root as contentView. A root that is not a LinearLayout throws
      // ClassCastException here, before tv_look_self is looked up.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.tv_look_self;
      TextView tvLookSelf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLookSelf == null) {
        break missingId;
      }

      return new LayoutLookSelfBinding((LinearLayout) rootView, cb, contentView, tvLookSelf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
