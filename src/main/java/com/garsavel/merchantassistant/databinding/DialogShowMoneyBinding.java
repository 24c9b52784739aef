/*
 * Binds the show-money dialog layout, a ConstraintLayout root, to cancel and ok text views, a
 * ClearEditText amount field and two plain views. inflate builds the tree from
 * R.layout.dialog_show_money and passes it to bind. bind requires all five views and otherwise
 * throws with the first missing id.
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
import com.garsavel.merchantassistant.ui.view.ClearEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogShowMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  /**
   * bind casts the view with id tv_money to ClearEditText, so the layout must declare that class
   * or a subclass for this id.
   */
  @NonNull
  public final ClearEditText tvMoney;

  @NonNull
  public final TextView tvOk;

  /**
   * Required, unlike the nullable dividers of the delivery-center binding. If v_d_v1 or v_d_v2 is
   * missing, bind throws.
   */
  @NonNull
  public final View vDV1;

  @NonNull
  public final View vDV2;

  private DialogShowMoneyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull ClearEditText tvMoney, @NonNull TextView tvOk, @NonNull View vDV1,
      @NonNull View vDV2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvMoney = tvMoney;
    this.tvOk = tvOk;
    this.vDV1 = vDV1;
    this.vDV2 = vDV2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the inflated layout itself. When attachToParent is
    // true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowMoneyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in the order cancel, money, ok, v_d_v1, v_d_v2. For example, if tv_money and
      // v_d_v2 are both missing, the break happens at tv_money and only that resource name is
      // reported.
      id = R.ViewIds.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.ViewIds.tv_money;
      ClearEditText tvMoney = (ClearEditText) ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.ViewIds.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.ViewIds.v_d_v1;
      // Typed as a plain View, so this lookup checks presence only and applies no cast.
      View vDV1 = ViewBindings.findChildViewById(rootView, id);
      if (vDV1 == null) {
        break missingId;
      }

      id = R.ViewIds.v_d_v2;
      View vDV2 = ViewBindings.findChildViewById(rootView, id);
      if (vDV2 == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new DialogShowMoneyBinding((ConstraintLayout) rootView, tvCancel, tvMoney, tvOk, vDV1,
          vDV2);
    }
    // Reached only through a break. The message text is built from the resource name of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
