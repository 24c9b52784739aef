/*
 * Gives typed access to the dialog_customize_recharge_packer layout under a ConstraintLayout root:
 * two EditTexts, two TextViews, and an included layout exposed as a nested
 * DialogDownButtonBinding. inflate builds the tree and ends in bind, which resolves each child by
 * ID in turn and throws, naming the first absent one. The included layout is checked for presence
 * here and then handed to DialogDownButtonBinding.bind.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogCustomizeRechargePackerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText etCzAmt;

  public final EditText etZsAmt;

  /**
   * Holds a nested binding, not a View, so callers reach the included layout's children through
   * this field.
   */
  public final DialogDownButtonBinding layoutBottom;

  public final TextView tvCzAmtHint;

  public final TextView tvZsAmtHint;

  private DialogCustomizeRechargePackerBinding(ConstraintLayout rootView, EditText etCzAmt,
      EditText etZsAmt, DialogDownButtonBinding layoutBottom, TextView tvCzAmtHint,
      TextView tvZsAmtHint) {
    this.rootView = rootView;
    this.etCzAmt = etCzAmt;
    this.etZsAmt = etZsAmt;
    this.layoutBottom = layoutBottom;
    this.tvCzAmtHint = tvCzAmtHint;
    this.tvZsAmtHint = tvZsAmtHint;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogCustomizeRechargePackerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCustomizeRechargePackerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_customize_recharge_packer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCustomizeRechargePackerBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_cz_amt;
      EditText etCzAmt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCzAmt == null) {
        break missingId;
      }

      id = R.id.et_zs_amt;
      EditText etZsAmt = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etZsAmt == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // Found as a plain View with no cast, since only its presence is checked here before it is
      // handed on.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // An exception thrown inside this nested bind propagates straight out of this method. It
      // happens before tv_cz_amt_hint and tv_zs_amt_hint are looked up and is not reported through
      // the id-based message below.
      DialogDownButtonBinding binding_layoutBottom = DialogDownButtonBinding.bind(layoutBottom);

      id = R.id.tv_cz_amt_hint;
      TextView tvCzAmtHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCzAmtHint == null) {
        break missingId;
      }

      id = R.id.tv_zs_amt_hint;
      TextView tvZsAmtHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZsAmtHint == null) {
        break missingId;
      }

      return new DialogCustomizeRechargePackerBinding((ConstraintLayout) rootView, etCzAmt, etZsAmt,
          binding_layoutBottom, tvCzAmtHint, tvZsAmtHint);
    }
    // Example: if only tv_zs_amt_hint is missing, the four earlier steps, including the nested
    // bind, succeed and the message names tv_zs_amt_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
