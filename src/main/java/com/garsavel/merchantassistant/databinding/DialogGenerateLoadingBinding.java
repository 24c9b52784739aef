/*
 * Binds the loading dialog layout, a LinearLayout root, to eight fields: a ConstraintLayout, a
 * ProgressBar, a MaxHeightRecyclerView, three TextViews and two plain Views. inflate creates the
 * layout and passes its root to bind. bind finds each child by id and constructs the binding only
 * when none is missing, so every field of a returned instance is non-null. A missing view ends in
 * a NullPointerException naming the first absent id.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.MaxHeightRecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogGenerateLoadingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ConstraintLayout clButtons;

  public final ProgressBar progressBar;

  /**
   * Declared with its concrete class, so callers reach its own methods without casting.
   */
  public final MaxHeightRecyclerView rv;

  public final TextView tvCancel;

  public final TextView tvOk;

  public final TextView tvTitle;

  public final View vDV1;

  public final View vDV2;

  /**
   * Arguments in bind must follow this parameter order. The three TextViews and the two Views
   * share types, so a swap would compile and bind the wrong views.
   */
  private DialogGenerateLoadingBinding(LinearLayout rootView, ConstraintLayout clButtons,
      ProgressBar progressBar, MaxHeightRecyclerView rv, TextView tvCancel, TextView tvOk,
      TextView tvTitle, View vDV1, View vDV2) {
    this.rootView = rootView;
    this.clButtons = clButtons;
    this.progressBar = progressBar;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.vDV1 = vDV1;
    this.vDV2 = vDV2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogGenerateLoadingBinding inflate(LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  public static DialogGenerateLoadingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. The root is added by hand afterwards so that bind
    // receives the root itself. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_generate_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGenerateLoadingBinding bind(View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first required view,
    // in this order, that is absent.
    missingId: {
      id = R.ViewIds.clButtons;
      ConstraintLayout clButtons = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      id = R.ViewIds.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.ViewIds.rv;
      // A view with this id that is not a MaxHeightRecyclerView makes this cast throw
      // ClassCastException instead of taking the missing-view path.
      MaxHeightRecyclerView rv = (MaxHeightRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      id = R.ViewIds.v_d_v1;
      View vDV1 = ViewBindings.findChildViewById(rootView, id);
      if (vDV1 == null) {
        break missingId;
      }

      id = R.ViewIds.v_d_v2;
      View vDV2 = ViewBindings.findChildViewById(rootView, id);
      if (vDV2 == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here. A different root type fails with
      // ClassCastException even after every child lookup succeeded.
      return new DialogGenerateLoadingBinding((LinearLayout) rootView, clButtons, progressBar, rv,
          tvCancel, tvOk, tvTitle, vDV1, vDV2);
    }
    // Converts the id to its package:id/entry name for the exception. For example, if tv_ok is
    // missing, the message ends with the tv_ok entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
