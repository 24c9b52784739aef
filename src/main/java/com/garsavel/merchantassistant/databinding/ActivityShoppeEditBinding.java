/*
 * Wraps an inflated activity_shoppe_edit layout and holds a typed reference for each of its
 * eighteen required child IDs, plus the root. Callers either inflate the layout or pass an
 * existing root to bind, and both paths end in bind. bind looks up every ID, wraps the view with
 * ID top in a TitleBar1Binding, and only then calls the private constructor. A layout missing any
 * required view never yields an instance, because bind stops at the first absent ID and throws a
 * NullPointerException naming it. All fields are final, so the references are fixed once the
 * binding exists.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivityShoppeEditBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete ConstraintLayout type.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout colTopTitle;

  public final TextView contact;

  /**
   * Editable field; the similarly named tvXddBranchNo below is a plain TextView, and the two are
   * found under separate IDs and are both required.
   */
  public final EditText etXddBranchNo;

  public final TextView goods;

  public final ImageView ivGoods;

  public final ImageView ivOperator;

  public final TextView name;

  public final TextView nameMi;

  public final TextView operator;

  public final RecyclerView rvGoods;

  public final RecyclerView rvOperator;

  public final TextView tel;

  /**
   * Holds the TitleBar1Binding made from the view with ID top, not that view itself.
   */
  public final TitleBar1Binding top;

  public final EditText tvContact;

  public final EditText tvName;

  public final EditText tvTel;

  public final TextView tvXddBranchNo;

  public final TextView tvXddCode;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityShoppeEditBinding(ConstraintLayout rootView,
      ConstraintLayout colTopTitle, TextView contact,
      EditText etXddBranchNo, TextView goods, ImageView ivGoods,
      ImageView ivOperator, TextView name, TextView nameMi,
      TextView operator, RecyclerView rvGoods, RecyclerView rvOperator,
      TextView tel, TitleBar1Binding top, EditText tvContact,
      EditText tvName, EditText tvTel, TextView tvXddBranchNo,
      TextView tvXddCode) {
    this.rootView = rootView;
    this.colTopTitle = colTopTitle;
    this.contact = contact;
    this.etXddBranchNo = etXddBranchNo;
    this.goods = goods;
    this.ivGoods = ivGoods;
    this.ivOperator = ivOperator;
    this.name = name;
    this.nameMi = nameMi;
    this.operator = operator;
    this.rvGoods = rvGoods;
    this.rvOperator = rvOperator;
    this.tel = tel;
    this.top = top;
    this.tvContact = tvContact;
    this.tvName = tvName;
    this.tvTel = tvTel;
    this.tvXddBranchNo = tvXddBranchNo;
    this.tvXddCode = tvXddCode;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout params are applied.
   */
  public static ActivityShoppeEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is then called on it;
   * with a null parent the root is only inflated.
   */
  public static ActivityShoppeEditBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent rather than the layout root, and bind needs the layout root; parent is still
    // passed so the root takes its layout params from it.
    View root = inflater.inflate(R.layout.activity_shoppe_edit, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child before binding, so bind receives the same root
      // whether or not it is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and each result is cast to the class its field declares; the
   * first null ends the labeled block. For example, if both contact and goods are absent, the
   * message names only contact, because contact is tried first and goods is never looked up.
   */
  public static ActivityShoppeEditBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.col_top_title;
      // A view found under this ID but of another class fails this cast with ClassCastException
      // instead of reaching the missing-view error.
      ConstraintLayout colTopTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (colTopTitle == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.et_xdd_branch_no;
      EditText etXddBranchNo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etXddBranchNo == null) {
        break missingId;
      }

      id = R.id.goods;
      TextView goods = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goods == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      ImageView ivGoods = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_operator;
      ImageView ivOperator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOperator == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_mi;
      TextView nameMi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameMi == null) {
        break missingId;
      }

      id = R.id.operator;
      TextView operator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.rv_goods;
      RecyclerView rvGoods = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.rv_operator;
      RecyclerView rvOperator = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvOperator == null) {
        break missingId;
      }

      id = R.id.tel;
      TextView tel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.top;
      // Looked up as a plain View because it is handed to TitleBar1Binding.bind rather than stored
      // directly.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding bindingTop = TitleBar1Binding.bind(top);

      id = R.id.tv_contact;
      EditText tvContact = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_name;
      EditText tvName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tel;
      EditText tvTel = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.tv_xdd_branch_no;
      TextView tvXddBranchNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvXddBranchNo == null) {
        break missingId;
      }

      id = R.id.tv_xdd_code;
      TextView tvXddCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvXddCode == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root's own class is never checked above, so
      // a root that is not a ConstraintLayout fails this cast.
      return new ActivityShoppeEditBinding((ConstraintLayout) rootView, colTopTitle, contact,
          etXddBranchNo, goods, ivGoods, ivOperator, name, nameMi, operator, rvGoods, rvOperator,
          tel, bindingTop, tvContact, tvName, tvTel, tvXddBranchNo, tvXddCode);
    }
    // id still holds the ID whose lookup failed; getResourceName gives it in package:type/entry
    // form, such as a name ending in id/tel.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown here so that a broken layout fails when the binding is created, not later at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
