/*
 * Gives typed, fixed references into the dialog_detail layout: a close image, three text views, a
 * linear container, a plain view, and two content hosts that may be absent. Callers either use
 * inflate, which builds the view tree and passes it to bind, or call bind on a tree they have
 * already inflated. bind resolves each id once, and the final fields never change afterwards.
 * Because bind throws on any missing required view, every instance it returns has all its @NonNull
 * fields set.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds null when the inflated tree has no view with this id, so callers must check it before
   * use; flContentHost below behaves the same way.
   */
  @Nullable
  public final NestedScrollView contentContainer;

  @Nullable
  public final FrameLayout flContentHost;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPre;

  @NonNull
  public final View vV1;

  private DialogDetailBinding(@NonNull FrameLayout rootView,
      @Nullable NestedScrollView contentContainer, @Nullable FrameLayout flContentHost,
      @NonNull ImageView ivClose, @NonNull LinearLayout llContainer, @NonNull TextView tvNext,
      @NonNull TextView tvOk, @NonNull TextView tvPre, @NonNull View vV1) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.flContentHost = flContentHost;
    this.ivClose = ivClose;
    this.llContainer = llContainer;
    this.tvNext = tvNext;
    this.tvOk = tvOk;
    this.tvPre = tvPre;
    this.vV1 = vV1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root stays detached and its layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so parent only supplies layout
    // params and attaching happens through addView below. A true flag with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // contentContainer and flContentHost are optional in this layout
      id = R.id.contentContainer;
      NestedScrollView contentContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);

      id = R.id.flContentHost;
      FrameLayout flContentHost = (FrameLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast throws ClassCastException if
      // the view passed to bind is not a FrameLayout.
      return new DialogDetailBinding((FrameLayout) rootView, contentContainer, flContentHost,
          ivClose, llContainer, tvNext, tvOk, tvPre, vV1);
    }
    // The optional lookups never break, so id holds the required id whose check failed. For
    // example, with only tv_next absent, the message ends with a resource name of the form
    // package:id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
