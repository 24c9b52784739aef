/*
 * Wraps the dialog_down_item_sup layout: a ConstraintLayout root and eight child views, each
 * reachable as a typed field. Both inflate overloads create the views and pass the root to bind.
 * bind looks up every child id under that root and builds the object only once all of them are
 * found, so no public field is null on any instance. getRoot hands back the same root bind
 * received.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import online.osslab.CircleProgressBar;

import androidx.viewbinding.ViewBinding;

public final class DialogDownItemSupBinding implements ViewBinding {
  /**
   * Comes from bind's argument cast to ConstraintLayout, so a layout whose top view is another
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cast from the view with id circleProgressbar, so the layout must declare that id on a
   * CircleProgressBar or a subclass of it.
   */
  @NonNull
  public final CircleProgressBar circleProgressbar;

  @NonNull
  public final View line;

  @NonNull
  public final ScrollView slMsg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and bind passes only views it has already null-checked.
   */
  private DialogDownItemSupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressBar circleProgressbar, @NonNull View line,
      @NonNull ScrollView slMsg, @NonNull TextView tvCancel, @NonNull TextView tvMsg,
      @NonNull TextView tvProgress, @NonNull TextView tvRetry, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.circleProgressbar = circleProgressbar;
    this.line = line;
    this.slMsg = slMsg;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
    this.tvProgress = tvProgress;
    this.tvRetry = tvRetry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownItemSupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater but attach is false, so inflate returns the layout's own top view
   * rather than parent, and that view is what bind needs. Attaching is then done by hand, so
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static DialogDownItemSupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_down_item_sup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownItemSupBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends in the exception below.
    int id;
    // id always holds the last id tried, so after a break it names the absent view. Example: if
    // sl_msg is missing, circleProgressbar and line resolve, id becomes R.id.sl_msg, the check
    // breaks, and the message names sl_msg.
    missingId: {
      id = R.id.circleProgressbar;
      CircleProgressBar circleProgressbar = (CircleProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (circleProgressbar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sl_msg;
      ScrollView slMsg = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (slMsg == null) {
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

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDownItemSupBinding((ConstraintLayout) rootView, circleProgressbar, line,
          slMsg, tvCancel, tvMsg, tvProgress, tvRetry, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
