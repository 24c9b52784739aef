/*
 * Binds the adp_fresh_operation_log_title header, a LinearLayout root with sort and time text
 * views. bind finds freshOperationLogSort, then freshOperationLogTime, and only then casts the
 * root. A missing text view is therefore reported as a NullPointerException naming its ID before
 * the root type is ever checked.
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

public final class AdpFreshOperationLogTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView freshOperationLogSort;

  public final TextView freshOperationLogTime;

  /**
   * Same object as rootView, obtained by cast rather than lookup.
   */
  public final LinearLayout freshOperationLogTitleLt;

  private AdpFreshOperationLogTitleBinding(LinearLayout rootView,
      TextView freshOperationLogSort, TextView freshOperationLogTime,
      LinearLayout freshOperationLogTitleLt) {
    this.rootView = rootView;
    this.freshOperationLogSort = freshOperationLogSort;
    this.freshOperationLogTime = freshOperationLogTime;
    this.freshOperationLogTitleLt = freshOperationLogTitleLt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdpFreshOperationLogTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AdpFreshOperationLogTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params; the addView below requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.adp_fresh_operation_log_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AdpFreshOperationLogTitleBinding bind(View rootView) {
    // A missing required view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // If both text views are missing, id still holds freshOperationLogSort at the break, so that
      // is the one named.
      id = R.ViewIds.freshOperationLogSort;
      TextView freshOperationLogSort = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.freshOperationLogSort);
      if (freshOperationLogSort == null) {
        break missingId;
      }

      id = R.ViewIds.freshOperationLogTime;
      TextView freshOperationLogTime = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.freshOperationLogTime);
      if (freshOperationLogTime == null) {
        break missingId;
      }

      LinearLayout freshOperationLogTitleLt = (LinearLayout) rootView;

      return new AdpFreshOperationLogTitleBinding((LinearLayout) rootView, freshOperationLogSort,
          freshOperationLogTime, freshOperationLogTitleLt);
    }
    // Runs only after a break, with id holding the first absent view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
