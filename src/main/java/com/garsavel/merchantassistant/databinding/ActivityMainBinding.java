/*
 * Holds direct references to the views of the main screen layout so callers need not look them up
 * again. An instance is only made through bind, either on a view that already exists or right
 * after inflate builds the layout. bind finds each required view under the root in a fixed order
 * and throws a NullPointerException that names the first id it cannot find. vCv is the one view
 * allowed to come back null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root of the bound layout, returned by getRoot; it is typed as a plain View, so bind does
   * not cast it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioGroup clCl2;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout llNavigation;

  @NonNull
  public final RadioButton rbChart;

  @NonNull
  public final RadioButton rbMain;

  @NonNull
  public final RadioButton rbMine;

  @NonNull
  public final RadioButton rbSettings;

  @NonNull
  public final TextView tvStoreCode;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvVersion;

  /**
   * The only nullable field: bind stores whatever the lookup returns, so callers must check it for
   * null before use.
   */
  @Nullable
  public final View vCv;

  /**
   * Private, so an instance only exists after bind has found every required view.
   */
  private ActivityMainBinding(@NonNull View rootView, @NonNull RadioGroup clCl2,
      @NonNull FrameLayout flMain, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout llNavigation, @NonNull RadioButton rbChart,
      @NonNull RadioButton rbMain, @NonNull RadioButton rbMine, @NonNull RadioButton rbSettings,
      @NonNull TextView tvStoreCode, @NonNull TextView tvStoreName, @NonNull TextView tvVersion,
      @Nullable View vCv) {
    this.rootView = rootView;
    this.clCl2 = clCl2;
    this.flMain = flMain;
    this.ivLogo = ivLogo;
    this.llNavigation = llNavigation;
    this.rbChart = rbChart;
    this.rbMain = rbMain;
    this.rbMine = rbMine;
    this.rbSettings = rbSettings;
    this.tvStoreCode = tvStoreCode;
    this.tvStoreName = tvStoreName;
    this.tvVersion = tvVersion;
    this.vCv = vCv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here even when attachToParent is true; parent is passed only so layout params
    // can be computed, and addView below does the attaching. A true flag with a null parent throws
    // a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup fails and control breaks out of the
    // block, the message names exactly that view.
    int id;
    // Lookups stop at the first missing view; for example, if both fl_main and iv_logo were
    // absent, only fl_main would be reported.
    missingId: {
      id = R.id.cl_cl2;
      RadioGroup clCl2 = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (clCl2 == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_navigation;
      ConstraintLayout llNavigation = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNavigation == null) {
        break missingId;
      }

      id = R.id.rb_chart;
      RadioButton rbChart = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbChart == null) {
        break missingId;
      }

      id = R.id.rb_main;
      RadioButton rbMain = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbMain == null) {
        break missingId;
      }

      id = R.id.rb_mine;
      RadioButton rbMine = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbMine == null) {
        break missingId;
      }

      id = R.id.rb_settings;
      RadioButton rbSettings = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbSettings == null) {
        break missingId;
      }

      id = R.id.tv_store_code;
      TextView tvStoreCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCode == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      View vCv = ViewBindings.findChildViewById(rootView, R.id.v_cv);

      return new ActivityMainBinding(rootView, clCl2, flMain, ivLogo, llNavigation, rbChart, rbMain,
          rbMine, rbSettings, tvStoreCode, tvStoreName, tvVersion, vCv);
    }
    // Turns the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
