/*
 * Binds the activity_whole_sale_mall_setting layout, a LinearLayout root holding a
 * ConstraintLayout row, an ImageView, two TextViews and an included title bar. bind looks up the
 * required children by id, wraps the included bar in TitleBar1Binding and passes everything to the
 * private constructor. A missing child ends in a NullPointerException naming its id. The root
 * itself is also exposed as the public field main.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityWholeSaleMallSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clOnShelf;

  @NonNull
  public final ImageView ivOnShelArrow;

  /**
   * The same object as rootView, so main and getRoot() give one view under two names.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Holds the included bar's binding rather than its View.
   */
  @NonNull
  public final TitleBar1Binding title;

  @NonNull
  public final TextView tvOnShelfName;

  @NonNull
  public final TextView tvOnShelfType;

  private ActivityWholeSaleMallSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clOnShelf, @NonNull ImageView ivOnShelArrow,
      @NonNull LinearLayout main, @NonNull TitleBar1Binding title, @NonNull TextView tvOnShelfName,
      @NonNull TextView tvOnShelfType) {
    this.rootView = rootView;
    this.clOnShelf = clOnShelf;
    this.ivOnShelArrow = ivOnShelArrow;
    this.main = main;
    this.title = title;
    this.tvOnShelfName = tvOnShelfName;
    this.tvOnShelfType = tvOnShelfType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWholeSaleMallSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWholeSaleMallSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; attachToParent true with
    // a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_whole_sale_mall_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWholeSaleMallSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.ViewIds.cl_on_shelf;
      ConstraintLayout clOnShelf = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOnShelf == null) {
        break missingId;
      }

      id = R.ViewIds.ivOnShelArrow;
      ImageView ivOnShelArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOnShelArrow == null) {
        break missingId;
      }

      // main needs no lookup and cannot break out: it is the root cast to LinearLayout, so a root
      // of another class throws ClassCastException here, before title is looked up.
      LinearLayout main = (LinearLayout) rootView;

      id = R.ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      TitleBar1Binding binding_title = TitleBar1Binding.bind(title);

      id = R.ViewIds.tvOnShelfName;
      TextView tvOnShelfName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnShelfName == null) {
        break missingId;
      }

      id = R.ViewIds.tvOnShelfType;
      TextView tvOnShelfType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnShelfType == null) {
        break missingId;
      }

      return new ActivityWholeSaleMallSettingBinding((LinearLayout) rootView, clOnShelf, ivOnShelArrow,
          main, binding_title, tvOnShelfName, tvOnShelfType);
    }
    // id is whichever lookup just returned null; if cl_on_shelf is missing, nothing after it is
    // tried and the message names cl_on_shelf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
