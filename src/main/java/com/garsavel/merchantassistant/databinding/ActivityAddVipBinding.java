/*
 * Binds the views of the activity_add_vip layout to 41 public fields plus the root. inflate
 * creates the layout and passes its root to bind, which resolves every child by id and throws on
 * the first one that is absent. Unlike the brand binding, every child here is required, so a
 * returned instance never has a null field. The included title bar is converted to
 * TitleBar1Binding during the same bind. Only bind calls the private constructor, and that is what
 * keeps the non-null rule.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityAddVipBinding implements ViewBinding {
  /**
   * The root is typed ConstraintLayout, and getRoot returns that type, which is narrower than the
   * View the interface declares.
   */
  private final ConstraintLayout rootView;

  /**
   * The four cl fields hold nested ConstraintLayout children; they are the first views bind looks
   * up.
   */
  public final ConstraintLayout clV1;

  public final ConstraintLayout clV2;

  public final ConstraintLayout clV3;

  public final ConstraintLayout clV4;

  /**
   * The four EditText fields are the editable inputs; callers read their text, and this class
   * never does.
   */
  public final EditText etCardNo;

  public final EditText etJoint;

  public final EditText etName;

  public final EditText etTel;

  /**
   * ivV1 and ivV4 are the only numbered image views. Like every field here, they are non-null once
   * bind returns.
   */
  public final ImageView ivCategory;

  public final ImageView ivScan;

  public final ImageView ivV1;

  public final ImageView ivV4;

  /**
   * Holds the binding of the included title bar, built from the top view before this instance is
   * constructed.
   */
  public final TitleBar1Binding top;

  public final TextView tvBirthday;

  public final TextView tvBusiness;

  public final TextView tvCategory;

  public final TextView tvGender;

  public final TextView tvName;

  public final TextView tvRemark;

  /**
   * The numbered tvV fields skip some numbers (there is no 2, 6 or 17), so a field's number does
   * not give its position among the others.
   */
  public final TextView tvV1;

  public final TextView tvV10;

  public final TextView tvV11;

  public final TextView tvV12;

  public final TextView tvV13;

  public final TextView tvV14;

  public final TextView tvV15;

  public final TextView tvV16;

  public final TextView tvV18;

  public final TextView tvV3;

  public final TextView tvV4;

  public final TextView tvV5;

  public final TextView tvV7;

  public final TextView tvV8;

  public final TextView tvV9;

  /**
   * These fields are typed only as View, so a widget of any type under these ids binds without a
   * cast failure.
   */
  public final View vName;

  public final View vV1;

  public final View vV3;

  public final View vV4;

  public final View vV5;

  public final View vV7;

  public final View vV9;

  /**
   * Many parameters share a type, such as the fifteen numbered TextViews. Swapping two of them in
   * a call still compiles and silently binds the wrong views, so the call in bind must keep this
   * exact order.
   */
  private ActivityAddVipBinding(ConstraintLayout rootView,
      ConstraintLayout clV1, ConstraintLayout clV2,
      ConstraintLayout clV3, ConstraintLayout clV4,
      EditText etCardNo, EditText etJoint, EditText etName,
      EditText etTel, ImageView ivCategory, ImageView ivScan,
      ImageView ivV1, ImageView ivV4, TitleBar1Binding top,
      TextView tvBirthday, TextView tvBusiness, TextView tvCategory,
      TextView tvGender, TextView tvName, TextView tvRemark,
      TextView tvV1, TextView tvV10, TextView tvV11,
      TextView tvV12, TextView tvV13, TextView tvV14,
      TextView tvV15, TextView tvV16, TextView tvV18,
      TextView tvV3, TextView tvV4, TextView tvV5,
      TextView tvV7, TextView tvV8, TextView tvV9,
      View vName, View vV1, View vV3, View vV4,
      View vV5, View vV7, View vV9) {
    // Every field is final, so a binding's views cannot be replaced after construction; a fresh
    // inflate or bind is needed instead.
    this.rootView = rootView;
    this.clV1 = clV1;
    this.clV2 = clV2;
    this.clV3 = clV3;
    this.clV4 = clV4;
    this.etCardNo = etCardNo;
    this.etJoint = etJoint;
    this.etName = etName;
    this.etTel = etTel;
    this.ivCategory = ivCategory;
    this.ivScan = ivScan;
    this.ivV1 = ivV1;
    this.ivV4 = ivV4;
    this.top = top;
    this.tvBirthday = tvBirthday;
    this.tvBusiness = tvBusiness;
    this.tvCategory = tvCategory;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvV1 = tvV1;
    this.tvV10 = tvV10;
    this.tvV11 = tvV11;
    this.tvV12 = tvV12;
    this.tvV13 = tvV13;
    this.tvV14 = tvV14;
    this.tvV15 = tvV15;
    this.tvV16 = tvV16;
    this.tvV18 = tvV18;
    this.tvV3 = tvV3;
    this.tvV4 = tvV4;
    this.tvV5 = tvV5;
    this.tvV7 = tvV7;
    this.tvV8 = tvV8;
    this.tvV9 = tvV9;
    this.vName = vName;
    this.vV1 = vV1;
    this.vV3 = vV3;
    this.vV4 = vV4;
    this.vV5 = vV5;
    this.vV7 = vV7;
    this.vV9 = vV9;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, so the binding and the layout share one view
    // tree.
    return rootView;
  }

  public static ActivityAddVipBinding inflate(LayoutInflater inflater) {
    // Passing a null parent means the inflater has no container from which to generate layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  public static ActivityAddVipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the layout root itself. Attaching happens
    // only through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddVipBinding bind(View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw. id is
    // set before each lookup, so it names the view being checked when the jump happens.
    missingId: {
      id = R.ViewIds.cl_v1;
      // The cast assumes the id maps to a ConstraintLayout. A different widget type under that id
      // throws ClassCastException instead of reaching the missing-view path.
      ConstraintLayout clV1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_v1);
      if (clV1 == null) {
        break missingId;
      }

      id = R.ViewIds.cl_v2;
      ConstraintLayout clV2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_v2);
      if (clV2 == null) {
        break missingId;
      }

      id = R.ViewIds.cl_v3;
      ConstraintLayout clV3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_v3);
      if (clV3 == null) {
        break missingId;
      }

      id = R.ViewIds.cl_v4;
      ConstraintLayout clV4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.ViewIds.cl_v4);
      if (clV4 == null) {
        break missingId;
      }

      // Checks run in declaration order, so if both et_card_no and tv_gender are missing, only
      // et_card_no is reported.
      id = R.ViewIds.et_card_no;
      EditText etCardNo = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.et_card_no);
      if (etCardNo == null) {
        break missingId;
      }

      id = R.ViewIds.et_joint;
      EditText etJoint = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.et_joint);
      if (etJoint == null) {
        break missingId;
      }

      id = R.ViewIds.et_name;
      EditText etName = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.et_name);
      if (etName == null) {
        break missingId;
      }

      id = R.ViewIds.et_tel;
      EditText etTel = (EditText) ViewBindings.findChildViewById(rootView, R.ViewIds.et_tel);
      if (etTel == null) {
        break missingId;
      }

      id = R.ViewIds.iv_category;
      ImageView ivCategory = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_category);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.ViewIds.iv_scan;
      ImageView ivScan = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_scan);
      if (ivScan == null) {
        break missingId;
      }

      id = R.ViewIds.iv_v1;
      ImageView ivV1 = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_v1);
      if (ivV1 == null) {
        break missingId;
      }

      id = R.ViewIds.iv_v4;
      ImageView ivV4 = (ImageView) ViewBindings.findChildViewById(rootView, R.ViewIds.iv_v4);
      if (ivV4 == null) {
        break missingId;
      }

      // A missing top view breaks out like any other view. When it is found, it is turned into its
      // own binding before the next lookup runs.
      id = R.ViewIds.top;
      View top = ViewBindings.findChildViewById(rootView, R.ViewIds.top);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding binding_top = TitleBar1Binding.bind(top);

      id = R.ViewIds.tv_birthday;
      TextView tvBirthday = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_birthday);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.ViewIds.tv_business;
      TextView tvBusiness = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_business);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.ViewIds.tv_category;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_category);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.ViewIds.tv_gender;
      TextView tvGender = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_gender);
      if (tvGender == null) {
        break missingId;
      }

      id = R.ViewIds.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_name);
      if (tvName == null) {
        break missingId;
      }

      id = R.ViewIds.tv_remark;
      TextView tvRemark = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_remark);
      if (tvRemark == null) {
        break missingId;
      }

      // The numbered TextViews are checked in the string order of their ids (v1, v10 … v18, then
      // v3 … v9), not in numeric order. So a missing tv_v3 is reported only if tv_v1 through
      // tv_v18 are all present.
      id = R.ViewIds.tv_v1;
      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v1);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v10;
      TextView tvV10 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v10);
      if (tvV10 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v11;
      TextView tvV11 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v11);
      if (tvV11 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v12;
      TextView tvV12 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v12);
      if (tvV12 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v13;
      TextView tvV13 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v13);
      if (tvV13 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v14;
      TextView tvV14 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v14);
      if (tvV14 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v15;
      TextView tvV15 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v15);
      if (tvV15 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v16;
      TextView tvV16 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v16);
      if (tvV16 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v18;
      TextView tvV18 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v18);
      if (tvV18 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v3;
      TextView tvV3 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v3);
      if (tvV3 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v4;
      TextView tvV4 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v4);
      if (tvV4 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v5;
      TextView tvV5 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v5);
      if (tvV5 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v7;
      TextView tvV7 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v7);
      if (tvV7 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v8;
      TextView tvV8 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v8);
      if (tvV8 == null) {
        break missingId;
      }

      id = R.ViewIds.tv_v9;
      TextView tvV9 = (TextView) ViewBindings.findChildViewById(rootView, R.ViewIds.tv_v9);
      if (tvV9 == null) {
        break missingId;
      }

      // The last seven lookups are untyped View with no cast, so only absence, not type, can make
      // them fail.
      id = R.ViewIds.v_name;
      View vName = ViewBindings.findChildViewById(rootView, R.ViewIds.v_name);
      if (vName == null) {
        break missingId;
      }

      id = R.ViewIds.v_v1;
      View vV1 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v1);
      if (vV1 == null) {
        break missingId;
      }

      id = R.ViewIds.v_v3;
      View vV3 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v3);
      if (vV3 == null) {
        break missingId;
      }

      id = R.ViewIds.v_v4;
      View vV4 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v4);
      if (vV4 == null) {
        break missingId;
      }

      id = R.ViewIds.v_v5;
      View vV5 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v5);
      if (vV5 == null) {
        break missingId;
      }

      id = R.ViewIds.v_v7;
      View vV7 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v7);
      if (vV7 == null) {
        break missingId;
      }

      id = R.ViewIds.v_v9;
      View vV9 = ViewBindings.findChildViewById(rootView, R.ViewIds.v_v9);
      if (vV9 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so a tree whose root is another type throws
      // ClassCastException here, even after all the lookups have succeeded.
      return new ActivityAddVipBinding((ConstraintLayout) rootView, clV1, clV2, clV3, clV4,
          etCardNo, etJoint, etName, etTel, ivCategory, ivScan, ivV1, ivV4, binding_top, tvBirthday,
          tvBusiness, tvCategory, tvGender, tvName, tvRemark, tvV1, tvV10, tvV11, tvV12, tvV13,
          tvV14, tvV15, tvV16, tvV18, tvV3, tvV4, tvV5, tvV7, tvV8, tvV9, vName, vV1, vV3, vV4, vV5,
          vV7, vV9);
    }
    // Reached only through a break. getResourceName renders id in package:type/name form, so a
    // missing et_name gives a message ending in id/et_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
