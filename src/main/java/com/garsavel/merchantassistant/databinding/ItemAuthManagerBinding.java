/*
 * Holds references to the views of the item_auth_manager layout, whose root is a SwipeMenuLayout.
 * inflate builds the layout and passes its root to bind. bind looks up a delete button, a content
 * ConstraintLayout, a memo ImageView and six TextViews by id, and treats all of them as required.
 * The constructor runs only after every lookup succeeds; otherwise bind throws a
 * NullPointerException carrying the resource name of the first missing view. The root is exposed
 * twice: as rootView behind getRoot, and as the public swipeMenuLayout field.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemAuthManagerBinding implements ViewBinding {
  private final SwipeMenuLayout rootView;

  /**
   * Declared as a TextView, so the view with the btn_delete id must be a TextView or a subclass of
   * it, or the cast in bind throws ClassCastException.
   */
  public final TextView btnDelete;

  public final ConstraintLayout contentView;

  public final ImageView ivMemo;

  /**
   * Refers to the same object as rootView; bind assigns it by casting the root, not by a lookup.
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

  /**
   * With attachToParent true, parent must be non-null; addView runs before bind, so a failed bind
   * leaves the new view already added to parent.
   */
  public static ItemAuthManagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auth_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAuthManagerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.ViewIds.btn_delete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.btn_delete);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.ViewIds.contentView;
      ConstraintLayout contentView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.contentView);
      if (contentView == null) {
        break missingId;
      }

      id = R.ViewIds.ivMemo;
      ImageView ivMemo = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.ivMemo);
      if (ivMemo == null) {
        break missingId;
      }

      // Does not touch id, so a later failure still reports the right view; if the root is not a
      // SwipeMenuLayout, this cast throws ClassCastException before the remaining lookups run.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.ViewIds.tvGrantType;
      TextView tvGrantType = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvGrantType);
      if (tvGrantType == null) {
        break missingId;
      }

      id = R.ViewIds.tvLoginBranch;
      TextView tvLoginBranch = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvLoginBranch);
      if (tvLoginBranch == null) {
        break missingId;
      }

      id = R.ViewIds.tvLoginBranchHint;
      TextView tvLoginBranchHint = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvLoginBranchHint);
      if (tvLoginBranchHint == null) {
        break missingId;
      }

      id = R.ViewIds.tvLoginTime;
      TextView tvLoginTime = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvLoginTime);
      if (tvLoginTime == null) {
        break missingId;
      }

      id = R.ViewIds.tvMemo;
      TextView tvMemo = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvMemo);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.ViewIds.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // This second cast of rootView cannot fail, because the same cast already succeeded when
      // swipeMenuLayout was assigned.
      return new ItemAuthManagerBinding((SwipeMenuLayout) rootView, btnDelete, contentView, ivMemo,
          swipeMenuLayout, tvGrantType, tvLoginBranch, tvLoginBranchHint, tvLoginTime, tvMemo,
          tvTitle);
    }
    // Example: if tvLoginTime is absent, id was last set to R.ViewIds.tvLoginTime, and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
