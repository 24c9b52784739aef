/*
 * Binds the item_dialog_list layout, a ConstraintLayout root, to four required TextViews:
 * tv_center, tv_name, tv_operator and tv_time. bind looks them up in that order, and the first
 * miss stops the chain with a NullPointerException naming that id. The inflate overloads inflate
 * the layout and delegate to bind, and getRoot returns the root given to bind.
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

public final class ItemDialogListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvCenter;

  public final TextView tvName;

  public final TextView tvOperator;

  public final TextView tvTime;

  private ItemDialogListBinding(ConstraintLayout rootView, TextView tvCenter, TextView tvName,
      TextView tvOperator, TextView tvTime) {
    this.rootView = rootView;
    this.tvCenter = tvCenter;
    this.tvName = tvName;
    this.tvOperator = tvOperator;
    this.tvTime = tvTime;
  }

  /**
   * Each step sets id before its lookup. For example, a layout without tv_operator leaves id at
   * R.id.tv_operator, skips tv_time, and produces a message ending in that resource's name.
   */
  public static ItemDialogListBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.tv_center;
      TextView tvCenter = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operator;
      TextView tvOperator = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvOperator == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(view, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root cast fails with
      // ClassCastException for any other root type.
      return new ItemDialogListBinding((ConstraintLayout) view, tvCenter, tvName, tvOperator,
          tvTime);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemDialogListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDialogListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the row itself and parent only supplies layout params.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the root passed to bind, typed as ConstraintLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
