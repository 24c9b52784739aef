/*
 * Binds the adp_item_unit layout to one image view, four text views and a plain view, so callers
 * can reach them as final fields. The inflate overloads create the view tree and pass its root to
 * bind, which resolves each ID in a fixed order. bind returns a fully populated instance or throws
 * on the first missing ID, so no field is ever null.
 */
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class AdpItemUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivView1;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemSubno;

  @NonNull
  public final TextView tvSupplierTime;

  @NonNull
  public final TextView tvUnit;

  /**
   * Typed as View rather than a subclass, so bind performs no cast for it.
   */
  @NonNull
  public final View vV1;

  private AdpItemUnitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivView1,
      @NonNull TextView tvItemName, @NonNull TextView tvItemSubno, @NonNull TextView tvSupplierTime,
      @NonNull TextView tvUnit, @NonNull View vV1) {
    this.rootView = rootView;
    this.ivView1 = ivView1;
    this.tvItemName = tvItemName;
    this.tvItemSubno = tvItemSubno;
    this.tvSupplierTime = tvSupplierTime;
    this.tvUnit = tvUnit;
    this.vV1 = vV1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpItemUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root's layout parameters from XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpItemUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand with addView rather than by the inflater. A true flag
    // needs a non-null parent, or addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.adp_item_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return AdpItemUnitBinding.bind(root);
  }

  @NonNull
  public static AdpItemUnitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // A null result from any lookup jumps past the return to the throw below, with id naming the
    // view that was missing.
    missingId: {
      id = R.id.iv_view1;
      // The cast fails with a ClassCastException if a view with this ID exists but is not an
      // ImageView.
      ImageView ivView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivView1 == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_item_subno;
      TextView tvItemSubno = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemSubno == null) {
        break missingId;
      }

      id = R.id.tv_supplier_time;
      TextView tvSupplierTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSupplierTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, id);
      if (vV1 == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new AdpItemUnitBinding((ConstraintLayout) rootView, ivView1, tvItemName, tvItemSubno,
          tvSupplierTime, tvUnit, vV1);
    }
    // For example, a missing tv_unit leaves id equal to R.id.tv_unit, and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
