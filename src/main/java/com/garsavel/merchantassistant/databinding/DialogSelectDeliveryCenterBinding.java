/*
 * Holds direct references to the views of the select-delivery-center dialog layout: a list, two
 * text views and two optional dividers. Callers either call inflate, which builds the tree from
 * R.layout.dialog_select_delivery_center and hands it to bind, or call bind on a tree they already
 * have. bind resolves every view once, then either returns a filled instance or throws before any
 * instance exists, so a half-bound object is never seen.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogSelectDeliveryCenterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View clParent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Null when the layout has no view with this id, so callers must check it before each use.
   */
  @Nullable
  public final View viewDivider1;

  @Nullable
  public final View viewDivider2;

  private DialogSelectDeliveryCenterBinding(@NonNull View rootView, @NonNull View clParent,
      @NonNull RecyclerView rv, @NonNull TextView tvOk, @NonNull TextView tvTitle,
      @Nullable View viewDivider1, @Nullable View viewDivider2) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.rv = rv;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDeliveryCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDeliveryCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can read layout params from it. attachToRoot is always
    // false, so the returned view is the layout's own root and bind receives that root. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_select_delivery_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDeliveryCenterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found.
    // For example, if rv is found but tv_ok is not, id is R.ViewIds.tv_ok and the message carries
    // that resource name.
    missingId: {
      id = R.ViewIds.rv;
      RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The dividers are optional and may be null.
      View viewDivider1 = ViewBindings.findChildViewById(rootView, R.ViewIds.view_divider1);
      View viewDivider2 = ViewBindings.findChildViewById(rootView, R.ViewIds.view_divider2);

      // rootView fills both the root slot and the clParent slot.
      return new DialogSelectDeliveryCenterBinding(rootView, rootView, rv, tvOk, tvTitle,
          viewDivider1, viewDivider2);
    }
    // Reached only through a break. getResourceName turns the numeric id into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
