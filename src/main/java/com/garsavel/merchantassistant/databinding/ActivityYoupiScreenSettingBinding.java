/*
 * Binds the views of the activity_youpi_screen_setting layout to typed fields, so callers reach
 * them without repeated lookups. inflate turns the layout into a view tree and passes its root to
 * bind. bind looks up each required child by id in a fixed order and, only once all are found,
 * passes them to the private constructor, which stores them as final fields. If any required view
 * is absent, bind throws a NullPointerException naming that id instead of returning a half-filled
 * binding. Fields are set once and never reassigned, so a binding stays tied to the one tree it
 * was built from.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every public field is non-null once an instance exists.
 */
public final class ActivityYoupiScreenSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the given root to LinearLayout, so a
   * layout whose top element is another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDailySalesInBranch;

  @NonNull
  public final ConstraintLayout clDcStockInClient;

  @NonNull
  public final ConstraintLayout clSalePriceInBranch;

  @NonNull
  public final ConstraintLayout clSalePriceInClient;

  @NonNull
  public final ConstraintLayout clStockInBranch;

  @NonNull
  public final LinearLayout llDcStockInBranch;

  /**
   * Holds the same object as rootView, since bind fills it by casting the root rather than by
   * searching for a child.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SwitchButton switchDailySalesInBranch;

  @NonNull
  public final SwitchButton switchDcStockInBranch;

  @NonNull
  public final SwitchButton switchDcStockInClient;

  @NonNull
  public final SwitchButton switchSalePriceInBranch;

  @NonNull
  public final SwitchButton switchSalePriceInClient;

  @NonNull
  public final SwitchButton switchStockInBranch;

  /**
   * Binding of the included title bar, not the raw view; the title bar's own child views are
   * reached through this object.
   */
  @NonNull
  public final TitleBar1Binding title;

  @NonNull
  public final TextView tvDailySalesInBranch;

  @NonNull
  public final TextView tvDcStockInClient;

  @NonNull
  public final TextView tvSalePriceInBranch;

  @NonNull
  public final TextView tvSalePriceInClient;

  @NonNull
  public final TextView tvStockInBranch;

  @NonNull
  public final TextView tvWholeSaleTitle;

  /**
   * Only stores its arguments; all lookups and null checks happen in bind before this is called.
   */
  private ActivityYoupiScreenSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDailySalesInBranch, @NonNull ConstraintLayout clDcStockInClient,
      @NonNull ConstraintLayout clSalePriceInBranch, @NonNull ConstraintLayout clSalePriceInClient,
      @NonNull ConstraintLayout clStockInBranch, @NonNull LinearLayout llDcStockInBranch,
      @NonNull LinearLayout main, @NonNull SwitchButton switchDailySalesInBranch,
      @NonNull SwitchButton switchDcStockInBranch, @NonNull SwitchButton switchDcStockInClient,
      @NonNull SwitchButton switchSalePriceInBranch, @NonNull SwitchButton switchSalePriceInClient,
      @NonNull SwitchButton switchStockInBranch, @NonNull TitleBar1Binding title,
      @NonNull TextView tvDailySalesInBranch, @NonNull TextView tvDcStockInClient,
      @NonNull TextView tvSalePriceInBranch, @NonNull TextView tvSalePriceInClient,
      @NonNull TextView tvStockInBranch, @NonNull TextView tvWholeSaleTitle) {
    this.rootView = rootView;
    this.clDailySalesInBranch = clDailySalesInBranch;
    this.clDcStockInClient = clDcStockInClient;
    this.clSalePriceInBranch = clSalePriceInBranch;
    this.clSalePriceInClient = clSalePriceInClient;
    this.clStockInBranch = clStockInBranch;
    this.llDcStockInBranch = llDcStockInBranch;
    this.main = main;
    this.switchDailySalesInBranch = switchDailySalesInBranch;
    this.switchDcStockInBranch = switchDcStockInBranch;
    this.switchDcStockInClient = switchDcStockInClient;
    this.switchSalePriceInBranch = switchSalePriceInBranch;
    this.switchSalePriceInClient = switchSalePriceInClient;
    this.switchStockInBranch = switchStockInBranch;
    this.title = title;
    this.tvDailySalesInBranch = tvDailySalesInBranch;
    this.tvDcStockInClient = tvDcStockInClient;
    this.tvSalePriceInBranch = tvSalePriceInBranch;
    this.tvSalePriceInClient = tvSalePriceInClient;
    this.tvStockInBranch = tvStockInBranch;
    this.tvWholeSaleTitle = tvWholeSaleTitle;
  }

  /**
   * Returns the top view of the tree that every field was found in.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no layout params from any container and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityYoupiScreenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoupiScreenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so the root's layout params are built for it, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_youpi_screen_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the tree under rootView; findChildViewById returns null when no child carries the id,
   * and each local's declared type fixes the class the found view must have.
   */
  @NonNull
  public static ActivityYoupiScreenSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and landing on the
    // throw below with id still holding the id that was not found. For example, if
    // tv_sale_price_in_branch is absent, every earlier lookup succeeds, id is set to that id, the
    // lookup returns null, and the message names tv_sale_price_in_branch.
    missingId: {
      id = R.ViewIds.cl_daily_sales_in_branch;
      ConstraintLayout clDailySalesInBranch = ViewBindings.findChildViewById(rootView, R.ViewIds.cl_daily_sales_in_branch);
      if (clDailySalesInBranch == null) {
        break missingId;
      }

      id = R.ViewIds.cl_dc_stock_in_client;
      ConstraintLayout clDcStockInClient = ViewBindings.findChildViewById(rootView, R.ViewIds.cl_dc_stock_in_client);
      if (clDcStockInClient == null) {
        break missingId;
      }

      id = R.ViewIds.cl_sale_price_in_branch;
      ConstraintLayout clSalePriceInBranch = ViewBindings.findChildViewById(rootView, R.ViewIds.cl_sale_price_in_branch);
      if (clSalePriceInBranch == null) {
        break missingId;
      }

      id = R.ViewIds.cl_sale_price_in_client;
      ConstraintLayout clSalePriceInClient = ViewBindings.findChildViewById(rootView, R.ViewIds.cl_sale_price_in_client);
      if (clSalePriceInClient == null) {
        break missingId;
      }

      id = R.ViewIds.cl_stock_in_branch;
      ConstraintLayout clStockInBranch = ViewBindings.findChildViewById(rootView, R.ViewIds.cl_stock_in_branch);
      if (clStockInBranch == null) {
        break missingId;
      }

      id = R.ViewIds.ll_dc_stock_in_branch;
      LinearLayout llDcStockInBranch = ViewBindings.findChildViewById(rootView, R.ViewIds.ll_dc_stock_in_branch);
      if (llDcStockInBranch == null) {
        break missingId;
      }

      // The root itself is used as main, with no lookup and no id update, so main can never be the
      // view named in the missing-id message.
      LinearLayout main = (LinearLayout) rootView;

      id = R.ViewIds.switch_daily_sales_in_branch;
      SwitchButton switchDailySalesInBranch = ViewBindings.findChildViewById(rootView, R.ViewIds.switch_daily_sales_in_branch);
      if (switchDailySalesInBranch == null) {
        break missingId;
      }

      id = R.ViewIds.switch_dc_stock_in_branch;
      SwitchButton switchDcStockInBranch = ViewBindings.findChildViewById(rootView, R.ViewIds.switch_dc_stock_in_branch);
      if (switchDcStockInBranch == null) {
        break missingId;
      }

      id = R.ViewIds.switch_dc_stock_in_client;
      SwitchButton switchDcStockInClient = ViewBindings.findChildViewById(rootView, R.ViewIds.switch_dc_stock_in_client);
      if (switchDcStockInClient == null) {
        break missingId;
      }

      id = R.ViewIds.switch_sale_price_in_branch;
      SwitchButton switchSalePriceInBranch = ViewBindings.findChildViewById(rootView, R.ViewIds.switch_sale_price_in_branch);
      if (switchSalePriceInBranch == null) {
        break missingId;
      }

      id = R.ViewIds.switch_sale_price_in_client;
      SwitchButton switchSalePriceInClient = ViewBindings.findChildViewById(rootView, R.ViewIds.switch_sale_price_in_client);
      if (switchSalePriceInClient == null) {
        break missingId;
      }

      id = R.ViewIds.switch_stock_in_branch;
      SwitchButton switchStockInBranch = ViewBindings.findChildViewById(rootView, R.ViewIds.switch_stock_in_branch);
      if (switchStockInBranch == null) {
        break missingId;
      }

      // The title bar is first found as a plain View and only then wrapped, so a missing include
      // is reported under the title id like any other view.
      id = R.ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, R.ViewIds.title);
      if (title == null) {
        break missingId;
      }
      // TitleBar1Binding.bind receives the included view as its root, and its result replaces the
      // raw view in the constructor call.
      TitleBar1Binding binding_title = TitleBar1Binding.bind(title);

      id = R.ViewIds.tv_daily_sales_in_branch;
      TextView tvDailySalesInBranch = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_daily_sales_in_branch);
      if (tvDailySalesInBranch == null) {
        break missingId;
      }

      id = R.ViewIds.tv_dc_stock_in_client;
      TextView tvDcStockInClient = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_dc_stock_in_client);
      if (tvDcStockInClient == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sale_price_in_branch;
      TextView tvSalePriceInBranch = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_sale_price_in_branch);
      if (tvSalePriceInBranch == null) {
        break missingId;
      }

      id = R.ViewIds.tv_sale_price_in_client;
      TextView tvSalePriceInClient = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_sale_price_in_client);
      if (tvSalePriceInClient == null) {
        break missingId;
      }

      id = R.ViewIds.tv_stock_in_branch;
      TextView tvStockInBranch = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_stock_in_branch);
      if (tvStockInBranch == null) {
        break missingId;
      }

      id = R.ViewIds.tv_whole_sale_title;
      TextView tvWholeSaleTitle = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_whole_sale_title);
      if (tvWholeSaleTitle == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The argument order must match the
      // constructor's parameter order, since neighbouring arguments often share a type and a swap
      // would still compile.
      return new ActivityYoupiScreenSettingBinding((LinearLayout) rootView, clDailySalesInBranch,
          clDcStockInClient, clSalePriceInBranch, clSalePriceInClient, clStockInBranch,
          llDcStockInBranch, main, switchDailySalesInBranch, switchDcStockInBranch,
          switchDcStockInClient, switchSalePriceInBranch, switchSalePriceInClient,
          switchStockInBranch, binding_title, tvDailySalesInBranch, tvDcStockInClient,
          tvSalePriceInBranch, tvSalePriceInClient, tvStockInBranch, tvWholeSaleTitle);
    }
    // getResourceName turns the last recorded id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, at bind time, rather than later when a field
    // would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
