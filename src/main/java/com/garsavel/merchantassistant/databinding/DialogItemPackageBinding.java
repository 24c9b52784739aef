/*
 * Gathers the views of the dialog_item_package layout into an immutable holder. The view found
 * under bottom_view is turned into its own DialogDownButtonBinding. Both inflate overloads
 * delegate to bind, which looks up each required child in order and throws a NullPointerException
 * naming the first one that is absent.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

public final class DialogItemPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding built from the view under bottom_view, not that view itself.
   */
  @NonNull
  public final DialogDownButtonBinding bottomView;

  @NonNull
  public final RecyclerView recyList;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemNo;

  @NonNull
  public final View vi;

  private DialogItemPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogDownButtonBinding bottomView, @NonNull RecyclerView recyList,
      @NonNull TextView tvItemName, @NonNull TextView tvItemNo, @NonNull View vi) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.recyList = recyList;
    this.tvItemName = tvItemName;
    this.tvItemNo = tvItemNo;
    this.vi = vi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_item_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemPackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_view;
      // Fetched as a plain View because it is only passed on to DialogDownButtonBinding.bind and
      // not used directly.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      // Built as soon as its view is found, before the remaining lookups, so it is created even if
      // a later required view here turns out to be missing.
      DialogDownButtonBinding binding_bottomView = DialogDownButtonBinding.bind(bottomView);

      id = R.id.recy_list;
      RecyclerView recyList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyList == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_no;
      TextView tvItemNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemNo == null) {
        break missingId;
      }

      id = R.id.vi;
      // No cast is made, so a view of any type with this ID is accepted.
      View vi = ViewBindings.findChildViewById(rootView, id);
      if (vi == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogItemPackageBinding((ConstraintLayout) rootView, binding_bottomView, recyList,
          tvItemName, tvItemNo, vi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the ID whose lookup failed. For example, if only tv_item_no is missing, id is
    // R.id.tv_item_no and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
