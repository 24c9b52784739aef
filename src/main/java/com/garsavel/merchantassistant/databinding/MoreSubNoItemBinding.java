/*
 * Wraps the more_sub_no_item layout, giving typed access to two text views and a plain View under
 * the ConstraintLayout root. inflate builds the layout and forwards to bind. bind checks
 * tv_itemNo, tv_name and v_v1 in that order and throws a NullPointerException naming the first
 * that is missing, so a returned binding holds three non-null children.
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class MoreSubNoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemNo;

  @NonNull
  public final TextView tvName;

  /**
   * Typed only as View, so any view class under R.id.v_v1 is accepted without a narrowing cast.
   */
  @NonNull
  public final View vV1;

  private MoreSubNoItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvItemNo,
      @NonNull TextView tvName, @NonNull View vV1) {
    this.rootView = rootView;
    this.tvItemNo = tvItemNo;
    this.tvName = tvName;
    this.vV1 = vV1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreSubNoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreSubNoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_sub_no_item, parent, false);
    // The view is inflated without attaching and added here, so the returned binding's root is the
    // item itself and not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreSubNoItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.tv_itemNo;
      TextView tvItemNo = ViewBindings.findChildViewById(rootView, R.id.tv_itemNo);
      if (tvItemNo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, R.id.v_v1);
      if (vV1 == null) {
        break missingId;
      }

      // The root cast is unchecked: a root that is not a ConstraintLayout throws
      // ClassCastException even after all three children were found.
      return new MoreSubNoItemBinding((ConstraintLayout) rootView, tvItemNo, tvName, vV1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
