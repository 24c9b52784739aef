/*
 * Wraps one inflated item_generate_delivery_out_detail row and exposes its three EditText inputs,
 * its labels, two nested containers and a plain View as final fields. inflate always ends in bind,
 * which searches for twelve children in declaration order and aborts on the first absent one. The
 * root is stored twice, as rootView and as cl. The class holds no other state and never reassigns
 * a field after construction.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ItemGenerateDeliveryOutDetailBinding implements ViewBinding {
  /**
   * Same object as cl; getRoot returns it typed as LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * Filled by casting the root in bind rather than by a lookup, since the child search never
   * returns the root itself.
   */
  public final LinearLayout cl;

  public final EditText etDelivery;

  public final EditText etMaoZhong;

  public final EditText etPcs;

  public final TextView ivState;

  public final LinearLayout ll;

  public final ConstraintLayout llDelivery;

  public final TextView tvFreshItemSpec;

  public final TextView tvGoodsName;

  public final TextView tvRequestNum;

  public final TextView tvRequestNumUnit;

  public final TextView tvStockUnit;

  /**
   * Declared as a plain View, so bind stores whatever view carries this ID without a cast; only
   * its absence can fail.
   */
  public final View view1;

  private ItemGenerateDeliveryOutDetailBinding(LinearLayout rootView, LinearLayout cl,
      EditText etDelivery, EditText etMaoZhong, EditText etPcs, TextView ivState, LinearLayout ll,
      ConstraintLayout llDelivery, TextView tvFreshItemSpec, TextView tvGoodsName,
      TextView tvRequestNum, TextView tvRequestNumUnit, TextView tvStockUnit, View view1) {
    this.rootView = rootView;
    this.cl = cl;
    this.etDelivery = etDelivery;
    this.etMaoZhong = etMaoZhong;
    this.etPcs = etPcs;
    this.ivState = ivState;
    this.ll = ll;
    this.llDelivery = llDelivery;
    this.tvFreshItemSpec = tvFreshItemSpec;
    this.tvGoodsName = tvGoodsName;
    this.tvRequestNum = tvRequestNum;
    this.tvRequestNumUnit = tvRequestNumUnit;
    this.tvStockUnit = tvStockUnit;
    this.view1 = view1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemGenerateDeliveryOutDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGenerateDeliveryOutDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so root is the row and not the parent;
    // parent here only shapes layout parameters.
    View root = inflater.inflate(R.layout.item_generate_delivery_out_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemGenerateDeliveryOutDetailBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Every break jumps past this block with id set to the ID that failed, so one exception path
    // serves all twelve lookups.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException before any child is
      // searched.
      LinearLayout cl = (LinearLayout) rootView;

      // The ID constant is et_delivery while the field is etDelivery; renaming one does not rename
      // the other.
      id = R.ViewIds.et_delivery;
      EditText etDelivery = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etDelivery == null) {
        break missingId;
      }

      id = R.ViewIds.etMaoZhong;
      EditText etMaoZhong = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMaoZhong == null) {
        break missingId;
      }

      id = R.ViewIds.etPcs;
      EditText etPcs = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPcs == null) {
        break missingId;
      }

      id = R.ViewIds.iv_state;
      TextView ivState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.ViewIds.ll;
      LinearLayout ll = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.ViewIds.ll_delivery;
      // Cast to ConstraintLayout, unlike the LinearLayout root and ll; a view of another class
      // under this ID throws ClassCastException.
      ConstraintLayout llDelivery = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDelivery == null) {
        break missingId;
      }

      id = R.ViewIds.tv_fresh_item_spec;
      TextView tvFreshItemSpec = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreshItemSpec == null) {
        break missingId;
      }

      id = R.ViewIds.tvGoodsName;
      TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.ViewIds.tvRequestNum;
      TextView tvRequestNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRequestNum == null) {
        break missingId;
      }

      id = R.ViewIds.tvRequestNumUnit;
      TextView tvRequestNumUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRequestNumUnit == null) {
        break missingId;
      }

      id = R.ViewIds.tvStockUnit;
      TextView tvStockUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStockUnit == null) {
        break missingId;
      }

      id = R.ViewIds.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ItemGenerateDeliveryOutDetailBinding((LinearLayout) rootView, cl, etDelivery,
          etMaoZhong, etPcs, ivState, ll, llDelivery, tvFreshItemSpec, tvGoodsName, tvRequestNum,
          tvRequestNumUnit, tvStockUnit, view1);
    }
    // Example: if etPcs is absent, id still holds R.ViewIds.etPcs and the message ends with that
    // ID's full name. The later views, from ivState through view1, are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
