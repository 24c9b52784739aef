/*
 * Binds the views of the dialog_procurement_storage layout to typed, final fields so callers can
 * reach each widget without their own lookups. Control runs from either inflate overload, which
 * inflates the layout and passes its root to bind; bind looks up each child by resource ID, checks
 * that each required one exists, and passes them all to the private constructor. A caller gets a
 * finished binding and uses getRoot as the dialog content. Each reference is set once and never
 * changes, and a missing required view fails the whole bind with an exception naming that view's
 * resource.
 */
package com.garsavel.merchantassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.garsavel.merchantassistant.R;
import com.garsavel.merchantassistant.ui.view.PriceEditText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

/**
 * Holds one typed reference per view with an ID in the layout. Instances are only built by bind,
 * and the fields are public and final, so callers read widgets directly and cannot swap them after
 * construction.
 */
public final class DialogProcurementStorageBinding implements ViewBinding {
  /**
   * The view handed to bind, usually the inflated layout root, kept so getRoot can return it; it
   * is stored as given and not looked up by ID.
   */
  @NonNull
  private final View rootView;

  /**
   * Required container, typed as ConstraintLayout; bind casts the found view to this type, so the
   * layout must declare that class or a subclass.
   */
  @NonNull
  public final ConstraintLayout clWarining;

  /**
   * Custom PriceEditText rather than a plain EditText; bind casts to it, so changing the widget
   * class in the layout without regenerating this binding fails at bind time.
   */
  @NonNull
  public final PriceEditText edMoney;

  @NonNull
  public final EditText edNum;

  @NonNull
  public final EditText edPiece;

  /**
   * Same custom type as edMoney, looked up under ed_price.
   */
  @NonNull
  public final PriceEditText edPrice;

  @NonNull
  public final EditText edSaleCode;

  @NonNull
  public final EditText etMemo;

  @NonNull
  public final Group group;

  @NonNull
  public final Guideline guideline1;

  /**
   * May be null because bind stores whatever the lookup returns without a check, so callers must
   * test it before use.
   */
  @Nullable
  public final Guideline guideline2;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgWarning;

  @NonNull
  public final ImageView ivGiving;

  @NonNull
  public final ImageView ivV1;

  /**
   * Nullable like guideline2, and kept as plain View because bind applies no cast to it.
   */
  @Nullable
  public final View line1;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCgSpec;

  @NonNull
  public final TextView tvCheckLastInPrice;

  @NonNull
  public final TextView tvDateInProduced;

  @NonNull
  public final TextView tvHasPickedQty;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInventory;

  @NonNull
  public final TextView tvLabelArea;

  @NonNull
  public final TextView tvLastInPrice;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPiece;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleCode;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvShelf;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTextArea;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitView;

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

  @NonNull
  public final TextView tvV9;

  @NonNull
  public final TextView tvWarningName;

  /**
   * Optional plain View; bind assigns it straight from the lookup, so a null here is normal and
   * not an error.
   */
  @Nullable
  public final View vDV2;

  /**
   * Optional plain View, stored the same way as vDV2.
   */
  @Nullable
  public final View vV1;

  /**
   * Required, but typed as plain View, so any widget class in the layout satisfies the lookup.
   */
  @NonNull
  public final View viewNum;

  /**
   * Private so that a binding can only come from bind, which has already checked every required
   * view. Arguments are positional and many share the type TextView, so swapping two in bind would
   * still compile yet wire the wrong widgets to the fields.
   */
  private DialogProcurementStorageBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clWarining, @NonNull PriceEditText edMoney,
      @NonNull EditText edNum, @NonNull EditText edPiece, @NonNull PriceEditText edPrice,
      @NonNull EditText edSaleCode, @NonNull EditText etMemo, @NonNull Group group,
      @NonNull Guideline guideline1, @Nullable Guideline guideline2, @NonNull ImageView imgClose,
      @NonNull ImageView imgWarning, @NonNull ImageView ivGiving, @NonNull ImageView ivV1,
      @Nullable View line1, @NonNull ScrollView scrollView, @NonNull TextView tv7,
      @NonNull TextView tvCancel, @NonNull TextView tvCgSpec, @NonNull TextView tvCheckLastInPrice,
      @NonNull TextView tvDateInProduced, @NonNull TextView tvHasPickedQty, @NonNull TextView tvId,
      @NonNull TextView tvInventory, @NonNull TextView tvLabelArea, @NonNull TextView tvLastInPrice,
      @NonNull TextView tvMemo, @NonNull TextView tvMoney, @NonNull TextView tvName,
      @NonNull TextView tvNum, @NonNull TextView tvOk, @NonNull TextView tvOrderNum,
      @NonNull TextView tvPiece, @NonNull TextView tvPrice, @NonNull TextView tvSaleCode,
      @NonNull TextView tvSalePrice, @NonNull TextView tvSales, @NonNull TextView tvShelf,
      @NonNull TextView tvSize, @NonNull TextView tvTextArea, @NonNull TextView tvUnit,
      @NonNull TextView tvUnitView, @NonNull TextView tvV1, @NonNull TextView tvV2,
      @NonNull TextView tvV3, @NonNull TextView tvV4, @NonNull TextView tvV5,
      @NonNull TextView tvV6, @NonNull TextView tvV7, @NonNull TextView tvV9,
      @NonNull TextView tvWarningName, @Nullable View vDV2, @Nullable View vV1,
      @NonNull View viewNum) {
    // Plain assignments with no checks; the nullability contract is enforced by bind before this
    // point, not here.
    this.rootView = rootView;
    this.clWarining = clWarining;
    this.edMoney = edMoney;
    this.edNum = edNum;
    this.edPiece = edPiece;
    this.edPrice = edPrice;
    this.edSaleCode = edSaleCode;
    this.etMemo = etMemo;
    this.group = group;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imgClose = imgClose;
    this.imgWarning = imgWarning;
    this.ivGiving = ivGiving;
    this.ivV1 = ivV1;
    this.line1 = line1;
    this.scrollView = scrollView;
    this.tv7 = tv7;
    this.tvCancel = tvCancel;
    this.tvCgSpec = tvCgSpec;
    this.tvCheckLastInPrice = tvCheckLastInPrice;
    this.tvDateInProduced = tvDateInProduced;
    this.tvHasPickedQty = tvHasPickedQty;
    this.tvId = tvId;
    this.tvInventory = tvInventory;
    this.tvLabelArea = tvLabelArea;
    this.tvLastInPrice = tvLastInPrice;
    this.tvMemo = tvMemo;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOk = tvOk;
    this.tvOrderNum = tvOrderNum;
    this.tvPiece = tvPiece;
    this.tvPrice = tvPrice;
    this.tvSaleCode = tvSaleCode;
    this.tvSalePrice = tvSalePrice;
    this.tvSales = tvSales;
    this.tvShelf = tvShelf;
    this.tvSize = tvSize;
    this.tvTextArea = tvTextArea;
    this.tvUnit = tvUnit;
    this.tvUnitView = tvUnitView;
    this.tvV1 = tvV1;
    this.tvV2 = tvV2;
    this.tvV3 = tvV3;
    this.tvV4 = tvV4;
    this.tvV5 = tvV5;
    this.tvV6 = tvV6;
    this.tvV7 = tvV7;
    this.tvV9 = tvV9;
    this.tvWarningName = tvWarningName;
    this.vDV2 = vDV2;
    this.vV1 = vV1;
    this.viewNum = viewNum;
  }

  /**
   * Returns the same object given to bind, so a caller can pass it to a dialog or parent as the
   * content view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent, LayoutInflater does not produce
   * layout params from the root's layout attributes, so the caller sets its own when adding the
   * view.
   */
  @NonNull
  public static DialogProcurementStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so that the inflate-then-bind path lives in one place.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with an optional parent. Passing a parent lets LayoutInflater build layout params for
   * the root even when attachToParent is false.
   */
  @NonNull
  public static DialogProcurementStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that the returned view is the layout root
    // itself; attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.dialog_procurement_storage, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      // Adds the root before binding, so the view is already in the hierarchy when the binding is
      // returned.
      parent.addView(root);
    }
    // Binding runs after inflation and any attach. A missing required view still throws here even
    // though the root may already sit in parent.
    return bind(root);
  }

  /**
   * Works on any inflated view, not only one from inflate, so it can bind a layout inflated
   * elsewhere. It returns a complete binding or throws; it never returns null.
   */
  @NonNull
  public static DialogProcurementStorageBinding bind(@NonNull View rootView) {
    // guideline2, line1, vDV2 and vV1 are optional; every other view is required.
    int id;
    // Labeled block: any break missingId skips the return and falls through to the throw, with id
    // still holding the ID of the lookup that failed. Only the first missing view in lookup order
    // is reported; for example, if ed_money is absent, the break runs right after its lookup and
    // the message names ed_money, even if later views are also missing.
    missingId: {
      // id is set before each required lookup so that the throw after the block can name the exact
      // view that was not found.
      id = R.id.cl_warining;
      // The cast is checked by the runtime: a view present under this ID but of another class
      // throws ClassCastException instead of reaching the missing-view path.
      ConstraintLayout clWarining = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWarining == null) {
        break missingId;
      }

      id = R.id.ed_money;
      PriceEditText edMoney = (PriceEditText) ViewBindings.findChildViewById(rootView, id);
      if (edMoney == null) {
        break missingId;
      }

      id = R.id.ed_num;
      EditText edNum = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edNum == null) {
        break missingId;
      }

      id = R.id.ed_piece;
      EditText edPiece = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edPiece == null) {
        break missingId;
      }

      id = R.id.ed_price;
      PriceEditText edPrice = (PriceEditText) ViewBindings.findChildViewById(rootView, id);
      if (edPrice == null) {
        break missingId;
      }

      id = R.id.ed_sale_code;
      EditText edSaleCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edSaleCode == null) {
        break missingId;
      }

      id = R.id.et_memo;
      EditText etMemo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // guideline1 is required, while guideline2 in the next step is not checked.
      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      // Optional lookup: the ID is passed inline and id is not updated, because a null here never
      // triggers the throw, and a null result is stored as is.
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline2);

      id = R.id.imgClose;
      ImageView imgClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgWarning;
      ImageView imgWarning = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgWarning == null) {
        break missingId;
      }

      id = R.id.iv_giving;
      ImageView ivGiving = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiving == null) {
        break missingId;
      }

      id = R.id.iv_v1;
      ImageView ivV1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivV1 == null) {
        break missingId;
      }

      // Optional and uncast, so line1 may be any view type or absent.
      View line1 = ViewBindings.findChildViewById(rootView, R.id.line1);

      // Checks resume; from here to tv_warning_name each lookup is required and follows the same
      // set-id, look up, break-on-null pattern.
      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_7;
      TextView tv7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cg_spec;
      TextView tvCgSpec = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCgSpec == null) {
        break missingId;
      }

      id = R.id.tv_check_last_in_price;
      TextView tvCheckLastInPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckLastInPrice == null) {
        break missingId;
      }

      id = R.id.tv_date_in_produced;
      TextView tvDateInProduced = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateInProduced == null) {
        break missingId;
      }

      id = R.id.tv_has_picked_qty;
      TextView tvHasPickedQty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHasPickedQty == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_inventory;
      TextView tvInventory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInventory == null) {
        break missingId;
      }

      id = R.id.tv_label_area;
      TextView tvLabelArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelArea == null) {
        break missingId;
      }

      id = R.id.tv_last_in_price;
      TextView tvLastInPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastInPrice == null) {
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

      id = R.id.tv_num;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_piece;
      TextView tvPiece = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPiece == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sale_code;
      TextView tvSaleCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCode == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_sales;
      TextView tvSales = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSales == null) {
        break missingId;
      }

      id = R.id.tv_shelf;
      TextView tvShelf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShelf == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_text_area;
      TextView tvTextArea = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextArea == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_view;
      TextView tvUnitView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnitView == null) {
        break missingId;
      }

      // tv_v1 through tv_v9 are all required TextViews; there is no tv_v8 lookup, so the layout
      // needs no view with that ID for bind to succeed.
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

      id = R.id.tv_v9;
      TextView tvV9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvV9 == null) {
        break missingId;
      }

      id = R.id.tv_warning_name;
      TextView tvWarningName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWarningName == null) {
        break missingId;
      }

      // Optional like line1, uncast and unchecked.
      View vDV2 = ViewBindings.findChildViewById(rootView, R.id.v_d_v2);

      View vV1 = ViewBindings.findChildViewById(rootView, R.id.v_v1);

      // Required even though it is a plain View; it is the last required lookup, so its failure
      // reports view_num.
      id = R.id.view_num;
      // No cast, so any view class with this ID satisfies the check.
      View viewNum = ViewBindings.findChildViewById(rootView, id);
      if (viewNum == null) {
        break missingId;
      }

      // Reached only when every required lookup found a view. Optional views go in as whatever the
      // lookup returned, possibly null.
      return new DialogProcurementStorageBinding(rootView, clWarining, edMoney,
          edNum, edPiece, edPrice, edSaleCode, etMemo, group, guideline1, guideline2, imgClose,
          imgWarning, ivGiving, ivV1, line1, scrollView, tv7, tvCancel, tvCgSpec, tvCheckLastInPrice,
          tvDateInProduced, tvHasPickedQty, tvId, tvInventory, tvLabelArea, tvLastInPrice, tvMemo,
          tvMoney, tvName, tvNum, tvOk, tvOrderNum, tvPiece, tvPrice, tvSaleCode, tvSalePrice,
          tvSales, tvShelf, tvSize, tvTextArea, tvUnit, tvUnitView, tvV1, tvV2, tvV3, tvV4, tvV5,
          tvV6, tvV7, tvV9, tvWarningName, vDV2, vV1, viewNum);
    }
    // Reached only by a break. getResourceName turns the numeric ID back into its resource name,
    // normally in package:type/entry form, so the message is readable. If id is not a valid
    // resource, this call throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever gets a binding whose non-null fields
    // are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
