/*
 * Inflates the dialog_mall_more_package layout, or wraps a view inflated elsewhere, and holds its
 * ConstraintLayout root with four required children as final fields. Both inflate overloads end in
 * bind, which looks each child up by ID in a fixed order and builds the holder only when all four
 * are found. If one is missing, bind throws a NullPointerException naming the first ID that could
 * not be found.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogMallMorePackageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final RecyclerView recycler;

  public final TextView tvConfirm;

  public final TextView tvItemName;

  public final View vDV1;

  private DialogMallMorePackageBinding(ConstraintLayout rootView,
      RecyclerView recycler, TextView tvConfirm, TextView tvItemName,
      View vDV1) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvConfirm = tvConfirm;
    this.tvItemName = tvItemName;
    this.vDV1 = vDV1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogMallMorePackageBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static DialogMallMorePackageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; it is added afterwards only when asked, and a
    // true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_mall_more_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogMallMorePackageBinding bind(View rootView) {
    // The ID of the last lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.ViewIds.tvConfirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.ViewIds.tvItemName;
      TextView tvItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.ViewIds.v_d_v1;
      View vDV1 = ViewBindings.findChildViewById(rootView, id);
      if (vDV1 == null) {
        break missingId;
      }

      return new DialogMallMorePackageBinding((ConstraintLayout) rootView, recycler, tvConfirm,
          tvItemName, vDV1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
