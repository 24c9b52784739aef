/*
 * Gives typed access to the views of the dialog_input_multipackage layout: a RecyclerView, two
 * TextViews and a plain View under a ConstraintLayout root. inflate loads the layout and hands its
 * root to bind. bind resolves the four children by ID in order and builds the holder only when all
 * of them are present.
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

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogInputMultipackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final View vDV1;

  private DialogInputMultipackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvItemName, @NonNull TextView tvOk,
      @NonNull View vDV1) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvItemName = tvItemName;
    this.tvOk = tvOk;
    this.vDV1 = vDV1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputMultipackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputMultipackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks for attaching, because bind must
    // receive the inflated root. addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_multipackage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputMultipackageBinding bind(@NonNull View rootView) {
    // id holds the first view ID that could not be found, for the error message.
    int id;
    missingId: {
      // Lookup order decides the error. If both rv_list and tv_ok are missing, the exception names
      // rv_list, because id still holds it when the first break fires.
      id = R.ViewIds.rv_list;
      // The cast throws ClassCastException if the view with this ID is not a RecyclerView. That is
      // a different failure from the missing-view exception below.
      RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.ViewIds.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.ViewIds.tv_item_name;
      TextView tvItemName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_item_name);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_ok);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.v_d_v1;
      View vDV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_d_v1);
      if (vDV1 == null) {
        break missingId;
      }

      return new DialogInputMultipackageBinding((ConstraintLayout) rootView, rvList, tvItemName,
          tvOk, vDV1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
