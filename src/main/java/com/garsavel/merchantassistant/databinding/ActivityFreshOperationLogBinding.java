/*
 * Binds the views of the activity_fresh_operation_log layout to typed final fields. These are
 * text, image, scroll and list views, a ComposeView, an empty-state container, and three included
 * layouts, each held as its own nested binding. The inflate overloads inflate the layout and pass
 * its root to bind, and bind can also be called directly on a tree that is already inflated. bind
 * looks up thirteen required children in a fixed order and binds each included layout right after
 * its null check. It builds the instance only when all are present, otherwise throwing with the
 * name of the first missing id.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityFreshOperationLogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to LinearLayout, so a layout whose root is
   * another type fails with a ClassCastException when the binding is built.
   */
  private final LinearLayout rootView;

  public final TextView freshOperationLogBranch;

  public final ComposeView freshOperationLogComposeView;

  public final ConstraintLayout freshOperationLogEmptyView;

  public final AdpFreshOperationLogBinding freshOperationLogLayout;

  public final RecyclerView freshOperationLogRv;

  public final HorizontalScrollView freshOperationLogScrollView;

  public final ImageView freshOperationLogSearch;

  public final AdpFreshOperationLogTitleBinding freshOperationLogTitle;

  public final TitleBar1Binding freshOperationLogTitleBar;

  public final LinearLayout freshOperationLogTitleLt;

  public final RecyclerView freshOperationLogTitleRv;

  public final ImageView ivView1;

  public final TextView tvNoList;

  private ActivityFreshOperationLogBinding(LinearLayout rootView,
      TextView freshOperationLogBranch, ComposeView freshOperationLogComposeView,
      ConstraintLayout freshOperationLogEmptyView,
      AdpFreshOperationLogBinding freshOperationLogLayout,
      RecyclerView freshOperationLogRv,
      HorizontalScrollView freshOperationLogScrollView,
      ImageView freshOperationLogSearch,
      AdpFreshOperationLogTitleBinding freshOperationLogTitle,
      TitleBar1Binding freshOperationLogTitleBar,
      LinearLayout freshOperationLogTitleLt,
      RecyclerView freshOperationLogTitleRv, ImageView ivView1,
      TextView tvNoList) {
    this.rootView = rootView;
    this.freshOperationLogBranch = freshOperationLogBranch;
    this.freshOperationLogComposeView = freshOperationLogComposeView;
    this.freshOperationLogEmptyView = freshOperationLogEmptyView;
    this.freshOperationLogLayout = freshOperationLogLayout;
    this.freshOperationLogRv = freshOperationLogRv;
    this.freshOperationLogScrollView = freshOperationLogScrollView;
    this.freshOperationLogSearch = freshOperationLogSearch;
    this.freshOperationLogTitle = freshOperationLogTitle;
    this.freshOperationLogTitleBar = freshOperationLogTitleBar;
    this.freshOperationLogTitleLt = freshOperationLogTitleLt;
    this.freshOperationLogTitleRv = freshOperationLogTitleRv;
    this.ivView1 = ivView1;
    this.tvNoList = tvNoList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFreshOperationLogBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  public static ActivityFreshOperationLogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent, and bind receives that root. Attaching is done separately by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_fresh_operation_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFreshOperationLogBinding bind(View rootView) {
    int id;
    // Every lookup writes its id first, so when a check breaks out of this labeled block, id names
    // the view that was missing and no later lookups run.
    missingId: {
      id = R.id.freshOperationLogBranch;
      TextView freshOperationLogBranch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freshOperationLogBranch == null) {
        break missingId;
      }

      id = R.id.freshOperationLogComposeView;
      // Each cast assumes the view under the id has the declared class. A mismatch throws
      // ClassCastException here instead of the missing-view exception below.
      ComposeView freshOperationLogComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (freshOperationLogComposeView == null) {
        break missingId;
      }

      id = R.id.freshOperationLogEmptyView;
      ConstraintLayout freshOperationLogEmptyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (freshOperationLogEmptyView == null) {
        break missingId;
      }

      id = R.id.freshOperationLogLayout;
      // An included layout is found as a plain View and only then handed to its nested binding's
      // bind, which never sees null because of the check before it.
      View freshOperationLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (freshOperationLogLayout == null) {
        break missingId;
      }
      AdpFreshOperationLogBinding binding_freshOperationLogLayout = AdpFreshOperationLogBinding.bind(freshOperationLogLayout);

      id = R.id.freshOperationLogRv;
      RecyclerView freshOperationLogRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (freshOperationLogRv == null) {
        break missingId;
      }

      id = R.id.freshOperationLogScrollView;
      HorizontalScrollView freshOperationLogScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (freshOperationLogScrollView == null) {
        break missingId;
      }

      id = R.id.freshOperationLogSearch;
      ImageView freshOperationLogSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (freshOperationLogSearch == null) {
        break missingId;
      }

      id = R.id.freshOperationLogTitle;
      View freshOperationLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (freshOperationLogTitle == null) {
        break missingId;
      }
      AdpFreshOperationLogTitleBinding binding_freshOperationLogTitle = AdpFreshOperationLogTitleBinding.bind(freshOperationLogTitle);

      id = R.id.freshOperationLogTitleBar;
      View freshOperationLogTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (freshOperationLogTitleBar == null) {
        break missingId;
      }
      TitleBar1Binding binding_freshOperationLogTitleBar = TitleBar1Binding.bind(freshOperationLogTitleBar);

      id = R.id.freshOperationLogTitleLt;
      LinearLayout freshOperationLogTitleLt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (freshOperationLogTitleLt == null) {
        break missingId;
      }

      id = R.id.freshOperationLogTitleRv;
      RecyclerView freshOperationLogTitleRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (freshOperationLogTitleRv == null) {
        break missingId;
      }

      // The ids iv_view1 and tv_no_list use underscores while the fields are ivView1 and tvNoList.
      // Lookup goes by the R.id name, so renaming a field does not change which view is found.
      id = R.id.iv_view1;
      ImageView ivView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivView1 == null) {
        break missingId;
      }

      id = R.id.tv_no_list;
      TextView tvNoList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoList == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The arguments must follow the
      // constructor's parameter order, since several share a type and would be swapped silently.
      return new ActivityFreshOperationLogBinding((LinearLayout) rootView, freshOperationLogBranch,
          freshOperationLogComposeView, freshOperationLogEmptyView, binding_freshOperationLogLayout,
          freshOperationLogRv, freshOperationLogScrollView, freshOperationLogSearch,
          binding_freshOperationLogTitle, binding_freshOperationLogTitleBar, freshOperationLogTitleLt,
          freshOperationLogTitleRv, ivView1, tvNoList);
    }
    // Example: if freshOperationLogTitleBar is absent, eight lookups succeed and the ninth breaks
    // with id set to R.id.freshOperationLogTitleBar. The nested binds for freshOperationLogLayout
    // and freshOperationLogTitle have already run by then. getResourceName turns the id into the
    // name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
