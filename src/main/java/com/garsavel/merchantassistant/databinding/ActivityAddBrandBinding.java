/*
 * Binds the views of the activity_add_brand layout. inflate builds the layout and passes its root
 * to bind, which finds each child by id in a fixed order and builds the binding only if every
 * required child exists. The brand code and name fields, the title bar, the save text and vV1 are
 * required. llBtn and vV2 are not required, so those two fields may be null and callers must check
 * them.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityAddBrandBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText etBrandCode;

  public final EditText etBrandName;

  /**
   * May be null when the layout has no ll_btn view, because bind does not require it.
   */
  public final RelativeLayout llBtn;

  public final TitleBar1Binding top;

  public final TextView tvSave;

  public final View vV1;

  /**
   * May be null: bind leaves it unchecked, unlike vV1.
   */
  public final View vV2;

  private ActivityAddBrandBinding(LinearLayout rootView, EditText etBrandCode,
      EditText etBrandName, RelativeLayout llBtn,
      TitleBar1Binding top, TextView tvSave, View vV1,
      View vV2) {
    this.rootView = rootView;
    this.etBrandCode = etBrandCode;
    this.etBrandName = etBrandName;
    this.llBtn = llBtn;
    this.top = top;
    this.tvSave = tvSave;
    this.vV1 = vV1;
    this.vV2 = vV2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAddBrandBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddBrandBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout root. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_add_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddBrandBinding bind(View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Checks run in the order listed, so when several views are missing the exception names only
    // the first one; for example, etBrandName is reported before tvSave.
    missingId: {
      id = R.ViewIds.etBrandCode;
      EditText etBrandCode = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.etBrandCode);
      if (etBrandCode == null) {
        break missingId;
      }

      id = R.ViewIds.etBrandName;
      EditText etBrandName = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.etBrandName);
      if (etBrandName == null) {
        break missingId;
      }

      // Optional view, may be null.
      RelativeLayout llBtn = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.ll_btn);

      // id is assigned only for required views. The optional lookup just above leaves it
      // unchanged, because an optional lookup never breaks.
      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, R.ViewIds.top);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.ViewIds.tvSave;
      TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tvSave);
      if (tvSave == null) {
        break missingId;
      }

      id = R.ViewIds.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v1);
      if (vV1 == null) {
        break missingId;
      }

      // Optional view, may be null.
      View vV2 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v2);

      // rootView is cast to LinearLayout, so binding a tree whose root is another type fails with
      // ClassCastException.
      return new ActivityAddBrandBinding((LinearLayout) rootView, etBrandCode, etBrandName, llBtn,
          binding_top, tvSave, vV1, vV2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
