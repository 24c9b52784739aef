/*
 * Gives typed access to the views of one inflated layout, so a screen can read and set them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind, or a caller passes an already inflated root straight to bind. bind looks up each required
 * child by id in a fixed order and calls the private constructor only when all of them are found.
 * The view found under titleBar is wrapped in its own TitleBar1Binding. The instance holds only
 * these final references, and the first absent id stops binding with a NullPointerException that
 * names it.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityInventoryDiscrepancySerachBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCls;

  @NonNull
  public final ConstraintLayout clIBrandtem;

  @NonNull
  public final ConstraintLayout clItem;

  /**
   * These four EditText fields pair up: etLossAmt and etLossQty match ids of the same name, while
   * etLossAmt1 and etLossQty1 match the ids etLossAmt_1 and etLossQty_1, with the underscore
   * dropped in the field name.
   */
  @NonNull
  public final EditText etLossAmt;

  @NonNull
  public final EditText etLossAmt1;

  @NonNull
  public final EditText etLossQty;

  @NonNull
  public final EditText etLossQty1;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBrandArrow;

  @NonNull
  public final ImageView ivClsArrow;

  /**
   * Both SwitchButton fields use the com.kyleduo.switchbutton widget; their ids are snake_case
   * (sb_discrepancy_item_flag, sb_lp_flag), and the field names are camelCase forms of them, as
   * with tv_discrepancy_item_flag, tv_lp_flag and tv_search below.
   */
  @NonNull
  public final SwitchButton sbDiscrepancyItemFlag;

  @NonNull
  public final SwitchButton sbLpFlag;

  /**
   * A nested binding rather than a view: callers reach the title bar's own views through this
   * object.
   */
  @NonNull
  public final TitleBar1Binding titleBar;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvBrandTips;

  @NonNull
  public final TextView tvClsName;

  @NonNull
  public final TextView tvClsTips;

  @NonNull
  public final TextView tvDiscrepancyItemFlag;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemTips;

  @NonNull
  public final TextView tvLpFlag;

  @NonNull
  public final TextView tvSearch;

  private ActivityInventoryDiscrepancySerachBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCls, @NonNull ConstraintLayout clIBrandtem,
      @NonNull ConstraintLayout clItem, @NonNull EditText etLossAmt, @NonNull EditText etLossAmt1,
      @NonNull EditText etLossQty, @NonNull EditText etLossQty1, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBrandArrow, @NonNull ImageView ivClsArrow,
      @NonNull SwitchButton sbDiscrepancyItemFlag, @NonNull SwitchButton sbLpFlag,
      @NonNull TitleBar1Binding titleBar, @NonNull TextView tvBrandName,
      @NonNull TextView tvBrandTips, @NonNull TextView tvClsName, @NonNull TextView tvClsTips,
      @NonNull TextView tvDiscrepancyItemFlag, @NonNull TextView tvItemName,
      @NonNull TextView tvItemTips, @NonNull TextView tvLpFlag, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clCls = clCls;
    this.clIBrandtem = clIBrandtem;
    this.clItem = clItem;
    this.etLossAmt = etLossAmt;
    this.etLossAmt1 = etLossAmt1;
    this.etLossQty = etLossQty;
    this.etLossQty1 = etLossQty1;
    this.ivArrow = ivArrow;
    this.ivBrandArrow = ivBrandArrow;
    this.ivClsArrow = ivClsArrow;
    this.sbDiscrepancyItemFlag = sbDiscrepancyItemFlag;
    this.sbLpFlag = sbLpFlag;
    this.titleBar = titleBar;
    this.tvBrandName = tvBrandName;
    this.tvBrandTips = tvBrandTips;
    this.tvClsName = tvClsName;
    this.tvClsTips = tvClsTips;
    this.tvDiscrepancyItemFlag = tvDiscrepancyItemFlag;
    this.tvItemName = tvItemName;
    this.tvItemTips = tvItemTips;
    this.tvLpFlag = tvLpFlag;
    this.tvSearch = tvSearch;
  }

  /**
   * Returns the same view bind received, with the type narrowed from View to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryDiscrepancySerachBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityInventoryDiscrepancySerachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root from it, but
    // attach stays false; with true the inflater would return the parent, while bind needs the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_inventory_discrepancy_serach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids. Nothing is cached, so each call
   * repeats all 22 lookups.
   */
  @NonNull
  public static ActivityInventoryDiscrepancySerachBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a check breaks out it still holds the id of
    // the view that was missing.
    int id;
    // The labeled block gives all checks one shared error path: any null result breaks to the code
    // after the block, and a full pass returns from inside it, so that code runs only on failure.
    missingId: {
      // Lookups run in field order and stop at the first miss, so only one missing id is reported
      // per call; if both clCls and tvSearch were absent, the message would name clCls alone.
      id = R.ViewIds.clCls;
      ConstraintLayout clCls = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCls == null) {
        break missingId;
      }

      id = R.ViewIds.clIBrandtem;
      ConstraintLayout clIBrandtem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clIBrandtem == null) {
        break missingId;
      }

      id = R.ViewIds.clItem;
      ConstraintLayout clItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.ViewIds.etLossAmt;
      EditText etLossAmt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etLossAmt == null) {
        break missingId;
      }

      id = R.ViewIds.etLossAmt_1;
      EditText etLossAmt1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etLossAmt1 == null) {
        break missingId;
      }

      id = R.ViewIds.etLossQty;
      EditText etLossQty = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etLossQty == null) {
        break missingId;
      }

      id = R.ViewIds.etLossQty_1;
      EditText etLossQty1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etLossQty1 == null) {
        break missingId;
      }

      id = R.ViewIds.ivArrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.ViewIds.ivBrandArrow;
      ImageView ivBrandArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBrandArrow == null) {
        break missingId;
      }

      id = R.ViewIds.ivClsArrow;
      ImageView ivClsArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClsArrow == null) {
        break missingId;
      }

      id = R.ViewIds.sb_discrepancy_item_flag;
      SwitchButton sbDiscrepancyItemFlag = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbDiscrepancyItemFlag == null) {
        break missingId;
      }

      id = R.ViewIds.sb_lp_flag;
      SwitchButton sbLpFlag = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
      if (sbLpFlag == null) {
        break missingId;
      }

      // Left uncast and passed to TitleBar1Binding.bind, so this binding exposes the title bar
      // only through that nested binding.
      id = R.ViewIds.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBar1Binding binding_titleBar = TitleBar1Binding.bind(titleBar);

      id = R.ViewIds.tvBrandName;
      TextView tvBrandName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.ViewIds.tvBrandTips;
      TextView tvBrandTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBrandTips == null) {
        break missingId;
      }

      id = R.ViewIds.tvClsName;
      TextView tvClsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClsName == null) {
        break missingId;
      }

      id = R.ViewIds.tvClsTips;
      TextView tvClsTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClsTips == null) {
        break missingId;
      }

      id = R.ViewIds.tv_discrepancy_item_flag;
      TextView tvDiscrepancyItemFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscrepancyItemFlag == null) {
        break missingId;
      }

      id = R.ViewIds.tvItemName;
      TextView tvItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.ViewIds.tvItemTips;
      TextView tvItemTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemTips == null) {
        break missingId;
      }

      id = R.ViewIds.tv_lp_flag;
      TextView tvLpFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLpFlag == null) {
        break missingId;
      }

      id = R.ViewIds.tv_search;
      TextView tvSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after every child was found, so a root of
      // another type passes all lookups and then throws ClassCastException.
      return new ActivityInventoryDiscrepancySerachBinding((LinearLayout) rootView, clCls,
          clIBrandtem, clItem, etLossAmt, etLossAmt1, etLossQty, etLossQty1, ivArrow, ivBrandArrow,
          ivClsArrow, sbDiscrepancyItemFlag, sbLpFlag, binding_titleBar, tvBrandName, tvBrandTips,
          tvClsName, tvClsTips, tvDiscrepancyItemFlag, tvItemName, tvItemTips, tvLpFlag, tvSearch);
    }
    // Turns the saved id into its resource name, of the form package:id/entry, for example ending
    // in id/tv_search when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
