/*
 * Binds the upgrade layout, exposing two buttons, six text views and one untyped view as final
 * fields under a ConstraintLayout root. inflate builds the tree and passes it to bind. bind checks
 * nine ids in the order cancel, content, size, start, time, title, tv_progress, v, version. A
 * binding is returned only when all nine are found; the first absent one ends the search and is
 * reported by resource name.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView size;

  @NonNull
  public final Button start;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvProgress;

  /**
   * Typed as a plain View, so no cast is applied and a view of any type with this id is accepted.
   */
  @NonNull
  public final View v;

  @NonNull
  public final TextView version;

  private ActivityUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
      @NonNull TextView content, @NonNull TextView size, @NonNull Button start,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView tvProgress, @NonNull View v,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.size = size;
    this.start = start;
    this.time = time;
    this.title = title;
    this.tvProgress = tvProgress;
    this.v = v;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and attaching is done
    // by the addView below.
    View root = inflater.inflate(R.layout.activity_upgrade, parent, false);
    // attachToParent true requires parent to be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before every lookup; if, say, content is found but size is not, the block
      // breaks with id still holding size's id.
      id = R.ViewIds.cancel;
      Button cancel = (Button) ViewBindings.findChildViewById(rootView, R.ViewIds.cancel);
      if (cancel == null) {
        break missingId;
      }

      id = R.ViewIds.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.content);
      if (content == null) {
        break missingId;
      }

      id = R.ViewIds.size;
      TextView size = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.size);
      if (size == null) {
        break missingId;
      }

      id = R.ViewIds.start;
      Button start = (Button) ViewBindings.findChildViewById(rootView, R.ViewIds.start);
      if (start == null) {
        break missingId;
      }

      id = R.ViewIds.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.time);
      if (time == null) {
        break missingId;
      }

      id = R.ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.title);
      if (title == null) {
        break missingId;
      }

      id = R.ViewIds.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.ViewIds.v;
      // Unlike the other eight lookups, this one has no cast, which matches the View type of its
      // field.
      View v = ViewBindings.findChildViewById(rootView, R.ViewIds.v);
      if (v == null) {
        break missingId;
      }

      id = R.ViewIds.version;
      TextView version = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.version);
      if (version == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // after all nine lookups succeed.
      return new ActivityUpgradeBinding((ConstraintLayout) rootView, cancel, content, size, start,
          time, title, tvProgress, v, version);
    }
    // Reached only through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
