/*
 * Wraps the loading layout, a LinearLayout root holding an ImageView and two TextViews, in typed
 * fields so callers need no lookups by id. Callers go through inflate, which builds the view tree
 * and hands its root to bind. bind finds each child by id in a fixed order. It then either returns
 * a binding that holds all three views or throws, naming the first id it could not find. The
 * binding keeps no state beyond these final references.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChrysanthemum;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMsg;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private LayoutLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChrysanthemum, @NonNull TextView tvCancel, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivChrysanthemum = ivChrysanthemum;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching. Attaching
    // happens below only when asked, and asking with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so if both tv_cancel and tv_msg are missing, the exception
      // names tv_cancel.
      id = R.id.iv_chrysanthemum;
      ImageView ivChrysanthemum = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChrysanthemum == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of the missing-view exception.
      return new LayoutLoadingBinding((LinearLayout) rootView, ivChrysanthemum, tvCancel, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
