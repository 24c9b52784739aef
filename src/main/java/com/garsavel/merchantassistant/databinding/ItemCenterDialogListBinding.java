/*
 * Binds the item_center_dialog_list layout, a ConstraintLayout root holding one required text
 * view. inflate produces the root and passes it to bind. bind finds the text view by id and
 * exposes the root both through getRoot and as cl. If the text view is missing, bind throws a
 * NullPointerException naming its id.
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

public final class ItemCenterDialogListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout cl;

  public final TextView tvBranchName;

  private ItemCenterDialogListBinding(ConstraintLayout rootView, ConstraintLayout cl,
      TextView tvBranchName) {
    this.rootView = rootView;
    this.cl = cl;
    this.tvBranchName = tvBranchName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCenterDialogListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCenterDialogListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root, not the parent, comes back for bind. Attaching is
    // done separately, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_center_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCenterDialogListBinding bind(View rootView) {
    int id;
    missingId: {
      // cl is the root cast to ConstraintLayout and is never searched for, so this cast, not a
      // lookup, fails for a root of another type.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.tv_branch_name;
      TextView tvBranchName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      return new ItemCenterDialogListBinding((ConstraintLayout) rootView, cl, tvBranchName);
    }
    // Reached only when tv_branch_name was not found; id still holds that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
