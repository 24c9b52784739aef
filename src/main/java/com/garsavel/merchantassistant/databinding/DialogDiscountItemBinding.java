/*
 * Gives typed references into the dialog_discount_item layout: three edit fields, two radio
 * buttons with a radio group, a column of text views and several rows. The root is held as a plain
 * View, so any root type is accepted without a cast. bind checks twenty-three required views in a
 * fixed order and throws for the first one missing, while seven others are stored as null when
 * absent. inflate builds the tree from the layout and delegates to bind, so both paths produce
 * bindings built the same way.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogDiscountItemBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, which is why bind passes rootView through without a
   * cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText edDiscount;

  @NonNull
  public final EditText edOriginalNum;

  @NonNull
  public final EditText edPrintNum;

  @Nullable
  public final Guideline guideline1;

  /**
   * bind looks up the two radio buttons separately from rgDiscountType and does not check that
   * they sit inside that group.
   */
  @NonNull
  public final RadioButton rbDiscountTypeToDiscount;

  @NonNull
  public final RadioButton rbDiscountTypeToPrice;

  @NonNull
  public final RadioGroup rgDiscountType;

  @Nullable
  public final LinearLayout row1;

  @Nullable
  public final LinearLayout row2;

  @Nullable
  public final LinearLayout row4;

  @Nullable
  public final LinearLayout row5;

  /**
   * row6 is the only row bind requires; rows 1, 2, 4 and 5 may be null.
   */
  @NonNull
  public final LinearLayout row6;

  @Nullable
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvDisMoney;

  @NonNull
  public final TextView tvDiscountHint;

  @NonNull
  public final TextView tvDiscountHint2;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvUnitNo;

  @NonNull
  public final TextView tvV1;

  @NonNull
  public final TextView tvV2;

  @NonNull
  public final TextView tvV3;

  @NonNull
  public final TextView tvV4;

  @NonNull
  public final TextView tvV5;

  @NonNull
  public final TextView tvV6;

  @NonNull
  public final TextView tvV7;

  @Nullable
  public final LinearLayout weightRow;

  /**
   * The parameter order matches the field order and the argument order in bind. Swapping two
   * TextView arguments would still compile but would wire the wrong views to the fields.
   */
  private DialogDiscountItemBinding(@NonNull View rootView, @NonNull EditText edDiscount,
      @NonNull EditText edOriginalNum, @NonNull EditText edPrintNum, @Nullable Guideline guideline1,
      @NonNull RadioButton rbDiscountTypeToDiscount, @NonNull RadioButton rbDiscountTypeToPrice,
      @NonNull RadioGroup rgDiscountType, @Nullable LinearLayout row1, @Nullable LinearLayout row2,
      @Nullable LinearLayout row4, @Nullable LinearLayout row5, @NonNull LinearLayout row6,
      @Nullable LinearLayout titleContainer, @NonNull TextView tvDisMoney,
      @NonNull TextView tvDiscountHint, @NonNull TextView tvDiscountHint2, @NonNull TextView tvId,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvSalePrice, @NonNull TextView tvUnitNo, @NonNull TextView tvV1,
      @NonNull TextView tvV2, @NonNull TextView tvV3, @NonNull TextView tvV4,
      @NonNull TextView tvV5, @NonNull TextView tvV6, @NonNull TextView tvV7,
      @Nullable LinearLayout weightRow) {
    this.rootView = rootView;
    this.edDiscount = edDiscount;
    this.edOriginalNum = edOriginalNum;
    this.edPrintNum = edPrintNum;
    this.guideline1 = guideline1;
    this.rbDiscountTypeToDiscount = rbDiscountTypeToDiscount;
    this.rbDiscountTypeToPrice = rbDiscountTypeToPrice;
    this.rgDiscountType = rgDiscountType;
    this.row1 = row1;
    this.row2 = row2;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.titleContainer = titleContainer;
    this.tvDisMoney = tvDisMoney;
    this.tvDiscountHint = tvDiscountHint;
    this.tvDiscountHint2 = tvDiscountHint2;
    this.tvId = tvId;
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
    this.tvV6 = tvV6;
    this.tvV7 = tvV7;
    this.weightRow = weightRow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and a true attachToParent requires a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_discount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View as root. The required ids must be found by findChildViewById, which searches
   * the root's children and not the root itself.
   */
  @NonNull
  public static DialogDiscountItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view;
    // guideline1, row1, row2, row4, row5, titleContainer and weightRow are optional.
    int id;
    // Lookups follow the field order, so an error names the earliest missing required view in this
    // order, which may differ from its position in the layout file.
    missingId: {
      id = R.id.ed_discount;
      EditText edDiscount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edDiscount == null) {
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

      // Optional lookup: it assigns id but never breaks, so a missing guideline leaves a null
      // field instead of an error.
      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);

      id = R.id.rb_discount_type_to_discount;
      // If a view with this id has another type, ClassCastException is thrown here instead of the
      // missing-view error.
      RadioButton rbDiscountTypeToDiscount = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbDiscountTypeToDiscount == null) {
        break missingId;
      }

      id = R.id.rb_discount_type_to_price;
      RadioButton rbDiscountTypeToPrice = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbDiscountTypeToPrice == null) {
        break missingId;
      }

      id = R.id.rg_discount_type;
      RadioGroup rgDiscountType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgDiscountType == null) {
        break missingId;
      }

      // Rows 1, 2, 4 and 5 are fetched without checks; of the rows, only a missing row6 below ends
      // the block.
      id = R.id.row1;
      LinearLayout row1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.row2;
      LinearLayout row2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.row4;
      LinearLayout row4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.row5;
      LinearLayout row5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

      id = R.id.row6;
      LinearLayout row6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

      // From here on every text view is required, and a single missing one aborts the whole bind.
      id = R.id.tv_dis_money;
      TextView tvDisMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDisMoney == null) {
        break missingId;
      }

      id = R.id.tv_discount_hint;
      TextView tvDiscountHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountHint == null) {
        break missingId;
      }

      id = R.id.tv_discount_hint2;
      TextView tvDiscountHint2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountHint2 == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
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

      // tv_v1 through tv_v7 are checked in ascending order; if tv_v3 and tv_v5 are both absent,
      // only tv_v3 is reported.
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

      id = R.id.tv_v6;
      TextView tvV6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV6 == null) {
        break missingId;
      }

      id = R.id.tv_v7;
      TextView tvV7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV7 == null) {
        break missingId;
      }

      // This is the last lookup and it is optional, so id ends as R.id.weightRow. The block is
      // then left by return and never by break, so the error path never sees that id.
      id = R.id.weightRow;
      LinearLayout weightRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

      // rootView is passed as it is, so there is no root cast here that could fail.
      return new DialogDiscountItemBinding(rootView, edDiscount, edOriginalNum, edPrintNum,
          guideline1, rbDiscountTypeToDiscount, rbDiscountTypeToPrice, rgDiscountType, row1, row2,
          row4, row5, row6, titleContainer, tvDisMoney, tvDiscountHint, tvDiscountHint2, tvId,
          tvMoney, tvName, tvOriginalPrice, tvSalePrice, tvUnitNo, tvV1, tvV2, tvV3, tvV4, tvV5,
          tvV6, tvV7, weightRow);
    }
    // id holds the required id whose check failed; with only row6 absent, for example, the message
    // ends in id/row6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
