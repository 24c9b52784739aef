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

import kotlin.collections.q_2;

import u4.a_2;

/**
 * Holds the views of R.layout.activity_whole_sale_mall_setting. The private constructor means
 * every instance comes from bind, with all fields non-null.
 */
public final class ActivityWholeSaleMallSettingBinding implements a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clOnShelf;

  @NonNull
  public final ImageView ivOnShelArrow;

  @NonNull
  public final LinearLayout main;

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
    // parent only supplies layout params here. Attaching happens separately below, when asked.
    View root = inflater.inflate(R.layout.activity_whole_sale_mall_setting, parent, false);
    // When this flag is true, parent must not be null.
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
      ConstraintLayout clOnShelf = (ConstraintLayout) q_2.y(id, rootView);
      if (clOnShelf == null) {
        break missingId;
      }

      id = R.ViewIds.ivOnShelArrow;
      ImageView ivOnShelArrow = (ImageView) q_2.y(id, rootView);
      if (ivOnShelArrow == null) {
        break missingId;
      }

      // main is the root itself, so it needs no lookup and can never be the missing view. main and
      // getRoot() return the same object, and this cast throws if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.ViewIds.title;
      View title = q_2.y(id, rootView);
      if (title == null) {
        break missingId;
      }
      // The included title view is wrapped in its own binding. Only that binding is stored.
      TitleBar1Binding binding_title = TitleBar1Binding.bind(title);

      id = R.ViewIds.tvOnShelfName;
      TextView tvOnShelfName = (TextView) q_2.y(id, rootView);
      if (tvOnShelfName == null) {
        break missingId;
      }

      id = R.ViewIds.tvOnShelfType;
      TextView tvOnShelfType = (TextView) q_2.y(id, rootView);
      if (tvOnShelfType == null) {
        break missingId;
      }

      // rootView is cast again here, with the same result as main.
      return new ActivityWholeSaleMallSettingBinding((LinearLayout) rootView, clOnShelf, ivOnShelArrow,
          main, binding_title, tvOnShelfName, tvOnShelfType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
