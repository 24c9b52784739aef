/*
 * Binds the item_work_order layout, a ConstraintLayout root with two image views and four text
 * views, to public final fields. The inflate overloads produce the root and hand it to bind. bind
 * looks up img, line, tvBom, tvBranch, tv_sheet_no and tv_time in that order and builds the
 * binding only when all six are present. laySelect is the root itself, shared with getRoot.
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

public final class ItemWorkOrderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView img;

  public final ConstraintLayout laySelect;

  public final ImageView line;

  public final TextView tvBom;

  public final TextView tvBranch;

  public final TextView tvSheetNo;

  public final TextView tvTime;

  private ItemWorkOrderBinding(ConstraintLayout rootView, ImageView img,
      ConstraintLayout laySelect, ImageView line, TextView tvBom,
      TextView tvBranch, TextView tvSheetNo, TextView tvTime) {
    this.rootView = rootView;
    this.img = img;
    this.laySelect = laySelect;
    this.line = line;
    this.tvBom = tvBom;
    this.tvBranch = tvBranch;
    this.tvSheetNo = tvSheetNo;
    this.tvTime = tvTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the row is detached and gets no layout params from a
   * parent.
   */
  public static ItemWorkOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it without
   * a check; bind always sees the layout's root, not the parent.
   */
  public static ItemWorkOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemWorkOrderBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters for reporting: the first null lookup ends the search, so with both tvBom and
    // tvBranch missing, the message names tvBom.
    missingId: {
      id = R.id.img;
      ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Cast rather than looked up, because the child search never considers rootView itself.
      ConstraintLayout laySelect = (ConstraintLayout) rootView;

      id = R.id.line;
      ImageView line = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvBom;
      TextView tvBom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBom == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tv_sheet_no;
      TextView tvSheetNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSheetNo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemWorkOrderBinding((ConstraintLayout) rootView, img, laySelect, line, tvBom,
          tvBranch, tvSheetNo, tvTime);
    }
    // Maps the stored id to its resource name for the exception message, using the root view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
