/*
 * Binds the adp_fresh_operation_log row: a LinearLayout root plus seven required text views for
 * branch, item, man, memo, op, status and weight. Calls go from inflate to bind to the private
 * constructor. bind looks the views up in that order, with the root cast placed after the
 * item-name lookup. The first missing view ends the block so its resource name can be reported in
 * a NullPointerException, and each child field is checked non-null before the constructor runs.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpFreshOperationLogBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; freshOperationLogLt refers to the same object.
   */
  private final LinearLayout rootView;

  public final TextView freshOperationLogBranchName;

  public final TextView freshOperationLogItemName;

  /**
   * Not a separate child: bind assigns the cast root here.
   */
  public final LinearLayout freshOperationLogLt;

  public final TextView freshOperationLogMan;

  public final TextView freshOperationLogMemo;

  public final TextView freshOperationLogOp;

  public final TextView freshOperationLogStatus;

  public final TextView freshOperationLogWeight;

  private AdpFreshOperationLogBinding(LinearLayout rootView,
      TextView freshOperationLogBranchName, TextView freshOperationLogItemName,
      LinearLayout freshOperationLogLt, TextView freshOperationLogMan,
      TextView freshOperationLogMemo, TextView freshOperationLogOp,
      TextView freshOperationLogStatus, TextView freshOperationLogWeight) {
    this.rootView = rootView;
    this.freshOperationLogBranchName = freshOperationLogBranchName;
    this.freshOperationLogItemName = freshOperationLogItemName;
    this.freshOperationLogLt = freshOperationLogLt;
    this.freshOperationLogMan = freshOperationLogMan;
    this.freshOperationLogMemo = freshOperationLogMemo;
    this.freshOperationLogOp = freshOperationLogOp;
    this.freshOperationLogStatus = freshOperationLogStatus;
    this.freshOperationLogWeight = freshOperationLogWeight;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdpFreshOperationLogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdpFreshOperationLogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adp_fresh_operation_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdpFreshOperationLogBinding bind(View rootView) {
    // A missing required view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Setting id before each lookup lets the shared throw name the failing view; for example, if
      // only freshOperationLogMemo is absent, the break leaves id at that value.
      id = R.ViewIds.freshOperationLogBranchName;
      TextView freshOperationLogBranchName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.freshOperationLogBranchName);
      if (freshOperationLogBranchName == null) {
        break missingId;
      }

      id = R.ViewIds.freshOperationLogItemName;
      TextView freshOperationLogItemName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.freshOperationLogItemName);
      if (freshOperationLogItemName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only once the branch
      // and item names were found.
      LinearLayout freshOperationLogLt = (LinearLayout) rootView;

      id = R.ViewIds.freshOperationLogMan;
      TextView freshOperationLogMan = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.freshOperationLogMan);
      if (freshOperationLogMan == null) {
        break missingId;
      }

      id = R.ViewIds.freshOperationLogMemo;
      TextView freshOperationLogMemo = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.freshOperationLogMemo);
      if (freshOperationLogMemo == null) {
        break missingId;
      }

      id = R.ViewIds.freshOperationLogOp;
      TextView freshOperationLogOp = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.freshOperationLogOp);
      if (freshOperationLogOp == null) {
        break missingId;
      }

      id = R.ViewIds.freshOperationLogStatus;
      TextView freshOperationLogStatus = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.freshOperationLogStatus);
      if (freshOperationLogStatus == null) {
        break missingId;
      }

      id = R.ViewIds.freshOperationLogWeight;
      TextView freshOperationLogWeight = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.freshOperationLogWeight);
      if (freshOperationLogWeight == null) {
        break missingId;
      }

      // Passing both rootView and freshOperationLogLt gives two fields pointing at one
      // LinearLayout.
      return new AdpFreshOperationLogBinding((LinearLayout) rootView, freshOperationLogBranchName,
          freshOperationLogItemName, freshOperationLogLt, freshOperationLogMan, freshOperationLogMemo,
          freshOperationLogOp, freshOperationLogStatus, freshOperationLogWeight);
    }
    // Only reachable through a break; getResourceName formats id as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
