/*
 * Binds a ConstraintLayout row with four image views, two text views and a plain view, and exposes
 * the root again as clMain. inflate creates the row, optionally adds it to a parent and passes it
 * to bind, which resolves the seven children in a fixed order. Any absent child stops bind with a
 * NullPointerException naming it, so a returned binding has no null field.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemWholesaleClassifyEditorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind fills both from the root.
   */
  public final ConstraintLayout clMain;

  public final ImageView ivAddItem;

  public final ImageView ivDeleteItem;

  public final ImageView ivMark;

  public final ImageView ivModifyItem;

  public final TextView tvClsName;

  public final TextView tvSpace;

  /**
   * Typed only as View, so whatever view carries v_v1 in the layout is accepted.
   */
  public final View vV1;

  private ItemWholesaleClassifyEditorBinding(ConstraintLayout rootView,
      ConstraintLayout clMain, ImageView ivAddItem,
      ImageView ivDeleteItem, ImageView ivMark, ImageView ivModifyItem,
      TextView tvClsName, TextView tvSpace, View vV1) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivAddItem = ivAddItem;
    this.ivDeleteItem = ivDeleteItem;
    this.ivMark = ivMark;
    this.ivModifyItem = ivModifyItem;
    this.tvClsName = tvClsName;
    this.tvSpace = tvSpace;
    this.vV1 = vV1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemWholesaleClassifyEditorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemWholesaleClassifyEditorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null; the root is added by addView below, not
    // by the inflater.
    View root = inflater.inflate(R.layout.item_wholesale_classify_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWholesaleClassifyEditorBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Runs before id is first assigned, which works because no break can happen here; a root
      // that is not a ConstraintLayout throws ClassCastException at once.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.iv_add_item;
      ImageView ivAddItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAddItem == null) {
        break missingId;
      }

      id = R.id.iv_delete_item;
      ImageView ivDeleteItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteItem == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_modify_item;
      ImageView ivModifyItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivModifyItem == null) {
        break missingId;
      }

      id = R.id.tv_cls_name;
      TextView tvClsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClsName == null) {
        break missingId;
      }

      id = R.id.tv_space;
      TextView tvSpace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpace == null) {
        break missingId;
      }

      id = R.id.v_v1;
      // No cast is applied, so this lookup can fail only by returning null.
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      return new ItemWholesaleClassifyEditorBinding((ConstraintLayout) rootView, clMain, ivAddItem,
          ivDeleteItem, ivMark, ivModifyItem, tvClsName, tvSpace, vV1);
    }
    // If iv_mark is absent, for example, id holds R.id.iv_mark and the message ends with
    // id/iv_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
