/*
 * Binds the activity_sort_group_editor layout and keeps a typed reference for each of its
 * twenty-three required child IDs, among them a Guideline, a RadioGroup, two RadioButtons, two
 * RecyclerViews and a nested TitleBar1Binding for top. inflate creates the ConstraintLayout root
 * and hands it to bind. bind visits the IDs in a fixed order and builds the binding through the
 * private constructor only after all of them are found. If an ID is absent, bind stops there and
 * throws a NullPointerException carrying its resource name, so it never returns a binding with a
 * view left unfound.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class ActivitySortGroupEditorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout colTopTitle;

  public final EditText etCode;

  public final EditText etName;

  /**
   * A Guideline is a ConstraintLayout helper view; it is still looked up and required like any
   * other child.
   */
  public final Guideline glDivider;

  public final ImageView imgAddGoods;

  public final ImageView imgAddOper;

  public final ImageView imgAreaArrow;

  /**
   * This field is a TextView, and bind casts its lookup to TextView, so the layout must declare a
   * TextView under img_coupon_type.
   */
  public final TextView imgCouponType;

  public final TextView operator;

  /**
   * rbBulk and rbWhole are looked up from the root independently of rgType, and each must be
   * present on its own.
   */
  public final RadioButton rbBulk;

  public final RadioButton rbWhole;

  /**
   * Found by its own ID, not derived from the two radio buttons; a missing group fails bind even
   * when both buttons exist.
   */
  public final RadioGroup rgType;

  public final RecyclerView rvGoods;

  public final RecyclerView rvOperator;

  public final TitleBar1Binding top;

  public final TextView tvArea;

  public final TextView tvAreaMi;

  public final TextView tvAreaSelect;

  /**
   * A TextView distinct from the editable etCode; each has its own ID and both are required.
   */
  public final TextView tvCode;

  public final TextView tvCodeMi;

  public final TextView tvGoods;

  public final TextView tvName;

  public final TextView tvNameMi;

  /**
   * Private, so every instance comes from bind after all twenty-three lookups returned non-null;
   * arguments are stored in the order the fields are declared.
   */
  private ActivitySortGroupEditorBinding(ConstraintLayout rootView,
      ConstraintLayout colTopTitle, EditText etCode, EditText etName,
      Guideline glDivider, ImageView imgAddGoods, ImageView imgAddOper,
      ImageView imgAreaArrow, TextView imgCouponType, TextView operator,
      RadioButton rbBulk, RadioButton rbWhole, RadioGroup rgType,
      RecyclerView rvGoods, RecyclerView rvOperator, TitleBar1Binding top,
      TextView tvArea, TextView tvAreaMi, TextView tvAreaSelect,
      TextView tvCode, TextView tvCodeMi, TextView tvGoods,
      TextView tvName, TextView tvNameMi) {
    this.rootView = rootView;
    this.colTopTitle = colTopTitle;
    this.etCode = etCode;
    this.etName = etName;
    this.glDivider = glDivider;
    this.imgAddGoods = imgAddGoods;
    this.imgAddOper = imgAddOper;
    this.imgAreaArrow = imgAreaArrow;
    this.imgCouponType = imgCouponType;
    this.operator = operator;
    this.rbBulk = rbBulk;
    this.rbWhole = rbWhole;
    this.rgType = rgType;
    this.rvGoods = rvGoods;
    this.rvOperator = rvOperator;
    this.top = top;
    this.tvArea = tvArea;
    this.tvAreaMi = tvAreaMi;
    this.tvAreaSelect = tvAreaSelect;
    this.tvCode = tvCode;
    this.tvCodeMi = tvCodeMi;
    this.tvGoods = tvGoods;
    this.tvName = tvName;
    this.tvNameMi = tvNameMi;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and no parent layout params apply.
   */
  public static ActivitySortGroupEditorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  public static ActivitySortGroupEditorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of the parent, which bind needs as the
    // root to search under.
    View root = inflater.inflate(R.layout.activity_sort_group_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, casts the result to its field's class, and breaks out of
   * the labeled block on null. For example, if rg_type and tv_area are both missing, the lookups
   * from col_top_title through rb_whole succeed, rg_type fails first and is named in the error,
   * and tv_area is never tried.
   */
  public static ActivitySortGroupEditorBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.col_top_title;
      ConstraintLayout colTopTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (colTopTitle == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.gl_divider;
      // A view of another class under gl_divider would fail this cast with ClassCastException
      // rather than reach the missing-view message.
      Guideline glDivider = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (glDivider == null) {
        break missingId;
      }

      id = R.id.img_add_goods;
      ImageView imgAddGoods = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAddGoods == null) {
        break missingId;
      }

      id = R.id.img_add_oper;
      ImageView imgAddOper = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAddOper == null) {
        break missingId;
      }

      id = R.id.img_area_arrow;
      ImageView imgAreaArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgAreaArrow == null) {
        break missingId;
      }

      id = R.id.img_coupon_type;
      TextView imgCouponType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imgCouponType == null) {
        break missingId;
      }

      id = R.id.operator;
      TextView operator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.rb_bulk;
      RadioButton rbBulk = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbBulk == null) {
        break missingId;
      }

      id = R.id.rb_whole;
      RadioButton rbWhole = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbWhole == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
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

      id = R.id.top;
      // Kept as a plain View because only TitleBar1Binding.bind uses it; the field stores the
      // resulting binding.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      TitleBar1Binding bindingTop = TitleBar1Binding.bind(top);

      id = R.id.tv_area;
      TextView tvArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_mi;
      TextView tvAreaMi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaMi == null) {
        break missingId;
      }

      id = R.id.tv_area_select;
      TextView tvAreaSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaSelect == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // This ID is spelled tvCodeMi, unlike tv_area_mi and tv_name_mi, so the layout must use
      // exactly this spelling for the lookup to succeed.
      id = R.id.tvCodeMi;
      TextView tvCodeMi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCodeMi == null) {
        break missingId;
      }

      id = R.id.tv_goods;
      TextView tvGoods = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_mi;
      TextView tvNameMi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameMi == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast to ConstraintLayout is not checked
      // earlier and throws ClassCastException for a root of another class.
      return new ActivitySortGroupEditorBinding((ConstraintLayout) rootView, colTopTitle, etCode,
          etName, glDivider, imgAddGoods, imgAddOper, imgAreaArrow, imgCouponType, operator, rbBulk,
          rbWhole, rgType, rvGoods, rvOperator, bindingTop, tvArea, tvAreaMi, tvAreaSelect, tvCode,
          tvCodeMi, tvGoods, tvName, tvNameMi);
    }
    // id still holds the failed lookup's ID, and getResourceName turns it into package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
