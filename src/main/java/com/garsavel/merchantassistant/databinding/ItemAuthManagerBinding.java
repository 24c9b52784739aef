package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import kotlin.collections.q_2;

import u4.a_2;

/**
 * Binding for item_auth_manager, whose root must be a SwipeMenuLayout.
 */
public final class ItemAuthManagerBinding implements a_2 {
  private final SwipeMenuLayout rootView;

  public final TextView btnDelete;

  public final ConstraintLayout contentView;

  public final ImageView ivMemo;

  /**
   * Same object as getRoot(), exposed under its own name. It is never null.
   */
  public final SwipeMenuLayout swipeMenuLayout;

  public final TextView tvGrantType;

  public final TextView tvLoginBranch;

  public final TextView tvLoginBranchHint;

  public final TextView tvLoginTime;

  public final TextView tvMemo;

  public final TextView tvTitle;

  private ItemAuthManagerBinding(SwipeMenuLayout rootView, TextView btnDelete,
      ConstraintLayout contentView, ImageView ivMemo,
      SwipeMenuLayout swipeMenuLayout, TextView tvGrantType,
      TextView tvLoginBranch, TextView tvLoginBranchHint,
      TextView tvLoginTime, TextView tvMemo, TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.contentView = contentView;
    this.ivMemo = ivMemo;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvGrantType = tvGrantType;
    this.tvLoginBranch = tvLoginBranch;
    this.tvLoginBranchHint = tvLoginBranchHint;
    this.tvLoginTime = tvLoginTime;
    this.tvMemo = tvMemo;
    this.tvTitle = tvTitle;
  }

  @Override
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  public static ItemAuthManagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAuthManagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root, not parent. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_auth_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view here is required. Lookups stop at the first null, and id then names that view in
   * the exception.
   */
  public static ItemAuthManagerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.btn_delete;
      TextView btnDelete = (TextView) q_2.y(R.ViewIds.btn_delete, rootView);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.ViewIds.contentView;
      ConstraintLayout contentView = (ConstraintLayout) q_2.y(R.ViewIds.contentView, rootView);
      if (contentView == null) {
        break missingId;
      }

      id = R.ViewIds.ivMemo;
      ImageView ivMemo = (ImageView) q_2.y(R.ViewIds.ivMemo, rootView);
      if (ivMemo == null) {
        break missingId;
      }

      // Taken from the root instead of looked up by id, so it can never be missing. The id from
      // the previous check stays in place. A non-SwipeMenuLayout root throws ClassCastException
      // here, but only after btnDelete, contentView and ivMemo were found.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.ViewIds.tvGrantType;
      TextView tvGrantType = (TextView) q_2.y(R.ViewIds.tvGrantType, rootView);
      if (tvGrantType == null) {
        break missingId;
      }

      id = R.ViewIds.tvLoginBranch;
      TextView tvLoginBranch = (TextView) q_2.y(R.ViewIds.tvLoginBranch, rootView);
      if (tvLoginBranch == null) {
        break missingId;
      }

      id = R.ViewIds.tvLoginBranchHint;
      TextView tvLoginBranchHint = (TextView) q_2.y(R.ViewIds.tvLoginBranchHint, rootView);
      if (tvLoginBranchHint == null) {
        break missingId;
      }

      id = R.ViewIds.tvLoginTime;
      TextView tvLoginTime = (TextView) q_2.y(R.ViewIds.tvLoginTime, rootView);
      if (tvLoginTime == null) {
        break missingId;
      }

      id = R.ViewIds.tvMemo;
      TextView tvMemo = (TextView) q_2.y(R.ViewIds.tvMemo, rootView);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      TextView tvTitle = (TextView) q_2.y(R.ViewIds.tvTitle, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAuthManagerBinding((SwipeMenuLayout) rootView, btnDelete, contentView, ivMemo,
          swipeMenuLayout, tvGrantType, tvLoginBranch, tvLoginBranchHint, tvLoginTime, tvMemo,
          tvTitle);
    }
    // Resolves the int id to its resource name so the message is readable rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
