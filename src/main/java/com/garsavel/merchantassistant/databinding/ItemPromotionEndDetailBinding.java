/*
 * Turns the item_promotion_end_detail layout into an object holding its checkbox and four text
 * views: inflate builds the view tree and passes its root to bind, which finds each child and only
 * then calls the private constructor. Because bind throws at the first missing child, every public
 * field of a returned binding is non-null.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemPromotionEndDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSerialNo;

  @NonNull
  public final TextView tvSubno;

  /**
   * Private, so a binding can only come from bind, and therefore only exists once all children
   * have been found.
   */
  private ItemPromotionEndDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvSerialNo, @NonNull TextView tvSubno) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvSerialNo = tvSerialNo;
    this.tvSubno = tvSubno;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionEndDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionEndDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the call returns the item
    // root itself rather than the parent; with attachToParent true the parent must be non-null, as
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_promotion_end_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionEndDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // If tv_name and tv_subno are both absent, only tv_name is reported, since the lookups run
      // in this order and stop at the first null.
      id = R.id.cb_select;
      CheckBox cbSelect = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_serial_no;
      TextView tvSerialNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNo == null) {
        break missingId;
      }

      id = R.id.tv_subno;
      TextView tvSubno = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubno == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new ItemPromotionEndDetailBinding((ConstraintLayout) rootView, cbSelect, tvDesc,
          tvName, tvSerialNo, tvSubno);
    }
    // id still holds the id that failed, which getResourceName gives in package:type/entry form,
    // such as com.garsavel.merchantassistant:id/cb_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
