/*
 * Holds references to the views of the item_branch_archive layout. bind exposes the
 * ConstraintLayout root twice, as rootView and as cl, requires the two branch TextViews, and
 * accepts a null vV1; inflate builds the layout and then calls bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemBranchArchiveBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is assigned from a cast of the root rather than looked up, so it
   * is never null.
   */
  public final ConstraintLayout cl;

  public final TextView tvBranchCode;

  public final TextView tvBranchName;

  /**
   * The only field that can be null after bind, so callers must check it before use.
   */
  public final View vV1;

  private ItemBranchArchiveBinding(ConstraintLayout rootView, ConstraintLayout cl,
      TextView tvBranchCode, TextView tvBranchName, View vV1) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvBranchCode = tvBranchCode;
    this.tvBranchName = tvBranchName;
    this.vV1 = vV1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBranchArchiveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBranchArchiveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_branch_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBranchArchiveBinding bind(View rootView) {
    // Cast before any lookup, so a root of another type fails with ClassCastException even when
    // every child is present.
    ConstraintLayout cl = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.ViewIds.tv_branch_code;
      TextView tvBranchCode = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_branch_code);
      if (tvBranchCode == null) {
        break missingId;
      }

      id = R.ViewIds.tv_branch_name;
      TextView tvBranchName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_branch_name);
      if (tvBranchName == null) {
        break missingId;
      }

      // optional divider, may be null
      View vV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v1);

      return new ItemBranchArchiveBinding((ConstraintLayout) rootView, cl, tvBranchCode,
          tvBranchName, vV1);
    }
    // Only tv_branch_code or tv_branch_name can be named here, since the vV1 lookup never breaks
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
