/*
 * Binds the views of one inflated layout to typed final fields: the inflate overloads build the
 * tree and pass its root to bind, or bind can be given a root directly. bind finds fourteen
 * required children in field order and wraps the title bar in a TitleBar1Binding. It builds the
 * instance only after all of them are present; the first absent id aborts with a
 * NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityInventoryPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnSave is typed TextView, so the view under that id must be a TextView or a subclass, or the
   * cast in bind fails.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ConstraintLayout clBranch;

  @NonNull
  public final ConstraintLayout clRangeList;

  /**
   * Looked up by the snake_case id consl_client; every other field here has the same spelling as
   * its id.
   */
  @NonNull
  public final ConstraintLayout conslClient;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivRangeList;

  /**
   * A LinearLayout nested somewhere below the root, bound like any other child and separate from
   * rootView.
   */
  @NonNull
  public final LinearLayout llDifferenceCheck;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvRangeList;

  @NonNull
  public final TitleBar1Binding titleBar;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvBranchTips;

  @NonNull
  public final TextView tvInventoryCls;

  @NonNull
  public final TextView tvInventoryClsTips;

  @NonNull
  public final TextView tvRangeListTips1;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private ActivityInventoryPlanBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull ConstraintLayout clBranch, @NonNull ConstraintLayout clRangeList,
      @NonNull ConstraintLayout conslClient, @NonNull EditText etRemark,
      @NonNull ImageView ivRangeList, @NonNull LinearLayout llDifferenceCheck,
      @NonNull RecyclerView rvRangeList, @NonNull TitleBar1Binding titleBar,
      @NonNull TextView tvBranchName, @NonNull TextView tvBranchTips,
      @NonNull TextView tvInventoryCls, @NonNull TextView tvInventoryClsTips,
      @NonNull TextView tvRangeListTips1) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clBranch = clBranch;
    this.clRangeList = clRangeList;
    this.conslClient = conslClient;
    this.etRemark = etRemark;
    this.ivRangeList = ivRangeList;
    this.llDifferenceCheck = llDifferenceCheck;
    this.rvRangeList = rvRangeList;
    this.titleBar = titleBar;
    this.tvBranchName = tvBranchName;
    this.tvBranchTips = tvBranchTips;
    this.tvInventoryCls = tvInventoryCls;
    this.tvInventoryClsTips = tvInventoryClsTips;
    this.tvRangeListTips1 = tvRangeListTips1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build the root's layout parameters; attaching is left to
    // the explicit addView, so bind gets the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_inventory_plan, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, such as a root inflated elsewhere; each call
   * repeats every lookup.
   */
  @NonNull
  public static ActivityInventoryPlanBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error path after the block can report which id was not
    // found.
    int id;
    missingId: {
      id = R.ViewIds.btnSave;
      TextView btnSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.ViewIds.clBranch;
      ConstraintLayout clBranch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBranch == null) {
        break missingId;
      }

      id = R.ViewIds.clRangeList;
      ConstraintLayout clRangeList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clRangeList == null) {
        break missingId;
      }

      id = R.ViewIds.consl_client;
      ConstraintLayout conslClient = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conslClient == null) {
        break missingId;
      }

      id = R.ViewIds.etRemark;
      EditText etRemark = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.ViewIds.ivRangeList;
      ImageView ivRangeList = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRangeList == null) {
        break missingId;
      }

      id = R.ViewIds.llDifferenceCheck;
      LinearLayout llDifferenceCheck = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDifferenceCheck == null) {
        break missingId;
      }

      id = R.ViewIds.rvRangeList;
      RecyclerView rvRangeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvRangeList == null) {
        break missingId;
      }

      id = R.ViewIds.titleBar;
      // Left uncast because it is handed to TitleBar1Binding.bind instead of being stored as a
      // view.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBar1Binding binding_titleBar = TitleBar1Binding.bind(titleBar);

      id = R.ViewIds.tvBranchName;
      TextView tvBranchName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.ViewIds.tvBranchTips;
      TextView tvBranchTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBranchTips == null) {
        break missingId;
      }

      id = R.ViewIds.tvInventoryCls;
      TextView tvInventoryCls = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryCls == null) {
        break missingId;
      }

      id = R.ViewIds.tvInventoryClsTips;
      TextView tvInventoryClsTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryClsTips == null) {
        break missingId;
      }

      id = R.ViewIds.tvRangeListTips1;
      TextView tvRangeListTips1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRangeListTips1 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all fourteen children were found, so a root of
      // another type fails here with ClassCastException and not at a lookup.
      return new ActivityInventoryPlanBinding((LinearLayout) rootView, btnSave, clBranch,
          clRangeList, conslClient, etRemark, ivRangeList, llDifferenceCheck, rvRangeList,
          binding_titleBar, tvBranchName, tvBranchTips, tvInventoryCls, tvInventoryClsTips,
          tvRangeListTips1);
    }
    // Runs only when a lookup broke out of the block; getResourceName turns the saved id into text
    // such as package:id/consl_client.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
