/*
 * Wraps the views of the cls_level_centre_item layout: a ConstraintLayout root, four image views,
 * two text views and two plain views. bind requires every view except vV11. It looks vV11 up
 * without a check and stores it even when it is absent, so the binding still builds when the
 * layout lacks it. As in the other bindings, inflate builds the tree and hands its root to bind,
 * and the root also serves as clMain.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ClsLevelCentreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it by casting the root.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivAddItem;

  @NonNull
  public final ImageView ivDeleteItem;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivModifyItem;

  @NonNull
  public final TextView tvClsName;

  @NonNull
  public final TextView tvSpace;

  @NonNull
  public final View vV1;

  /**
   * The only nullable field. bind stores null when v_v11 is not found, so callers must check it
   * before use.
   */
  @Nullable
  public final View vV11;

  private ClsLevelCentreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivAddItem,
      @NonNull ImageView ivDeleteItem, @NonNull ImageView ivMark, @NonNull ImageView ivModifyItem,
      @NonNull TextView tvClsName, @NonNull TextView tvSpace, @NonNull View vV1,
      @Nullable View vV11) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivAddItem = ivAddItem;
    this.ivDeleteItem = ivDeleteItem;
    this.ivMark = ivMark;
    this.ivModifyItem = ivModifyItem;
    this.tvClsName = tvClsName;
    this.tvSpace = tvSpace;
    this.vV1 = vV1;
    this.vV11 = vV11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClsLevelCentreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClsLevelCentreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root. Attaching is done by
    // hand below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.cls_level_centre_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClsLevelCentreItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id holding the id that was missing; the code after the block
    // runs only then.
    missingId: {
      // The root itself is cl_main, so it is cast rather than found among its children; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.ViewIds.iv_add_item;
      ImageView ivAddItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddItem == null) {
        break missingId;
      }

      id = R.ViewIds.iv_delete_item;
      ImageView ivDeleteItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteItem == null) {
        break missingId;
      }

      id = R.ViewIds.iv_mark;
      ImageView ivMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.ViewIds.iv_modify_item;
      ImageView ivModifyItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivModifyItem == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cls_name;
      TextView tvClsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClsName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_space;
      TextView tvSpace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.ViewIds.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      // This view is optional, so it may be null.
      View vV11 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v11);

      // vV11 is passed through as found, possibly null; every other argument was checked above.
      return new ClsLevelCentreItemBinding((ConstraintLayout) rootView, clMain, ivAddItem,
          ivDeleteItem, ivMark, ivModifyItem, tvClsName, tvSpace, vV1, vV11);
    }
    // The numeric id of the first missing required view is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
