/*
 * Holds typed references to the views of the activity_quick_goods_pricing layout, so callers reach
 * them as fields instead of repeating id lookups. inflate creates the layout and hands its root to
 * bind, or a caller can pass an already inflated root straight to bind. bind looks up each
 * required id under that root in a fixed order and wraps the included title bar in
 * TitleBar1Binding. It builds the instance through the private constructor only after every lookup
 * has succeeded. The first id that cannot be found stops the lookups and throws, so a returned
 * binding never has a null view field.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityQuickGoodsPricingBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. It is private and reached only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clV0;

  @NonNull
  public final ConstraintLayout clV1;

  @NonNull
  public final EditText ed1;

  @NonNull
  public final EditText ed2;

  @NonNull
  public final EditText ed3;

  @NonNull
  public final EditText ed4;

  @NonNull
  public final EditText ed5;

  @NonNull
  public final EditText ed6;

  @NonNull
  public final ImageView ivV2;

  @NonNull
  public final ImageView ivV3;

  /**
   * The included title bar is held as its own binding rather than as a raw View, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final TitleBar1Binding top;

  @NonNull
  public final TextView tvE1;

  @NonNull
  public final TextView tvE2;

  @NonNull
  public final TextView tvE3;

  @NonNull
  public final TextView tvE4;

  @NonNull
  public final TextView tvE5;

  @NonNull
  public final TextView tvE6;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRounding;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvTopV1;

  @NonNull
  public final TextView tvTopV2;

  @NonNull
  public final TextView tvV2;

  @NonNull
  public final TextView tvV3;

  @NonNull
  public final TextView tvV4;

  @NonNull
  public final TextView tvV5;

  @NonNull
  public final TextView tvV6;

  @NonNull
  public final TextView tvV7;

  @NonNull
  public final View vV1;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so each field
   * is set exactly once and is never null.
   */
  private ActivityQuickGoodsPricingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clV0, @NonNull ConstraintLayout clV1, @NonNull EditText ed1,
      @NonNull EditText ed2, @NonNull EditText ed3, @NonNull EditText ed4, @NonNull EditText ed5,
      @NonNull EditText ed6, @NonNull ImageView ivV2, @NonNull ImageView ivV3,
      @NonNull TitleBar1Binding top, @NonNull TextView tvE1, @NonNull TextView tvE2,
      @NonNull TextView tvE3, @NonNull TextView tvE4, @NonNull TextView tvE5,
      @NonNull TextView tvE6, @NonNull TextView tvOk, @NonNull TextView tvRounding,
      @NonNull TextView tvShop, @NonNull TextView tvTopV1, @NonNull TextView tvTopV2,
      @NonNull TextView tvV2, @NonNull TextView tvV3, @NonNull TextView tvV4,
      @NonNull TextView tvV5, @NonNull TextView tvV6, @NonNull TextView tvV7, @NonNull View vV1) {
    this.rootView = rootView;
    this.clV0 = clV0;
    this.clV1 = clV1;
    this.ed1 = ed1;
    this.ed2 = ed2;
    this.ed3 = ed3;
    this.ed4 = ed4;
    this.ed5 = ed5;
    this.ed6 = ed6;
    this.ivV2 = ivV2;
    this.ivV3 = ivV3;
    this.top = top;
    this.tvE1 = tvE1;
    this.tvE2 = tvE2;
    this.tvE3 = tvE3;
    this.tvE4 = tvE4;
    this.tvE5 = tvE5;
    this.tvE6 = tvE6;
    this.tvOk = tvOk;
    this.tvRounding = tvRounding;
    this.tvShop = tvShop;
    this.tvTopV1 = tvTopV1;
    this.tvTopV2 = tvTopV2;
    this.tvV2 = tvV2;
    this.tvV3 = tvV3;
    this.tvV4 = tvV4;
    this.tvV5 = tvV5;
    this.tvV6 = tvV6;
    this.tvV7 = tvV7;
    this.vV1 = vV1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a
   * container and the caller must place it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityQuickGoodsPricingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickGoodsPricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attach is always
    // false here. With true, LayoutInflater would return the parent instead of the layout's own
    // root, and bind would then look up ids under the wrong view.
    View root = inflater.inflate(R.layout.activity_quick_goods_pricing, parent, false);
    // A true attachToParent with a null parent fails on the next line with a NullPointerException,
    // so a parent must be given whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout. Lookups search below rootView, and each cast
   * assumes the view with that id has the listed type; otherwise a ClassCastException is thrown
   * instead of the missing-view error.
   */
  @NonNull
  public static ActivityQuickGoodsPricingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still naming the view that was missing,
    // skips the constructor and falls through to the throw below. A full pass returns from inside
    // the block.
    missingId: {
      id = R.id.cl_v0;
      ConstraintLayout clV0 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV0 == null) {
        break missingId;
      }

      id = R.id.cl_v1;
      ConstraintLayout clV1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clV1 == null) {
        break missingId;
      }

      id = R.id.ed_1;
      EditText ed1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ed1 == null) {
        break missingId;
      }

      id = R.id.ed_2;
      EditText ed2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ed2 == null) {
        break missingId;
      }

      id = R.id.ed_3;
      EditText ed3 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ed3 == null) {
        break missingId;
      }

      id = R.id.ed_4;
      EditText ed4 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ed4 == null) {
        break missingId;
      }

      id = R.id.ed_5;
      EditText ed5 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ed5 == null) {
        break missingId;
      }

      id = R.id.ed_6;
      EditText ed6 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ed6 == null) {
        break missingId;
      }

      id = R.id.iv_v2;
      ImageView ivV2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivV2 == null) {
        break missingId;
      }

      id = R.id.iv_v3;
      ImageView ivV3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivV3 == null) {
        break missingId;
      }

      id = R.id.top;
      // Looked up as a plain View because it is not stored directly; it is wrapped in its own
      // binding on the next step.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Any exception from TitleBar1Binding.bind leaves this method at this point, so the lookups
      // after it do not run.
      TitleBar1Binding topBinding = TitleBar1Binding.bind(top);

      id = R.id.tv_e1;
      TextView tvE1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvE1 == null) {
        break missingId;
      }

      id = R.id.tv_e2;
      TextView tvE2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvE2 == null) {
        break missingId;
      }

      id = R.id.tv_e3;
      TextView tvE3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvE3 == null) {
        break missingId;
      }

      id = R.id.tv_e4;
      TextView tvE4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvE4 == null) {
        break missingId;
      }

      id = R.id.tv_e5;
      TextView tvE5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvE5 == null) {
        break missingId;
      }

      id = R.id.tv_e6;
      TextView tvE6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvE6 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_rounding;
      TextView tvRounding = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRounding == null) {
        break missingId;
      }

      id = R.id.tv_shop;
      TextView tvShop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tv_top_v1;
      TextView tvTopV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopV1 == null) {
        break missingId;
      }

      id = R.id.tv_top_v2;
      TextView tvTopV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopV2 == null) {
        break missingId;
      }

      id = R.id.tv_v2;
      TextView tvV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV2 == null) {
        break missingId;
      }

      id = R.id.tv_v3;
      TextView tvV3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV3 == null) {
        break missingId;
      }

      id = R.id.tv_v4;
      TextView tvV4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV4 == null) {
        break missingId;
      }

      id = R.id.tv_v5;
      TextView tvV5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV5 == null) {
        break missingId;
      }

      id = R.id.tv_v6;
      TextView tvV6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV6 == null) {
        break missingId;
      }

      id = R.id.tv_v7;
      TextView tvV7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV7 == null) {
        break missingId;
      }

      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView assumes the layout's top
      // view is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityQuickGoodsPricingBinding((ConstraintLayout) rootView, clV0, clV1, ed1, ed2,
          ed3, ed4, ed5, ed6, ivV2, ivV3, topBinding, tvE1, tvE2, tvE3, tvE4, tvE5, tvE6, tvOk,
          tvRounding, tvShop, tvTopV1, tvTopV2, tvV2, tvV3, tvV4, tvV5, tvV6, tvV7, vV1);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // names the view, e.g. com.garsavel.merchantassistant:id/tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named, even when several views are absent, because the block
    // exits at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
