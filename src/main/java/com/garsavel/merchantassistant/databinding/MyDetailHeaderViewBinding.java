/*
 * Wraps the my_detail_header_view layout: a ConstraintLayout root with an ImageView, ten TextViews
 * in two numbered sets, six Barriers, five divider Views and a plain View. Unlike the other
 * bindings, some ids here are optional: barrier5 and divider1 to divider5 are looked up but may be
 * absent, so their fields are @Nullable. bind resolves the required ids in declaration order and
 * throws a NullPointerException naming the first missing one, while the optional lookups never
 * abort it. Both inflate overloads end in bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class MyDetailHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * barrier to barrier4 are required; a layout without any one of them cannot be bound and bind
   * throws.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final Barrier barrier4;

  /**
   * Null when the inflated layout has no view with this id, so any code touching barrier5 or the
   * dividers must test for null first.
   */
  @Nullable
  public final Barrier barrier5;

  @Nullable
  public final View divider1;

  @Nullable
  public final View divider2;

  @Nullable
  public final View divider3;

  @Nullable
  public final View divider4;

  @Nullable
  public final View divider5;

  /**
   * Required; it is looked up after the optional views, so its check still runs even when every
   * divider is absent.
   */
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvTextName1;

  @NonNull
  public final TextView tvTextName2;

  @NonNull
  public final TextView tvTextName3;

  @NonNull
  public final TextView tvTextName4;

  @NonNull
  public final TextView tvTextName5;

  /**
   * tvTextVelue1 to tvTextVelue5 form the second numbered set. Each one matches its tvTextName
   * field only by number; the binding enforces no pairing.
   */
  @NonNull
  public final TextView tvTextVelue1;

  @NonNull
  public final TextView tvTextVelue2;

  @NonNull
  public final TextView tvTextVelue3;

  @NonNull
  public final TextView tvTextVelue4;

  @NonNull
  public final TextView tvTextVelue5;

  @NonNull
  public final View view;

  /**
   * Stores the optional arguments as found, possibly null. The other arguments are non-null
   * because bind never reaches the constructor otherwise.
   */
  private MyDetailHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier1, @NonNull Barrier barrier2,
      @NonNull Barrier barrier3, @NonNull Barrier barrier4, @Nullable Barrier barrier5,
      @Nullable View divider1, @Nullable View divider2, @Nullable View divider3,
      @Nullable View divider4, @Nullable View divider5, @NonNull ImageView ivImg,
      @NonNull TextView tvTextName1, @NonNull TextView tvTextName2, @NonNull TextView tvTextName3,
      @NonNull TextView tvTextName4, @NonNull TextView tvTextName5, @NonNull TextView tvTextVelue1,
      @NonNull TextView tvTextVelue2, @NonNull TextView tvTextVelue3, @NonNull TextView tvTextVelue4,
      @NonNull TextView tvTextVelue5, @NonNull View view) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.barrier4 = barrier4;
    this.barrier5 = barrier5;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.ivImg = ivImg;
    this.tvTextName1 = tvTextName1;
    this.tvTextName2 = tvTextName2;
    this.tvTextName3 = tvTextName3;
    this.tvTextName4 = tvTextName4;
    this.tvTextName5 = tvTextName5;
    this.tvTextVelue1 = tvTextVelue1;
    this.tvTextVelue2 = tvTextVelue2;
    this.tvTextVelue3 = tvTextVelue3;
    this.tvTextVelue4 = tvTextVelue4;
    this.tvTextVelue5 = tvTextVelue5;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDetailHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach pattern as the other bindings: the returned view is the header
    // root, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.my_detail_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDetailHeaderViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Required checks set id before each lookup. The optional lookups below do not touch id, so
    // after them id still names barrier4 until iv_img is checked.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, R.id.barrier1);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, R.id.barrier2);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, R.id.barrier3);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrier4 = ViewBindings.findChildViewById(rootView, R.id.barrier4);
      if (barrier4 == null) {
        break missingId;
      }

      // These views are optional and may be null.
      Barrier barrier5 = ViewBindings.findChildViewById(rootView, R.id.barrier5);

      // Each divider lookup can return null without stopping bind. With divider3 absent and
      // everything else present, the binding is built with divider3 null and the other four
      // dividers set.
      View divider1 = ViewBindings.findChildViewById(rootView, R.id.divider1);

      View divider2 = ViewBindings.findChildViewById(rootView, R.id.divider2);

      View divider3 = ViewBindings.findChildViewById(rootView, R.id.divider3);

      View divider4 = ViewBindings.findChildViewById(rootView, R.id.divider4);

      View divider5 = ViewBindings.findChildViewById(rootView, R.id.divider5);

      // From here to view, each required id goes back to the set-id, look-up, break pattern, so a
      // missing iv_img reports iv_img, never a divider.
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_text_name1;
      TextView tvTextName1 = ViewBindings.findChildViewById(rootView, R.id.tv_text_name1);
      if (tvTextName1 == null) {
        break missingId;
      }

      id = R.id.tv_text_name2;
      TextView tvTextName2 = ViewBindings.findChildViewById(rootView, R.id.tv_text_name2);
      if (tvTextName2 == null) {
        break missingId;
      }

      id = R.id.tv_text_name3;
      TextView tvTextName3 = ViewBindings.findChildViewById(rootView, R.id.tv_text_name3);
      if (tvTextName3 == null) {
        break missingId;
      }

      id = R.id.tv_text_name4;
      TextView tvTextName4 = ViewBindings.findChildViewById(rootView, R.id.tv_text_name4);
      if (tvTextName4 == null) {
        break missingId;
      }

      id = R.id.tv_text_name5;
      TextView tvTextName5 = ViewBindings.findChildViewById(rootView, R.id.tv_text_name5);
      if (tvTextName5 == null) {
        break missingId;
      }

      id = R.id.tv_text_velue1;
      TextView tvTextVelue1 = ViewBindings.findChildViewById(rootView, R.id.tv_text_velue1);
      if (tvTextVelue1 == null) {
        break missingId;
      }

      id = R.id.tv_text_velue2;
      TextView tvTextVelue2 = ViewBindings.findChildViewById(rootView, R.id.tv_text_velue2);
      if (tvTextVelue2 == null) {
        break missingId;
      }

      id = R.id.tv_text_velue3;
      TextView tvTextVelue3 = ViewBindings.findChildViewById(rootView, R.id.tv_text_velue3);
      if (tvTextVelue3 == null) {
        break missingId;
      }

      id = R.id.tv_text_velue4;
      TextView tvTextVelue4 = ViewBindings.findChildViewById(rootView, R.id.tv_text_velue4);
      if (tvTextVelue4 == null) {
        break missingId;
      }

      id = R.id.tv_text_velue5;
      TextView tvTextVelue5 = ViewBindings.findChildViewById(rootView, R.id.tv_text_velue5);
      if (tvTextVelue5 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      // All six nullable references pass through as they were found. The unchecked cast of
      // rootView throws ClassCastException if the root is not a ConstraintLayout.
      return new MyDetailHeaderViewBinding((ConstraintLayout) rootView, barrier, barrier1, barrier2,
          barrier3, barrier4, barrier5, divider1, divider2, divider3, divider4, divider5, ivImg,
          tvTextName1, tvTextName2, tvTextName3, tvTextName4, tvTextName5, tvTextVelue1,
          tvTextVelue2, tvTextVelue3, tvTextVelue4, tvTextVelue5, view);
    }
    // Reached only by a break from a required check, so id here is always one of the required ids,
    // never an optional one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
