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

import kotlin.collections.q_2;

import u4.a_2;

/**
 * Holds the views of cls_level_centre_item. vV11 is the only field that may be null, so code using
 * it must check for null first.
 */
public final class ClsLevelCentreItemBinding implements a_2 {
  @NonNull
  private final ConstraintLayout rootView;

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
    View root = inflater.inflate(R.layout.cls_level_centre_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClsLevelCentreItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      // clMain is the root itself, so it always equals getRoot(). The cast throws
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.ViewIds.iv_add_item;
      ImageView ivAddItem = (ImageView) q_2.y(id, rootView);
      if (ivAddItem == null) {
        break missingId;
      }

      id = R.ViewIds.iv_delete_item;
      ImageView ivDeleteItem = (ImageView) q_2.y(id, rootView);
      if (ivDeleteItem == null) {
        break missingId;
      }

      id = R.ViewIds.iv_mark;
      ImageView ivMark = (ImageView) q_2.y(id, rootView);
      if (ivMark == null) {
        break missingId;
      }

      id = R.ViewIds.iv_modify_item;
      ImageView ivModifyItem = (ImageView) q_2.y(id, rootView);
      if (ivModifyItem == null) {
        break missingId;
      }

      id = R.ViewIds.tv_cls_name;
      TextView tvClsName = (TextView) q_2.y(id, rootView);
      if (tvClsName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_space;
      TextView tvSpace = (TextView) q_2.y(id, rootView);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.ViewIds.v_v1;
      View vV1 = q_2.y(id, rootView);
      if (vV1 == null) {
        break missingId;
      }

      // This view is optional, so it may be null.
      View vV11 = q_2.y(R.ViewIds.v_v11, rootView);

      // The id of vV11 is never stored in id, so its absence cannot trigger the missing-view
      // exception. Every other view is required.
      return new ClsLevelCentreItemBinding((ConstraintLayout) rootView, clMain, ivAddItem,
          ivDeleteItem, ivMark, ivModifyItem, tvClsName, tvSpace, vV1, vV11);
    }
    // Only the first missing required view, in lookup order, is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
