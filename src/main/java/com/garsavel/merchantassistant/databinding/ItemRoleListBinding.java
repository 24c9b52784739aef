/*
 * Binds the item_role_list layout, whose top element is a SwipeMenuLayout holding a
 * ConstraintLayout and four text views. Both inflate overloads end in bind. bind finds each child
 * by ID in a fixed order and throws a NullPointerException naming the first one absent. Otherwise
 * it passes everything to the private constructor, so each public field of a returned binding is
 * non-null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.SwipeMenuLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemRoleListBinding implements ViewBinding {
  /**
   * Same object as swipeMenuLayout, typed as SwipeMenuLayout so callers of getRoot need no cast.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRoleMember;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvRoleNo;

  private ItemRoleListBinding(@NonNull SwipeMenuLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull TextView tvDelete,
      @NonNull TextView tvRoleMember, @NonNull TextView tvRoleName, @NonNull TextView tvRoleNo) {
    this.rootView = rootView;
    this.cl = cl;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvDelete = tvDelete;
    this.tvRoleMember = tvRoleMember;
    this.tvRoleName = tvRoleName;
    this.tvRoleNo = tvRoleNo;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own root rather than parent; attaching
    // happens in addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_role_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleListBinding bind(@NonNull View rootView) {
    // Holds the ID currently searched, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.ViewIds.cl;
      ConstraintLayout cl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl);
      if (cl == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById only searches children; a root
      // of another type throws ClassCastException here.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.ViewIds.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_delete);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.ViewIds.tvRoleMember;
      TextView tvRoleMember = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvRoleMember);
      if (tvRoleMember == null) {
        break missingId;
      }

      id = R.ViewIds.tvRoleName;
      TextView tvRoleName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvRoleName);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.ViewIds.tvRoleNo;
      TextView tvRoleNo = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvRoleNo);
      if (tvRoleNo == null) {
        break missingId;
      }

      return new ItemRoleListBinding((SwipeMenuLayout) rootView, cl, swipeMenuLayout, tvDelete,
          tvRoleMember, tvRoleName, tvRoleNo);
    }
    // Example: if tvRoleName is absent, cl, tv_delete and tvRoleMember are found first, and id is
    // R.ViewIds.tvRoleName at the break. tvRoleNo is never searched, and the message names
    // tvRoleName's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
