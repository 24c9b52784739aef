/*
 * Binds the dialog_discount_item_new layout, whose root is a LinearLayout, to typed fields for its
 * twenty-three child views, so callers use fields instead of repeated view lookups. Both inflate
 * overloads parse the layout and pass the root to bind. bind looks up each child by resource id in
 * a fixed order and builds the instance through the private constructor. The binding keeps only
 * final view references, so it belongs to the one view tree it was built from. If any required
 * child is absent, bind throws instead of returning a partial binding.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogDiscountItemNewBinding implements ViewBinding {
  /**
   * The layout's root, returned unchanged by getRoot; it is the same object that was passed to
   * bind.
   */
  private final LinearLayout rootView;

  /**
   * Held as a TextView, not an EditText, so callers get no editable-text API through this field,
   * unlike edMemo and the other EditText fields below.
   */
  public final TextView edDiscountLastTime;

  public final EditText edMemo;

  public final EditText edOriginalNum;

  public final EditText edPrintNum;

  public final TextView edProductDate;

  /**
   * A ConstraintLayout positioning helper; bind still requires it to be present in the tree like
   * any other child.
   */
  public final Guideline guideline1;

  public final ImageButton ivAdd;

  public final ImageButton ivRight;

  /**
   * Only located here; no adapter or layout manager is set, so the caller must supply both before
   * the list shows anything.
   */
  public final RecyclerView rvDiscountTime;

  public final TextView tvDiscountLastTime;

  public final TextView tvId;

  public final TextView tvMemo;

  public final TextView tvMoney;

  public final TextView tvName;

  public final TextView tvOriginalPrice;

  public final TextView tvSalePrice;

  public final TextView tvUnitNo;

  public final TextView tvV1;

  public final TextView tvV2;

  public final TextView tvV3;

  public final TextView tvV4;

  public final TextView tvV5;

  /**
   * The tvV fields run from tvV1 to tvV5 and then tvV7, with no tvV6; they mirror exactly the ids
   * that bind requires.
   */
  public final TextView tvV7;

  /**
   * Private, so the only way to get an instance is through bind (directly or via inflate), and
   * that happens only after every lookup succeeded; as a result no field of a constructed binding
   * is null.
   */
  private DialogDiscountItemNewBinding(LinearLayout rootView,
      TextView edDiscountLastTime, EditText edMemo,
      EditText edOriginalNum, EditText edPrintNum,
      TextView edProductDate, Guideline guideline1, ImageButton ivAdd,
      ImageButton ivRight, RecyclerView rvDiscountTime,
      TextView tvDiscountLastTime, TextView tvId, TextView tvMemo,
      TextView tvMoney, TextView tvName, TextView tvOriginalPrice,
      TextView tvSalePrice, TextView tvUnitNo, TextView tvV1,
      TextView tvV2, TextView tvV3, TextView tvV4,
      TextView tvV5, TextView tvV7) {
    this.rootView = rootView;
    this.edDiscountLastTime = edDiscountLastTime;
    this.edMemo = edMemo;
    this.edOriginalNum = edOriginalNum;
    this.edPrintNum = edPrintNum;
    this.edProductDate = edProductDate;
    this.guideline1 = guideline1;
    this.ivAdd = ivAdd;
    this.ivRight = ivRight;
    this.rvDiscountTime = rvDiscountTime;
    this.tvDiscountLastTime = tvDiscountLastTime;
    this.tvId = tvId;
    this.tvMemo = tvMemo;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSalePrice = tvSalePrice;
    this.tvUnitNo = tvUnitNo;
    this.tvV1 = tvV1;
    this.tvV2 = tvV2;
    this.tvV3 = tvV3;
    this.tvV4 = tvV4;
    this.tvV5 = tvV5;
    this.tvV7 = tvV7;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * itself, for example as a dialog's content view.
   */
  public static DialogDiscountItemNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDiscountItemNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Passing the parent still lets it build matching layout params. The optional
    // attach is done by addView, and with a null parent and attachToParent true that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_discount_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: the final cast to LinearLayout throws
   * ClassCastException for any other root type, and a tree without these ids ends in the
   * NullPointerException below.
   */
  public static DialogDiscountItemNewBinding bind(View rootView) {
    // Always holds the id of the most recent lookup, so when a lookup fails, the code after the
    // block can name the view that was not found.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, which stops
    // at the first absent view instead of checking the rest.
    missingId: {
      id = R.id.ed_discountLastTime;
      // findChildViewById searches the descendants of rootView; each cast assumes the view type
      // declared in the layout for that id.
      TextView edDiscountLastTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (edDiscountLastTime == null) {
        break missingId;
      }

      id = R.id.ed_memo;
      EditText edMemo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edMemo == null) {
        break missingId;
      }

      id = R.id.ed_original_num;
      EditText edOriginalNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edOriginalNum == null) {
        break missingId;
      }

      id = R.id.ed_print_num;
      EditText edPrintNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edPrintNum == null) {
        break missingId;
      }

      id = R.id.ed_productDate;
      TextView edProductDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (edProductDate == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageButton ivAdd = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageButton ivRight = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rvDiscountTime;
      RecyclerView rvDiscountTime = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvDiscountTime == null) {
        break missingId;
      }

      id = R.id.tv_discountLastTime;
      TextView tvDiscountLastTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLastTime == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_unitNo;
      TextView tvUnitNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitNo == null) {
        break missingId;
      }

      id = R.id.tv_v1;
      TextView tvV1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV1 == null) {
        break missingId;
      }

      id = R.id.tv_v2;
      TextView tvV2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV2 == null) {
        break missingId;
      }

      id = R.id.tv_v3;
      TextView tvV3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV3 == null) {
        break missingId;
      }

      id = R.id.tv_v4;
      TextView tvV4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV4 == null) {
        break missingId;
      }

      id = R.id.tv_v5;
      TextView tvV5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV5 == null) {
        break missingId;
      }

      id = R.id.tv_v7;
      TextView tvV7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV7 == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null views.
      return new DialogDiscountItemNewBinding((LinearLayout) rootView, edDiscountLastTime, edMemo,
          edOriginalNum, edPrintNum, edProductDate, guideline1, ivAdd, ivRight, rvDiscountTime,
          tvDiscountLastTime, tvId, tvMemo, tvMoney, tvName, tvOriginalPrice, tvSalePrice, tvUnitNo,
          tvV1, tvV2, tvV3, tvV4, tvV5, tvV7);
    }
    // getResourceName turns the int id into its package:type/entry form, for example
    // com.garsavel.merchantassistant:id/ed_memo when ed_memo was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
